package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.DialogInterface;

import i.b0.d.r;

final class ConfirmChoiceListener implements DialogInterface.OnClickListener {
    final FilterChoiceDialogs.OnFilterChoiceCompleteListener listener;
    final r selection;

    ConfirmChoiceListener(FilterChoiceDialogs.OnFilterChoiceCompleteListener listener, r selection) {
        this.listener = listener;
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.listener.onChoiceComplete((String) this.selection.a);
    }
}
