/*
 * Button handler that passes the choice string held in a shared reference cell to the completion
 * listener when the button is pressed.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

final class ConfirmChoiceListener implements DialogInterface.OnClickListener {
    final FilterChoiceDialogs.OnFilterChoiceCompleteListener listener;
    final Ref.ObjectRef selection;

    ConfirmChoiceListener(FilterChoiceDialogs.OnFilterChoiceCompleteListener listener, Ref.ObjectRef selection) {
        this.listener = listener;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cell is read when the click happens, not when the handler is built, so it sees the
        // string the row handler stored there last.
        this.listener.onChoiceComplete((String) this.selection.element);
    }
}
