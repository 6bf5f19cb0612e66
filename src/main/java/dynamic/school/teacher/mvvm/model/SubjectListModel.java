/*
 * Holds one subject as Id, Name and paperType for Gson; the PaperType key maps to the lowercase
 * field through @SerializedName, while Id and Name match their own field names under Gson's
 * default naming.
 */
package dynamic.school.teacher.mvvm.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SubjectListModel {
    private int Id;
    private String Name;
    @SerializedName("PaperType")
    private int paperType;

    public SubjectListModel() {
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns Name alone, so string concatenation or any display that calls toString shows just
     * the name.
     */
    @NonNull
    @Override
    public String toString() {
        return Name;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }
}
