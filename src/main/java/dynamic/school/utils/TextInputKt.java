package dynamic.school.utils;

import android.widget.EditText;
import android.widget.TextView;

import l.a.a.b;

public final class TextInputKt {

   public static final String getTextOrEmpty(EditText editText) {
      return editText == null ? "" : editText.getText().toString();
   }

   public static final void showErrorText(TextView view, String msg) {
      if (view != null) {
         view.setText(msg);
         b.b(view, -65536);
      }
   }

   public static final void showPlainText(TextView view, String msg) {
      if (view != null) {
         view.setText(msg);
         b.b(view, -16777216);
      }
   }

}
