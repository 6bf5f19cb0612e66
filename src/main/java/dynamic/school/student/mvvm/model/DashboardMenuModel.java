package dynamic.school.student.mvvm.model;

import android.graphics.drawable.Drawable;

/** One tile of a dashboard menu grid: its title (also what a tap is matched by) and its icon. */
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
