/*
 * ViewPager2 adapter that serves fragments from an ordered list and keeps a title for each page.
 * Pages are added with addPage before the adapter is attached, and getTitle supplies tab labels by
 * position.
 */
package dynamic.school.teacher.mvvm.view.fragment.hwdetail;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeworkPagerAdapter extends FragmentStateAdapter {
    private final SparseArray<String> titles = new SparseArray<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public HomeworkPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public Fragment createFragment(int position) {
        // Position must be below getItemCount. The stored instance is returned each time, not a
        // new fragment.
        Object fragment = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "mFragments[position]");
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public final void addPage(String title, Fragment fragment) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments.add(fragment);
        // titles are keyed by the 1-based page number
        int size = this.fragments.size();
        this.titles.put(size, title);
    }

    public final String getTitle(int position) {
        // Converts the 0-based position to the 1-based key. For example, position 0 reads key 1,
        // which is the first page added. An unknown position gives an empty string.
        String title = this.titles.get(position + 1);
        return title == null ? "" : title;
    }
}
