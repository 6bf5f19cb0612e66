/*
 * Handles the No button of ClassWiseAttendanceResetChoice. It tells the fragment's listener, if
 * one was given, and then dismisses the dialog held in the shared holder.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    final Ref.ObjectRef dialogRef;
    final ClassWiseAttendanceResetChoice fragment;

    NegativeClickListener(Ref.ObjectRef dialogRef, ClassWiseAttendanceResetChoice fragment) {
        this.dialogRef = dialogRef;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (ClassWiseAttendanceResetChoice.access$getListener$p(this.fragment) != null)
            ClassWiseAttendanceResetChoice.access$getListener$p(this.fragment).onNegativeSelected();
        // The holder is filled right after the dialog is built, before any click can happen.
        AlertDialog dialog = (AlertDialog) this.dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
