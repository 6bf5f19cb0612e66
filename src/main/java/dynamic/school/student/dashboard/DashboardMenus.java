/*
 * Builds the lists of labelled icons for the student dashboard. Each entry pairs a localized
 * string with a drawable, both resolved through the given Context and AppUtils.getDrawable2.
 * getStudentMenu builds its entries inline and can stop early depending on a feature flag.
 * getQuickMenu sends every entry through createMenuItem and always returns the same fixed set.
 * Each call returns a new ArrayList whose order matches the order of the add calls, so callers may
 * change the list without affecting later calls.
 */
package dynamic.school.student.dashboard;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.helpers.AppUtils;
import dynamic.school.student.mvvm.model.DashboardMenuModel;

import java.util.ArrayList;
import java.util.List;

public class DashboardMenus {

    /**
     * Returns 3 entries (homework, e-library, daily schedule) when the "swastikPathsala" flag is
     * enabled, and 10 otherwise. Resources are resolved against the given context on every call,
     * so the labels follow that context's current configuration.
     */
    public static List<DashboardMenuModel> getStudentMenu(Context context) {
        List<DashboardMenuModel> menuModels = new ArrayList<>();
        menuModels.add(new DashboardMenuModel(context.getString(R.string.homework),
                AppUtils.getDrawable2(context, R.drawable.ic_homework)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.elibrary),
                AppUtils.getDrawable2(context, R.drawable.ic_books)));

        menuModels.add(new DashboardMenuModel(context.getString(R.string.daily_schedule),
                AppUtils.getDrawable2(context, R.drawable.ic_class_daily_routine)));

        // This school variant only shows the basic menu items.
        if (AppUtils.isFlagEnabled("swastikPathsala")) {
            return menuModels;
        }

        // The seven entries from here on are added only when the flag is off. The report card and
        // marks sheet entries share the ic_report_card icon, so the two differ only by their
        // label.
        menuModels.add(new DashboardMenuModel(context.getString(R.string.remarks),
                AppUtils.getDrawable2(context, R.drawable.ic_suggestion)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.exam_routine),
                AppUtils.getDrawable2(context, R.drawable.ic_calendar)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.report_card),
                AppUtils.getDrawable2(context, R.drawable.ic_report_card)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.fee_details),
                AppUtils.getDrawable2(context, R.drawable.ic_money_hand)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.complain),
                AppUtils.getDrawable2(context, R.drawable.ic_submit_suggestion)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.marks_sheet),
                AppUtils.getDrawable2(context, R.drawable.ic_report_card)));
        menuModels.add(new DashboardMenuModel(context.getString(R.string.attendance),
                AppUtils.getDrawable2(context, R.drawable.ic_attendance)));

        return menuModels;
    }

    /**
     * Always returns 18 entries and checks no flag, unlike getStudentMenu. Icons are reused: for
     * example, ic_attendance appears for student attendance, homework checker and general
     * dashboard, and ic_notice for notice and both marks-entry items.
     */
    public static List<DashboardMenuModel> getQuickMenu(Context context) {
        List<DashboardMenuModel> menuModels = new ArrayList<>();
        menuModels.add(createMenuItem(context, R.string.notice, R.drawable.ic_notice));
        menuModels.add(createMenuItem(context, R.string.personal_profile, R.drawable.ic_contacts));
        menuModels.add(createMenuItem(context, R.string.schedule, R.drawable.ic_report_card));
        menuModels.add(createMenuItem(context, R.string.exam_schedule, R.drawable.ic_report_card));
        menuModels.add(createMenuItem(context, R.string.student_attendance, R.drawable.ic_attendance));
        menuModels.add(createMenuItem(context, R.string.homework_list, R.drawable.ic_books));
        menuModels.add(createMenuItem(context, R.string.assign_homework, R.drawable.ic_homework));
        menuModels.add(createMenuItem(context, R.string.pending_homework, R.drawable.ic_books));
        menuModels.add(createMenuItem(context, R.string.homework_checker, R.drawable.ic_attendance));
        menuModels.add(createMenuItem(context, R.string.class_wise_attendance, R.drawable.ic_user));
        menuModels.add(createMenuItem(context, R.string.complain, R.drawable.ic_suggestion));
        menuModels.add(createMenuItem(context, R.string.result_summary, R.drawable.ic_academic));
        menuModels.add(createMenuItem(context, R.string.exam_attendance, R.drawable.ic_email));
        menuModels.add(createMenuItem(context, R.string.marks_entry, R.drawable.ic_notice));
        menuModels.add(createMenuItem(context, R.string.ct_marks_entry, R.drawable.ic_notice));
        menuModels.add(createMenuItem(context, R.string.action_e_library, R.drawable.ic_books));
        menuModels.add(createMenuItem(context, R.string.general_dashboard, R.drawable.ic_attendance));
        menuModels.add(createMenuItem(context, R.string.change_password, R.drawable.ic_login));
        return menuModels;
    }

    private static DashboardMenuModel createMenuItem(Context context, @StringRes int title, @DrawableRes int drawableRes) {
        return new DashboardMenuModel(context.getString(title), AppUtils.getDrawable2(context, drawableRes));
    }

}
