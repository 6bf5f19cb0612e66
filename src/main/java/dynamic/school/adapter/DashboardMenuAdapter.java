/*
 * Drives the teacher dashboard menu grid. Each card shows a title and icon, and tapping it matches
 * the card's title against localized string resources to decide what to open. Most titles build a
 * fragment that showFragment hands to the hosting TeacherDashboardActivity, with the matching
 * string resource as the screen title. The change-password, general-dashboard and notice titles
 * act directly instead: they open a dialog, restart into DashboardActivity, or launch the
 * notification activity. Titles that match nothing do nothing.
 */
package dynamic.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.notification.OneSignalNotificationActivity;
import dynamic.school.student.mvvm.model.DashboardMenuModel;
import dynamic.school.student.holder.MenuCardHolder;
import dynamic.school.teacher.classtestmarksentry.ClassTestMarkEntryFragment;
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity;
import dynamic.school.teacher.mvvm.view.fragment.ClasswiseAttendanceFragment;
import dynamic.school.teacher.mvvm.view.fragment.ExamAttendanceFragment;
import dynamic.school.teacher.mvvm.view.fragment.ExamScheduleFragment;
import dynamic.school.teacher.mvvm.view.fragment.HomeWorkFragment;
import dynamic.school.teacher.mvvm.view.fragment.HomeworkCheckerFragment;
import dynamic.school.teacher.mvvm.view.fragment.HomeworkListFragment;
import dynamic.school.teacher.mvvm.view.fragment.PendingHomeworkFragment;
import dynamic.school.teacher.mvvm.view.fragment.ScheduleFragment;
import dynamic.school.teacher.mvvm.view.fragment.StudentAttendanceFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherComposeComplainFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherMarksEntryFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherPersonalProfileFragment;
import dynamic.school.teacher.mvvm.view.fragment.TeacherResultSummaryFragment;
import dynamic.school.teacher.mvvm.view.fragment.elibrary.ELibraryTypesFragment;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

public class DashboardMenuAdapter extends RecyclerView.Adapter<MenuCardHolder> {

    /**
     * Fragment entries assume this is a TeacherDashboardActivity, because showFragment casts it
     * without checking.
     */
    private Context context;
    private List<DashboardMenuModel> menuItems;

    public DashboardMenuAdapter(Context context, List<DashboardMenuModel> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    /**
     * Resolves through the adapter's context, so comparisons use that context's current locale.
     * Menu titles must be built from the same resources for any branch to match.
     */
    private String getStringRes(@StringRes int resId) {
        return this.context.getString(resId);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * A null on either side counts as no match. A card with a null title therefore falls through
     * every branch and returns at the notice check without doing anything.
     */
    private boolean isSameTitle(String title, String contextTitle) {
        if (title == null || contextTitle == null)
            return false;
        return title.equals(contextTitle);
    }

    @Override
    public void onBindViewHolder(@NonNull final MenuCardHolder holder, final int position) {
        // Only the visuals are bound here; the click listener is attached once per holder in
        // onCreateViewHolder.
        DashboardMenuModel model = menuItems.get(position);
        holder.setTitle(model.getTitle());
        holder.setImage(model.getIcon());
    }

    @NonNull
    @Override
    public MenuCardHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View viewRef = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_menu_single_card, viewGroup, false);
        final MenuCardHolder holder = new MenuCardHolder(viewRef);
        // The listener reads the holder's adapter position at click time, so a recycled holder
        // opens the item it currently shows, not the one it was created for.
        holder.getRoot().setOnClickListener(v -> onMenuItemClick(holder, v));
        return holder;
    }

    private void onMenuItemClick(final MenuCardHolder holder, final View v) {
        DashboardMenuModel model = menuItems.get(holder.getAdapterPosition());
        String title = model.getTitle();
        // Resource id of the title passed to showFragment; it is set only on branches that also
        // set fragment.
        int title2;
        Fragment fragment;

        // Branches are tried in order and the first title match wins. For example, a card titled
        // with the schedule string opens ScheduleFragment under that same title.
        if (isSameTitle(title, getStringRes(R.string.student_attendance))) {
            title2 = R.string.student_attendance;
            fragment = new StudentAttendanceFragment();
        } else if (isSameTitle(title, getStringRes(R.string.schedule))) {
            title2 = R.string.schedule;
            fragment = new ScheduleFragment();
        } else if (isSameTitle(title, getStringRes(R.string.ct_marks_entry))) {
            title2 = R.string.ct_marks_entry;
            fragment = ClassTestMarkEntryFragment.Companion.create();
        } else if (isSameTitle(title, getStringRes(R.string.personal_profile))) {
            title2 = R.string.personal_profile;
            fragment = new TeacherPersonalProfileFragment();
        } else if (isSameTitle(title, getStringRes(R.string.exam_schedule))) {
            title2 = R.string.exam_schedule;
            fragment = ExamScheduleFragment.factory.create();
        } else if (isSameTitle(title, getStringRes(R.string.homework_list))) {
            title2 = R.string.homework_list;
            fragment = HomeworkListFragment.Companion.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.assign_homework))) {
            title2 = R.string.assign_homework;
            fragment = new HomeWorkFragment();
        } else if (isSameTitle(title, getStringRes(R.string.pending_homework))) {
            title2 = R.string.pending_homework;
            fragment = PendingHomeworkFragment.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.homework_checker))) {
            title2 = R.string.homework_checker;
            fragment = HomeworkCheckerFragment.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.class_wise_attendance))) {
            title2 = R.string.class_wise_attendance;
            fragment = ClasswiseAttendanceFragment.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.complain))) {
            title2 = R.string.complain;
            fragment = TeacherComposeComplainFragment.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.result_summary))) {
            title2 = R.string.result_summary;
            fragment = TeacherResultSummaryFragment.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.exam_attendance))) {
            title2 = R.string.exam_attendance;
            fragment = ExamAttendanceFragment.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.ct_marks_entry))) {
            title2 = R.string.ct_marks_entry;
            fragment = ClassTestMarkEntryFragment.Companion.create();
        } else if (isSameTitle(title, getStringRes(R.string.marks_entry))) {
            title2 = R.string.marks_entry;
            fragment = new TeacherMarksEntryFragment();
        } else if (isSameTitle(title, getStringRes(R.string.action_e_library))) {
            title2 = R.string.action_e_library;
            fragment = ELibraryTypesFragment.Factory.newInstance();
        } else if (isSameTitle(title, getStringRes(R.string.change_password))) {
            // Handled only when the host is TeacherDashboardActivity. Both paths return, so this
            // branch never reaches showFragment.
            Context context2 = this.context;
            if (context2 instanceof TeacherDashboardActivity) {
                ((TeacherDashboardActivity) context2).showChangePasswordDialog();
                return;
            }
            return;
        } else if (isSameTitle(title, getStringRes(R.string.general_dashboard))) {
            if (this.context instanceof AppCompatActivity) {
                // NEW_TASK plus CLEAR_TASK clears the current task before DashboardActivity
                // starts. The current activity is also finished explicitly.
                Intent intent = new Intent(this.context, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(intent);
                ((AppCompatActivity) this.context).finish();
                return;
            }
            return;
        } else if (!isSameTitle(title, getStringRes(R.string.notice)))
            return;
        else {
            // Reached only for the notice title. Any title that matched no earlier branch has
            // already returned at the notice check. The teacher's id comes from stored preferences
            // and is passed with a title and user type as extras.
            int teacherId = PreferenceStore.getInstance().getInt("employee_id");
            Intent i = new Intent(context, OneSignalNotificationActivity.class);
            i.putExtra("osnaTitle", getStringRes(R.string.teacher_notifications));
            i.putExtra("osnaUserType", 2);
            i.putExtra("osnaUserId", teacherId);
            context.startActivity(i);
            return;
        }
        // Only the fragment branches get here. Every branch that leaves fragment unassigned
        // returns first, which the compiler's definite-assignment rule requires.
        showFragment(fragment, title2);
    }

    private void showFragment(Fragment fragment, @StringRes int title) {
        // The title resource is resolved through the activity before replaceFragment receives it.
        TeacherDashboardActivity activity = (TeacherDashboardActivity) context;
        activity.replaceFragment(fragment, activity.getString(title));
    }
}
