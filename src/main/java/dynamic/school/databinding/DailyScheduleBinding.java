/*
 * Abstract binding that exposes three views of the daily schedule layout, a LinearLayout, a
 * SwipeRefreshLayout and a RecyclerView, as final fields set once in the constructor. inflate goes
 * through the library with the default DataBindingComponent, so the concrete binding the library
 * maps to this layout is what comes back.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;

/** Binding of fragment_daily_schedule (the student's class routine). */
public abstract class DailyScheduleBinding extends ViewDataBinding {
    @NonNull public final LinearLayout daysLayout;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView scheduleRecycler;

    protected DailyScheduleBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout daysLayout,
            SwipeRefreshLayout refreshLayout, RecyclerView scheduleRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.daysLayout = daysLayout;
        this.refreshLayout = refreshLayout;
        this.scheduleRecycler = scheduleRecycler;
    }

    @NonNull
    public static DailyScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the view gets root's layout params without
        // being added to it, as a fragment's onCreateView needs.
        return ViewDataBinding.<DailyScheduleBinding>inflateInternal(inflater, R.layout.fragment_daily_schedule,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
