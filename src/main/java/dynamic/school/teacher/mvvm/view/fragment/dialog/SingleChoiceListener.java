package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.DialogInterface;

import i.b0.d.r;

final class SingleChoiceListener implements DialogInterface.OnClickListener {
    final r selection;
    final String[] choices;

    SingleChoiceListener(r selection, String[] choices) {
        this.selection = selection;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.selection.a = this.choices[which];
    }
}
