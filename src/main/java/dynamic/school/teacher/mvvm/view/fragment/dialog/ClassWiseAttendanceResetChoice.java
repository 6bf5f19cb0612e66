/*
 * Asks the user to confirm resetting every entered value through a non-cancelable Yes/No dialog.
 * Each button reports to an optional listener and then dismisses the dialog. The button handlers
 * live in separate classes, reach the listener through a static accessor, and share the dialog
 * through a holder that is filled after the dialog is built.
 */
package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Ref;

import java.util.HashMap;

public final class ClassWiseAttendanceResetChoice extends DialogFragment {

   private final OnDialogOptionSelectedListener listener;
   private HashMap viewCache;

   public ClassWiseAttendanceResetChoice() {
      this.listener = null;
      // Back presses and outside taps do not close it, which leaves Yes or No as the only exits.
      this.setCancelable(false);
   }

   public ClassWiseAttendanceResetChoice(OnDialogOptionSelectedListener onDialogOptionSelectedListener) {
      this.listener = onDialogOptionSelectedListener;
      this.setCancelable(false);
   }

   public static final OnDialogOptionSelectedListener access$getListener$p(ClassWiseAttendanceResetChoice choice) {
      return choice.listener;
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = this.getContext();
      if (context != null) {
         // The button handlers are created before the dialog exists, so they get this holder and
         // read the dialog from it at click time.
         Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle("Are you sure ?");
         builder.setMessage("All your input values will be reset. You have to fill everything over again.");
         //noinspection Convert2Lambda
         builder.setPositiveButton("Yes", new PositiveClickListener(dialogRef, this));
         //noinspection Convert2Lambda
         builder.setNegativeButton("No", new NegativeClickListener(dialogRef, this));
         dialogRef.element = builder.create();
         ((AlertDialog) dialogRef.element).show();
         AlertDialog dialog = (AlertDialog) dialogRef.element;
         if (dialog != null) {
            return dialog;
         }
      }

      // Used when the fragment has no context.
      return super.onCreateDialog(savedInstanceState);
   }

   public interface OnDialogOptionSelectedListener {
      void onNegativeSelected();

      void onPositiveSelected();
   }
}
