/*
 * Holds one student row's name, contact number, father's name and date of birth as strings, set
 * once through the constructor and read back through getters only.
 */
package dynamic.school.administrator.mvvm.model;

public class StudentListModel {

    private String name;
    private String contactNumber;
    private String fathersName;
    private String dob;

    /**
     * Values are stored as given, so a null argument comes back as null from its getter.
     */
    public StudentListModel(String name, String contactNumber, String fathersName, String dob) {
        this.name = name;
        this.contactNumber = contactNumber;
        this.fathersName = fathersName;
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getFathersName() {
        return fathersName;
    }

    public String getDob() {
        return dob;
    }
}
