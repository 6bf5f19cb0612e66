/*
 * Homework detail screen with two tabbed pages: a list of students who submitted and a list of
 * those who did not. onCreateView inflates the view binding. onViewCreated builds the page
 * adapter, attaches it to a ViewPager2 with swiping turned off, and links a TabLayout so each tab
 * takes its title from the adapter. It then puts number badges on both tabs. The binding and
 * adapter fields throw an uninitialized-property exception when read while unset, so they are
 * usable only after onCreateView and onViewCreated have run.
 */
package dynamic.school.teacher.mvvm.view.fragment.hwdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dynamic.school.databinding.NewHomeworkDetailBinding;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.view.fragment.stdlist.NewStudentListFragment;
import dynamic.school.teacher.mvvm.view.fragment.stdlist.pending.NewPendingStudentListFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NewHomeworkDetailFragment extends Fragment {
    private NewHomeworkDetailBinding binding;
    private HomeworkPagerAdapter pagerAdapter;
    private HashMap cachedViews;

    /**
     * Static accessor used by the tab configuration callback. It throws if onViewCreated has not
     * yet set the adapter.
     */
    public static final HomeworkPagerAdapter getPagerAdapter(NewHomeworkDetailFragment fragment) {
        HomeworkPagerAdapter adapter = fragment.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVpAdapter");
            throw null;
        }

        return adapter;
    }

    /**
     * Shows a number badge on the tab at position, creating the badge if needed; a position with
     * no tab is skipped. Text colour -1 is the ARGB int 0xFFFFFFFF, which is white.
     */
    private final void setTabBadge(int position, int num) {
        NewHomeworkDetailBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        TabLayout.Tab tab = currentBinding.tabLayout.getTabAt(position);
        if (tab != null) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            if (badge != null) {
                Intrinsics.checkNotNullExpressionValue(badge, "mBinding.tlTab.getTabAt(…?.orCreateBadge ?: return");
                badge.setBadgeTextColor(-1);
                badge.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.colorPrimaryDark));
                badge.setNumber(num);
            }
        }

    }

    public void clearCachedViews() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModel model = (new ViewModelProvider(this)).get(HomeworkDetailViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…ailViewModel::class.java)");
        HomeworkDetailViewModel viewModel = (HomeworkDetailViewModel) model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false for attaching leaves it to the fragment machinery to add the returned root
        // to the container.
        NewHomeworkDetailBinding inflated = NewHomeworkDetailBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "NewHomeworkDetailFragmen…flater, container, false)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the map on onDestroyView keeps no views past the view's lifetime.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        HomeworkPagerAdapter adapter = new HomeworkPagerAdapter(childFragmentManager, lifecycle);
        this.pagerAdapter = adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVpAdapter");
            throw null;
        }

        // Page order sets tab order: "Submitted" is position 0 and "Not Submitted" is position 1.
        // The setTabBadge calls below rely on these positions.
        adapter.addPage("Submitted  ", NewStudentListFragment.Companion.create(true));
        adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVpAdapter");
            throw null;
        }

        adapter.addPage("Not Submitted  ", NewPendingStudentListFragment.Companion.newInstance());
        NewHomeworkDetailBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        ViewPager2 contentPager = currentBinding.contentPager;
        Intrinsics.checkNotNullExpressionValue(contentPager, "mBinding.vp2TabContent");
        adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVpAdapter");
            throw null;
        }

        contentPager.setAdapter(adapter);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        contentPager = currentBinding.contentPager;
        Intrinsics.checkNotNullExpressionValue(contentPager, "mBinding.vp2TabContent");
        // Swiping between pages is turned off, so pages change only when a tab is selected.
        contentPager.setUserInputEnabled(false);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        TabLayout tabLayout = currentBinding.tabLayout;
        contentPager = currentBinding.contentPager;
        // The mediator calls this for each page when it builds the tabs. Titles come from the
        // adapter, so labels follow addPage order.
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int position) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                tab.setText(NewHomeworkDetailFragment.getPagerAdapter(NewHomeworkDetailFragment.this).getTitle(position));
                timber.log.Timber.d("tab ko text : " + tab.getText() + " for " + position);
            }
        };
        (new TabLayoutMediator(tabLayout, contentPager, strategy)).attach();
        // Badges are set after attach, because getTabAt returns null before the mediator has
        // created the tabs, and then no badge would be shown.
        this.setTabBadge(0, 34);
        this.setTabBadge(1, 5);
    }
}
