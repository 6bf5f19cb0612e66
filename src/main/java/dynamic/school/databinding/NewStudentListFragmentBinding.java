/*
 * Declares the binding type for the new_student_list_fragment layout. It exposes the empty-state
 * group, the student list and one bindable variable, listVisible, whose setter the generated
 * subclass implements. Callers create it through inflate, which resolves the layout resource and
 * builds the concrete binding.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public abstract class NewStudentListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final RecyclerView studentList;

  @Bindable
  protected boolean mListVisible;

  /**
   * Keeps only the group and the list as fields; the root, component and field count go to
   * ViewDataBinding.
   */
  protected NewStudentListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group emptyStateGroup, ImageView imageView35, RecyclerView studentList,
      TextView textView106) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateGroup = emptyStateGroup;
    this.studentList = studentList;
  }

  public abstract void setListVisible(boolean listVisible);

  @NonNull
  public static NewStudentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is false, adding the root view
    // to a parent is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewStudentListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewStudentListFragmentBinding>inflateInternal(inflater, R.layout.new_student_list_fragment, root, attachToRoot, component);
  }
}
