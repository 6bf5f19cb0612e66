/*
 * Base binding for a form with a class spinner, a multi-select section spinner and a subject
 * spinner, holding the three views and the bound ZcaBindUi. Subclasses supply the views in the
 * constructor and decide in setZcaBindUi how the value reaches the views.
 */
package dynamic.school.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dynamic.school.data.local.ZcaBindUi;
import dynamic.school.utils.MultiSelectionSpinner;

public abstract class ActivityZoomChoiceBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spClassSelection;

  @NonNull
  public final MultiSelectionSpinner msSectionSelection;

  @NonNull
  public final Spinner spSubjectSelection;

  @Bindable
  protected ZcaBindUi mZcaBindUi;

  protected ActivityZoomChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spClassSelection, MultiSelectionSpinner msSectionSelection, Spinner spSubjectSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spClassSelection = spClassSelection;
    this.msSectionSelection = msSectionSelection;
    this.spSubjectSelection = spSubjectSelection;
  }

  public abstract void setZcaBindUi(@Nullable ZcaBindUi zcaBindUi);
}
