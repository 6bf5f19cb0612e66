/*
 * Immutable pairing of a title and an icon Drawable; both are stored as given, null included, and
 * returned unchanged.
 */
package dynamic.school.student.mvvm.model;

import android.graphics.drawable.Drawable;

public class DashboardMenuModel {

    private final String title;
    private final Drawable icon;

    public DashboardMenuModel(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
