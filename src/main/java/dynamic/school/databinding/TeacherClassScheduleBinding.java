/*
 * Abstract binding for the teacher's class schedule layout that exposes six of its views as final
 * fields: a LinearLayout, a ConstraintLayout, a ProgressBar, a RecyclerView, a Button and a
 * SwipeRefreshLayout. The constructor is the only place they are assigned, so callers can keep the
 * references for the binding's lifetime. inflate loads fragment_teacher_class_schedule with the
 * default data binding component and returns the concrete binding for it.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;

public abstract class TeacherClassScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dayButtons;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final Button showAllButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected TeacherClassScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dayButtons, ConstraintLayout emptyLayout, ProgressBar progressBar,
      RecyclerView scheduleList, Button showAllButton, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayButtons = dayButtons;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.scheduleList = scheduleList;
    this.showAllButton = showAllButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static TeacherClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is built with root's layout params but left detached, as a
    // fragment's onCreateView expects; passing true would add it to root at once.
    return ViewDataBinding.<TeacherClassScheduleBinding>inflateInternal(inflater, R.layout.fragment_teacher_class_schedule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
