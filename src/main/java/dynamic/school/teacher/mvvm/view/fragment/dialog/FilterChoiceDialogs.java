/*
 * Shows a titled single-choice dialog over a string array and reports the picked string to a
 * callback when OK is pressed. A shared reference cell links the two click handlers: the row
 * handler writes the tapped string into it, and the OK handler reads it back out and passes it on.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dynamic.school.eisJanNep.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.ArraysKt;

public final class FilterChoiceDialogs {
    public static final FilterChoiceDialogs INSTANCE = new FilterChoiceDialogs();

    private FilterChoiceDialogs() {
    }

    public final void showSingleChoice(Context context, String[] array, final FilterChoiceDialogs.OnFilterChoiceCompleteListener onFilterChoiceCompleteListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(onFilterChoiceCompleteListener, "onFilterChoiceCompleteListener");
        // The first entry is preselected, so pressing OK without tapping a row reports array[0].
        // ArraysKt.first throws on an empty array, so the array needs at least one item.
        Ref.ObjectRef selection = new Ref.ObjectRef<>();
        selection.element = (String) ArraysKt.first(array);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(context.getString(R.string.filter));
        // Checked index 0 matches the value already placed in the cell, so the highlighted row and
        // the reported string agree.
        builder.setSingleChoiceItems(array, 0, new SingleChoiceListener(selection, array));
        builder.setPositiveButton(android.R.string.ok, new ConfirmChoiceListener(onFilterChoiceCompleteListener, selection));
        builder.show();
    }

    public interface OnFilterChoiceCompleteListener {
        void onChoiceComplete(String choice);
    }
}
