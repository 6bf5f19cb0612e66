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

public abstract class FragmentHomeworkListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabPickDate;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar pbHomeworkList;

  @NonNull
  public final RecyclerView rvHomeworkList;

  @NonNull
  public final Spinner selectClass;

  @NonNull
  public final SwipeRefreshLayout srvRefresh;

  @NonNull
  public final TextView tvEmptyStateHomeworkList;

  protected FragmentHomeworkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabPickDate, ImageView filter, TextView headerText, ProgressBar pbHomeworkList,
      RecyclerView rvHomeworkList, Spinner selectClass, SwipeRefreshLayout srvRefresh,
      TextView tvEmptyStateHomeworkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabPickDate = fabPickDate;
    this.filter = filter;
    this.headerText = headerText;
    this.pbHomeworkList = pbHomeworkList;
    this.rvHomeworkList = rvHomeworkList;
    this.selectClass = selectClass;
    this.srvRefresh = srvRefresh;
    this.tvEmptyStateHomeworkList = tvEmptyStateHomeworkList;
  }

  @NonNull
  public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomeworkListBinding>inflateInternal(inflater, R.layout.fragment_homework_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
