/*
 * Shows a tab strip over a swipeable pager whose pages depend on an integer group stored in the
 * fragment's arguments. newInstance records the group, and onViewCreated finds both views and
 * builds the pager's adapter. Group 1 gives student, exam and self attendance pages, group 2 gives
 * homework assignment and checker pages, and any other value leaves the pager empty. The tabs are
 * bound only after the adapter is set, so their titles come from the adapter.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.adapter.FragmentTabAdapter;
import dynamic.school.teacher.selfattendance.TeacherSelfAttendanceFragment;

public class TabLayoutFragment extends TeacherBaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Group codes passed to newInstance and compared against the stored argument in setupPager.
     */
    public static int GROUP_ATTENDANCE = 1;
    public static int GROUP_HOMEWORK = 2;
    private int selectedGroup = 0;

    /**
     * Putting the group in the arguments bundle lets it survive recreation of the fragment by the
     * system.
     */
    public static TabLayoutFragment newInstance(int group) {
        TabLayoutFragment fragment = new TabLayoutFragment();
        Bundle args = new Bundle();
        args.putInt("group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tablayout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.dashboard_tabs);
        viewPager = view.findViewById(R.id.dashboard_viewpager);
        setupPager(viewPager);
    }

    private void setupPager(ViewPager viewPager) {

        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getChildFragmentManager());
        // A missing bundle or key gives 0, which matches no group; for example, newInstance(2)
        // yields two homework tabs.
        selectedGroup = getArguments() != null ? getArguments().getInt("group") : 0;
        if (selectedGroup == GROUP_ATTENDANCE) {
            adapter.addFragment(new StudentAttendanceFragment(), getString(R.string.student));
            adapter.addFragment(new ExamAttendanceFragment(), getString(R.string.exam));
            adapter.addFragment(new TeacherSelfAttendanceFragment(), getString(R.string.self));
        } else if (selectedGroup == GROUP_HOMEWORK) {
            adapter.addFragment(new HomeWorkFragment(), getString(R.string.assign_homework));
            adapter.addFragment(new HomeworkCheckerFragment(), getString(R.string.checker));

        }

        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * The mode overrides only delegate to the parent.
     */
    @Override
    public FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }
}
