package dynamic.school.teacher.mvvm.view.fragment.dialog;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dynamic.school.eisJanNep.R;

import i.b0.d.l_2;
import i.b0.d.r;
import i.w.f_2;

public final class FilterChoiceDialogs {
    public static final FilterChoiceDialogs INSTANCE = new FilterChoiceDialogs();

    private FilterChoiceDialogs() {
    }

    public final void showSingleChoice(Context context, String[] array, final FilterChoiceDialogs.OnFilterChoiceCompleteListener onFilterChoiceCompleteListener) {
        l_2.e(context, "context");
        l_2.e(array, "array");
        l_2.e(onFilterChoiceCompleteListener, "onFilterChoiceCompleteListener");
        r selection = new r<>();
        selection.a = (String) f_2.o(array);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(context.getString(R.string.filter));
        builder.setSingleChoiceItems(array, 0, new SingleChoiceListener(selection, array));
        builder.setPositiveButton(android.R.string.ok, new ConfirmChoiceListener(onFilterChoiceCompleteListener, selection));
        builder.show();
    }

    public interface OnFilterChoiceCompleteListener {
        void onChoiceComplete(String choice);
    }
}
