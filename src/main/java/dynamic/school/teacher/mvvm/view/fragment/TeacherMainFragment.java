/*
 * Inflates the teacher home layout and fills its RecyclerView with the quick-menu entries from
 * DashboardMenus. A grid layout manager places them three per row, and DashboardMenuAdapter
 * receives the hosting activity alongside the list.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.adapter.DashboardMenuAdapter;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.dashboard.DashboardMenus;

// Teacher home: the menu grid; each card opens its screen in the dashboard.
public class TeacherMainFragment extends TeacherBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teacher_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView menu = view.findViewById(R.id.teacher_main_menu);
        // Three columns means, for example, that nine entries fill three full rows, while seven
        // leave one card alone on the last row.
        menu.setLayoutManager(new GridLayoutManager(getContext(), 3));
        menu.setAdapter(new DashboardMenuAdapter(requireActivity(), DashboardMenus.getQuickMenu(requireContext())));
    }
}
