/*
 * The three spinners are found by id into slots 1 to 3, and the bound ZcaBindUi is observed as
 * local field 0, so a change notification from it schedules a rebind that copies its three
 * availability flags onto the spinners' enabled states.
 */
package dynamic.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dynamic.school.data.local.ZcaBindUi;
import dynamic.school.eisJanNep.R;

/** Binds ZcaBindUi's flags to the form: a section can be picked once a class is, a subject once a section is. */
public class ActivityZoomChoiceBindingImpl extends ActivityZoomChoiceBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.spClassSelection, 1);
    sViewsWithIds.put(R.id.msSectionSelection, 2);
    sViewsWithIds.put(R.id.spSubjectSelection, 3);
  }

  public ActivityZoomChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityZoomChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
    // One local field: the single ZcaBindUi slot that setZcaBindUi registers.
    super(bindingComponent, root, 1, (android.widget.Spinner) b[1],
        (dynamic.school.utils.MultiSelectionSpinner) b[2], (android.widget.Spinner) b[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setZcaBindUi(@Nullable ZcaBindUi zcaBindUi) {
    // Registering before storing moves the observer from the old value to the new one; passing
    // null drops the listener.
    updateRegistration(0, zcaBindUi);
    mZcaBindUi = zcaBindUi;
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any change reported by the registered ZcaBindUi counts, whatever property id it names, so
    // each notification causes a full rebind of all three spinners.
    return localFieldId == 0;
  }

  @Override
  protected void executeBindings() {
    ZcaBindUi ui = mZcaBindUi;
    // With no ZcaBindUi bound, the spinners keep whatever enabled state they already had.
    if (ui == null) return;
    spClassSelection.setEnabled(ui.isClassAvailable());
    msSectionSelection.setEnabled(ui.isSectionAvailable());
    spSubjectSelection.setEnabled(ui.isSubjectAvailable());
  }
}
