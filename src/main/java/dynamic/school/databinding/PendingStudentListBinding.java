/*
 * Abstract binding with no named views or variables; it only passes its component, root and local
 * field count on to ViewDataBinding.
 */
package dynamic.school.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PendingStudentListBinding extends ViewDataBinding {
  protected PendingStudentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
