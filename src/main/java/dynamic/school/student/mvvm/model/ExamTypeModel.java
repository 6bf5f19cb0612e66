/*
 * Describes an exam type by id, name and a group flag, with plain getters and setters.
 */
package dynamic.school.student.mvvm.model;

import app.logging.Logger;

public class ExamTypeModel {

    private int Id;
    private String Name;
    private boolean IsGroup;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Logs the flag through Logger.log on every call before returning it, so reading it in a loop
     * logs once per call.
     */
    public boolean isIsGroup() {
        Logger.log("is group : %s", IsGroup);
        return IsGroup;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setIsGroup(boolean IsGroup) {
        this.IsGroup = IsGroup;
    }

    public void setName(String Name) {
        this.Name = Name;
    }


}
