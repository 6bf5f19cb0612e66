/*
 * Builds the student's home screen: the user's name and photo, three stats with progress bars that
 * can be hidden, shortcut buttons and a two-column grid of menu entries. A menu tap arrives as the
 * entry's title text. navigateToMenuItem matches that text against localized string resources to
 * pick a fragment and its title for StudentDashBoardActivity. The profile and attendance shortcuts
 * also open fragments through that activity, while the online classroom button starts a separate
 * activity. The name and photo path come from PreferenceStore.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import dynamic.school.classroom.OnlineClassroomActivity;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.dashboard.DashboardMenus;
import dynamic.school.student.helpers.AppUtils;
import dynamic.school.student.mvvm.attendance.StudentAttendanceWrapperFragment;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.adapter.DashboardMenuAdapter;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.photoview.PhotoViewHelper;

import java.util.List;

public class DashboardMenuFragment extends Fragment {

    private RecyclerView menuRecycler;
    private TextView userNameText;

    private TextView attendancePercent,
    performancePercent,
    winnerPercent;

    private ProgressBar attendanceProgress,
    performanceProgress,
    winnerProgress;

    /**
     * Labels shown beside the stats; they are hidden together with them.
     */
    private TextView labelView82, labelView86, labelView87;

    public static DashboardMenuFragment newInstance() {
        return new DashboardMenuFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        menuRecycler = view.findViewById(R.id.fragment_student_dashboard_menu);

        labelView82 = view.findViewById(R.id.textView82);
        labelView86 = view.findViewById(R.id.textView86);
        labelView87 = view.findViewById(R.id.textView87);
        attendancePercent = view.findViewById(R.id.fdmAttendancePercent);
        performancePercent = view.findViewById(R.id.fdmPerformancePercent);
        winnerPercent = view.findViewById(R.id.fdmWinnerPercent);
        attendanceProgress = view.findViewById(R.id.fdm_attedance_progressBar);
        performanceProgress = view.findViewById(R.id.progressBar6);
        winnerProgress = view.findViewById(R.id.progressBar7);

        // When stats are hidden, all nine label, percent and progress views are set to GONE
        // together.
        if (AppUtils.Companion.shouldHideStats()) {
            labelView82.setVisibility(View.GONE);
            labelView86.setVisibility(View.GONE);
            labelView87.setVisibility(View.GONE);
            attendancePercent.setVisibility(View.GONE);
            performancePercent.setVisibility(View.GONE);
            winnerPercent.setVisibility(View.GONE);
            attendanceProgress.setVisibility(View.GONE);
            performanceProgress.setVisibility(View.GONE);
            winnerProgress.setVisibility(View.GONE);
        }

        setupMenu();

        final PreferenceStore prefStore = PreferenceStore.getInstance();

        userNameText = view.findViewById(R.id.fdm_user_name);
        userNameText.setText(prefStore.getStringPref("users_name"));
        CircleImageView userImage = view.findViewById(R.id.fdm_user_image);
        String photoPath = prefStore.getStringPref("LF.photo_path");
        // Shows the default user icon at once. The request below then loads the stored photo path,
        // or the same icon again when the path is null or empty.
        Glide.with(menuRecycler.getContext()).load(R.drawable.ic_user).into(userImage);
        RequestBuilder<Drawable> request;
        if (photoPath != null && !photoPath.isEmpty()) {
            request = Glide.with(menuRecycler.getContext()).load(photoPath);
        }
        else {
            request = Glide.with(menuRecycler.getContext()).load(R.drawable.ic_user);
        }
        request.into(userImage);
        TextView onlineClassroomButton = view.findViewById(R.id.fdm_btn_oc);
        // Places the icon on the start side; the profile button gets the same icon on the end
        // side.
        onlineClassroomButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_contacts, 0, 0, 0);
        onlineClassroomButton.setOnClickListener(this::openOnlineClassroom);
        TextView profileButton = view.findViewById(R.id.fdm_btn_profile);
        profileButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_contacts, 0);
        // The host context is cast to the dashboard activity once, and both shortcut listeners
        // capture the result.
        StudentDashBoardActivity activity = (StudentDashBoardActivity) getContext();
        profileButton.setOnClickListener(x -> openProfile(activity, x));
        // Tapping the attendance progress bar opens the attendance screen.
        attendanceProgress.setOnClickListener(x -> openAttendance(activity, x));

        PhotoViewHelper.init(getActivity());
        NestedScrollView rootNCScroll = view.findViewById(R.id.fdm_root);

        // After a 500 ms delay, the root scroll view is moved back to its top.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootNCScroll.scrollTo(0,0);
            }
        }, 500);
    }

    private void openAttendance(StudentDashBoardActivity activity, View v) {
        activity.showFragment(StudentAttendanceWrapperFragment.newInstance(), getString(R.string.attendance));
    }

    /**
     * Does nothing when no host activity is available.
     */
    private void openProfile(StudentDashBoardActivity activity, View v) {
        if (activity == null) {
            return;
        }
        activity.showFragment(StudentProfileFragment.newInstance(), getString(R.string.my_profile));
    }

    private void openOnlineClassroom(View v) {
        startActivity(new Intent(getContext(), OnlineClassroomActivity.class));
    }

    /**
     * Menu entries come from DashboardMenus, and the adapter reports each tap by the entry's
     * title.
     */
    private void setupMenu() {
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        final List list = DashboardMenus.getStudentMenu(menuRecycler.getContext());
        DashboardMenuAdapter adapter = new DashboardMenuAdapter(list, t -> navigateToMenuItem(t));
        menuRecycler.setAdapter(adapter);
    }

    /**
     * Returns without navigating when the title is null or the host is not a
     * StudentDashBoardActivity. Matching uses the exact localized text, so a title that differs
     * from every listed resource also returns without navigating. tittle starts as daily_schedule,
     * which serves the first case, and each other case replaces it. For example, a title equal to
     * getString(R.string.homework) opens HomeworkFragment with the homework title.
     */
    private void navigateToMenuItem(String title) {
        if (title == null) {
            return;
        }
        StudentDashBoardActivity activity = null;
        if (getActivity() instanceof StudentDashBoardActivity) {
            activity = (StudentDashBoardActivity) getActivity();
        }
        if (activity == null) {
            return;
        }

        Fragment fragment;
        int tittle = R.string.daily_schedule;
        // Check title of menuItem and instantiate relevant fragment
        if (matchesMenuItem(R.string.daily_schedule, title)) {
            fragment = DailyScheduleFragment.newInstance();
        } else if (matchesMenuItem(R.string.homework, title)) {
            tittle = R.string.homework;
            fragment = HomeworkFragment.newInstance();
        } else if (matchesMenuItem(R.string.remarks, title)) {
            tittle = R.string.remarks;
            fragment = RemarkReceivedFragment.newInstance();
        } else if (matchesMenuItem(R.string.exam_routine, title)) {
            tittle = R.string.exam_routine;
            fragment = ExaminationFragment.newInstance();
        } else if (matchesMenuItem(R.string.report_card, title)) {
            tittle = R.string.report_card;
            fragment = ReportCardFragment.newInstance();
        } else if (matchesMenuItem(R.string.fee_details, title)) {
            tittle = R.string.fee_details;
            fragment = FeeDetailsFragment.newInstance();
        } else if (matchesMenuItem(R.string.elibrary, title)) {
            tittle = R.string.elibrary;
            fragment = ElibraryFragment.newInstance();
        } else if (matchesMenuItem(R.string.complain, title)) {
            tittle = R.string.complain;
            fragment = ComposeComplainFragment.newInstance();
        } else if (matchesMenuItem(R.string.marks_sheet, title)) {
            tittle = R.string.marks_sheet;
            fragment = ObtainedMarksFragment.newInstance();
        } else if (matchesMenuItem(R.string.attendance, title)) {
            tittle = R.string.attendance;
            fragment = StudentAttendanceWrapperFragment.newInstance();
        } else {
            return;
        }
        activity
                .showFragmentById(fragment, tittle);
    }

    /**
     * Compares against the resource text in the current locale.
     */
    private boolean matchesMenuItem(@StringRes int res, String title) {
        return getString(res).equals(title);
    }

    /**
     * userNameText is assigned in onViewCreated, so this must be called only after the view
     * exists.
     */
    public void setUserName(String name) {
        userNameText.setText(name);
    }
}
