package dynamic.school.teacher.mvvm.view.fragment.hwdetail;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import i.b0.d.l_2;

import java.util.ArrayList;

public final class HomeworkPagerAdapter extends FragmentStateAdapter {
    private final SparseArray<String> titles = new SparseArray<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public HomeworkPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        l_2.e(fragmentManager, "fragmentManager");
        l_2.e(lifecycle, "lifecycle");
    }

    @Override
    public Fragment createFragment(int position) {
        Object fragment = this.fragments.get(position);
        l_2.d(fragment, "mFragments[position]");
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public final void addPage(String title, Fragment fragment) {
        l_2.e(title, "title");
        l_2.e(fragment, "fragment");
        this.fragments.add(fragment);
        // titles are keyed by the 1-based page number
        int size = this.fragments.size();
        this.titles.put(size, title);
    }

    public final String getTitle(int position) {
        String title = this.titles.get(position + 1);
        return title == null ? "" : title;
    }
}
