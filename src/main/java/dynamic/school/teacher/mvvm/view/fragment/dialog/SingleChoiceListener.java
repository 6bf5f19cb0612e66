/*
 * Row-click handler for a single-choice list. It stores the tapped string into a reference cell
 * shared with the OK button's handler.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    final Ref.ObjectRef selection;
    final String[] choices;

    SingleChoiceListener(Ref.ObjectRef selection, String[] choices) {
        this.selection = selection;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped row index into the same array the list shows.
        this.selection.element = this.choices[which];
    }
}
