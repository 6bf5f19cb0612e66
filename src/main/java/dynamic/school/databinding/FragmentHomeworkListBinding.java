/*
 * Abstract binding that takes the eight id-matched views of the homework list layout in its
 * constructor and stores four of them a second time under other field names. The constructor is
 * the only place the fields are set, and each alias is assigned in the same statement as its
 * partner, so each pair points at one view object. inflate returns whatever concrete binding the
 * library maps to fragment_homework_list.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.eisJanNep.R;

/**
 * Binding of fragment_homework_list (shared by the student's and the teacher's homework lists). The layout's
 * views under their id names, and the student's HomeworkFragment names for the same views.
 */
public abstract class FragmentHomeworkListBinding extends ViewDataBinding {
    @NonNull public final FloatingActionButton fabPickDate;
    @NonNull public final ImageView filter;
    @NonNull public final TextView headerText;
    @NonNull public final ProgressBar pbHomeworkList;
    @NonNull public final RecyclerView rvHomeworkList;
    @NonNull public final Spinner selectClass;
    @NonNull public final SwipeRefreshLayout srvRefresh;
    @NonNull public final TextView tvEmptyStateHomeworkList;
    /**
     * These four have no constructor parameter of their own; the chained assignments below make
     * recyclerView, progressBar, swipeRefreshLayout and emptyStateText equal rvHomeworkList,
     * pbHomeworkList, srvRefresh and tvEmptyStateHomeworkList. Any further alias must also be
     * assigned in this constructor, because final fields can only be set there.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final TextView emptyStateText;

    protected FragmentHomeworkListBinding(Object bindingComponent, View root, int localFieldCount,
            FloatingActionButton fabPickDate, ImageView filter, TextView headerText, ProgressBar pbHomeworkList,
            RecyclerView rvHomeworkList, Spinner selectClass, SwipeRefreshLayout srvRefresh,
            TextView tvEmptyStateHomeworkList) {
        super(bindingComponent, root, localFieldCount);
        this.fabPickDate = fabPickDate;
        this.filter = filter;
        this.headerText = headerText;
        // Java assigns right to left: progressBar takes the argument first, then pbHomeworkList
        // takes that same value, so both fields hold one reference.
        this.pbHomeworkList = this.progressBar = pbHomeworkList;
        this.rvHomeworkList = this.recyclerView = rvHomeworkList;
        this.selectClass = selectClass;
        this.srvRefresh = this.swipeRefreshLayout = srvRefresh;
        this.tvEmptyStateHomeworkList = this.emptyStateText = tvEmptyStateHomeworkList;
    }

    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<FragmentHomeworkListBinding>inflateInternal(inflater, R.layout.fragment_homework_list,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
