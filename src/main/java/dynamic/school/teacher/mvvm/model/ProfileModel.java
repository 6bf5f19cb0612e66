/*
 * Holds the title, value and icon of one profile row. All three are fixed at construction and none
 * is checked, so any of them may be null.
 */
package dynamic.school.teacher.mvvm.model;

import android.graphics.drawable.Drawable;

// One title/value row of a profile list.
public class ProfileModel {

    private final String title;
    private final String value;
    private final Drawable icon;

    public ProfileModel(String title, String value, Drawable icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public Drawable getIcon() {
        return icon;
    }
}
