/*
 * Holds a homework type's id and name, exposed only through getters.
 */
package dynamic.school.teacher.mvvm.model;

public class HomeWorkTypeModel {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
