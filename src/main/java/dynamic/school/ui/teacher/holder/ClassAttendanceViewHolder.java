/*
 * Keeps one attendance row's views, each found once in the constructor so a recycled row is
 * rebound without further lookups, and hands them out through getters.
 */
package dynamic.school.ui.teacher.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.eisJanNep.R;

public class ClassAttendanceViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameText, rollNoText;
    /**
     * Present, absent and remarks are TextInputLayouts, so callers reach the editable text through
     * getEditText().
     */
    private final TextInputLayout remarksLayout, absentLayout, presentLayout;
    /**
     * An ImageView that serves as the row's save control; callers attach its click listener.
     */
    private final ImageView saveButton;

    public ClassAttendanceViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.sica_name);
        rollNoText = view.findViewById(R.id.sica_roll_no);
        presentLayout = view.findViewById(R.id.sica_present);
        absentLayout = view.findViewById(R.id.sica_absent);
        remarksLayout = view.findViewById(R.id.sica_remarks);
        saveButton = view.findViewById(R.id.sica_save);
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getRollNoText() {
        return rollNoText;
    }

    public TextInputLayout getRemarksLayout() {
        return remarksLayout;
    }

    public TextInputLayout getAbsentLayout() {
        return absentLayout;
    }

    public TextInputLayout getPresentLayout() {
        return presentLayout;
    }

    public ImageView getSaveButton() {
        return saveButton;
    }
}
