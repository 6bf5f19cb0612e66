/*
 * Null-tolerant helpers for reading an input field and writing a colored message into a text view.
 */
package dynamic.school.utils;

import android.widget.EditText;
import android.widget.TextView;


public final class TextInputKt {

   public static final String getTextOrEmpty(EditText editText) {
      // A null field gives an empty string instead of throwing.
      return editText == null ? "" : editText.getText().toString();
   }

   public static final void showErrorText(TextView view, String msg) {
      // A null view is ignored, so callers need not check it.
      if (view != null) {
         view.setText(msg);
         view.setTextColor(-65536);
      }
   }

   public static final void showPlainText(TextView view, String msg) {
      if (view != null) {
         view.setText(msg);
         view.setTextColor(-16777216);
      }
   }

}
