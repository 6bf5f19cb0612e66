/*
 * Shows one editable row per student for entering absent and present day counts against a
 * class-wide total of working days, and writes the entered values back into the shared
 * MergeTwoModel list. setItems sorts the rows by roll number and takes the total from the first
 * row, while setWorkingDays replaces the total and zeroes every row. A TextWatcher built once per
 * holder clamps input as it is typed. The save button commits a row through saveAttendance, and
 * each rebind colors that button by whether the stored counts add up to the total.
 */
package dynamic.school.adapter;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.holder.ClassAttendanceViewHolder;
import dynamic.school.teacher.mvvm.model.MergeTwoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.widget.Toast;

public class ClassAttendanceAdapter extends RecyclerView.Adapter<ClassAttendanceViewHolder> {

    private List<MergeTwoModel> items = new ArrayList<>();
    /**
     * Starts at -1, which the text watcher treats as no total yet, so it skips every range check
     * until setItems or setWorkingDays supplies one.
     */
    private int totalWorkingDays = -1;
    /**
     * Zero means unresolved; the first onBindViewHolder fills both colors, because the color
     * lookup needs a view's context.
     */
    private int darkColor = 0;
    private int lightColor = 0;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * All or nothing: as soon as one row reports isReadyForUpload, it returns the whole live list,
     * including rows that aren't ready; otherwise it returns a fresh empty list.
     */
    public List<MergeTwoModel> getReadyItems() {
        boolean hasData = false;
        for (MergeTwoModel item : items) {
            if (item.isReadyForUpload()) {
                hasData = true;
                break;
            }
        }
        timber.log.Timber.d("getAllIfAnyOneIsValid() -> { readyForUpload: %s }", hasData);
        return hasData ? items : new ArrayList<>();
    }

    public MergeTwoModel getFirstItem() {
        return items.isEmpty() ? null : items.get(0);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public List<MergeTwoModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassAttendanceViewHolder classAttendanceViewHolder, int i) {
        if (darkColor == 0) {
            darkColor = ContextCompat.getColor(classAttendanceViewHolder.getSaveButton().getContext(), R.color.colorPrimaryDark);
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            lightColor = -1; // white
        }
        MergeTwoModel mergeTwoModel = items.get(i);
        classAttendanceViewHolder.getNameText().setText(mergeTwoModel.getName());
        setFieldText(classAttendanceViewHolder.getRemarksLayout(), mergeTwoModel.getRemarks());
        classAttendanceViewHolder.getRollNoText().setText(mergeTwoModel.getRollNo());
        setFieldText(classAttendanceViewHolder.getPresentLayout(), "");
        setFieldText(classAttendanceViewHolder.getAbsentLayout(), mergeTwoModel.getAbsentDays());
        setFieldText(classAttendanceViewHolder.getPresentLayout(), mergeTwoModel.getPresentDays());
        // The button is filled, with a white icon on a dark background, only when the stored
        // counts exactly cover a positive total; for example, 20 working days with 5 absent and 15
        // present gives 20 == 5 + 15. If any of the three strings isn't an integer, the exception
        // is swallowed and the button keeps its colors from the last bind.
        try {
            int am = Integer.parseInt(mergeTwoModel.getAbsentDays());
            int pm = Integer.parseInt(mergeTwoModel.getPresentDays());
            int tm = Integer.parseInt(mergeTwoModel.getWorkingDays());
            if (tm == am + pm && tm > 0) {
                classAttendanceViewHolder.getSaveButton().setColorFilter(lightColor, PorterDuff.Mode.SRC_IN);
                classAttendanceViewHolder.getSaveButton().setBackgroundColor(darkColor);
            } else {
                classAttendanceViewHolder.getSaveButton().setColorFilter(darkColor, PorterDuff.Mode.SRC_IN);
                classAttendanceViewHolder.getSaveButton().setBackgroundColor(lightColor);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Commits one row from its three fields and does nothing if any EditText is missing. The row
     * is found by the holder's current adapter position, and the adapter's totalWorkingDays is
     * stored on it.
     */
    private void saveAttendance(EditText absent,
                                EditText present,
                                EditText remarks,
                                ClassAttendanceViewHolder viewHolder,
                                View v) {
        if (absent == null || present == null || remarks == null) {
            return;
        }
        String absentStr = absent.getText().toString();
        String presentStr = present.getText().toString();
        String remarksStr = remarks.getText().toString();
        MergeTwoModel merge = items.get(viewHolder.getAdapterPosition());
        merge.setAbsentDays(absentStr);
        merge.setPresentDays(presentStr);
        merge.setRemarks(remarksStr);
        merge.setWorkingDays(String.valueOf(totalWorkingDays));
        // A zero absent count goes to updateAbsent and a zero present count to updatePresent; only
        // when both are non-zero must their sum match the total.
        if ("0".equals(absentStr)) {
            merge.updateAbsent();
        } else if ("0".equals(presentStr)) {
            merge.updatePresent();
        } else {
            try {
                int am = Integer.parseInt(merge.getAbsentDays());
                int pm = Integer.parseInt(merge.getPresentDays());
                // With a total of 20, absent 5 and present 10 sum to 15, so the toast is shown and
                // both counts are stored as "0". A non-numeric value skips this check and keeps
                // the typed strings.
                int total = pm;
                if (pm >= 0 && am >= 0) {
                    total += am;
                }
                if (total != totalWorkingDays) {
                    Toast.makeText(v.getContext(), "Your calculations are wrong. Please fill only one field.", Toast.LENGTH_LONG).show();
                    merge.setPresentDays("0");
                    merge.setAbsentDays("0");
                }
            } catch (Exception e) {
            }
        }
        items.set(viewHolder.getAdapterPosition(), merge);
        notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @NonNull
    @Override
    public ClassAttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_item_classwise_attendance, viewGroup, false);
        ClassAttendanceViewHolder viewHolder = new ClassAttendanceViewHolder(row);
        EditText remarks = viewHolder.getRemarksLayout().getEditText();
        EditText present = viewHolder.getPresentLayout().getEditText();
        EditText absent = viewHolder.getAbsentLayout().getEditText();
        // The watcher is attached once per holder rather than on each bind, so recycled holders
        // don't collect listeners; the binder's setText calls still run it.
        if (present != null && absent != null) {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    absent.setError(null);
                    present.setError(null);
                    if (editable == null) return;

                    String absentStr = absent.getText().toString();
                    String presentStr = present.getText().toString();
                    if (TextUtils.isEmpty(absentStr)) absentStr = "0";
                    if (TextUtils.isEmpty(presentStr)) presentStr = "0";
                    try {
                        int am = Integer.parseInt(absentStr);
                        int pm = Integer.parseInt(presentStr);
                        if (am < 0) {
                            absent.setText("0");
                        }
                        if (pm < 0) {
                            present.setText("0");
                        }
                        if (totalWorkingDays < 0) return;
                        if (am > totalWorkingDays) {
                            absent.setText(String.valueOf(totalWorkingDays));
                        }
                        if (pm > totalWorkingDays) {
                            present.setText(String.valueOf(totalWorkingDays));
                        }
                        if (am + pm > totalWorkingDays) {
                            absent.setText("0");
                            present.setText("0");
                            present.setError("Enter valid days");
                            absent.setError("Enter valid days");
                        }
                    } catch (Exception e) {
                    }
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            };
            absent.addTextChangedListener(watcher);
            present.addTextChangedListener(watcher);
        }
        viewHolder.getSaveButton().setOnClickListener(v -> saveAttendance(absent, present, remarks, viewHolder, v));
        return viewHolder;
    }

    public void resetAttendance() {
        for (int i = 0; i < items.size(); i++) {
            MergeTwoModel mergeTwoModel = items.get(i);
            mergeTwoModel.setAbsentDays("0");
            mergeTwoModel.setPresentDays("0");
            mergeTwoModel.setWorkingDays(String.valueOf(totalWorkingDays));
            items.set(i, mergeTwoModel);
            notifyItemChanged(i);
        }
    }

    /**
     * Clears and notifies first, then sorts the caller's own list in place by numeric roll number;
     * a roll number that isn't an integer throws out of the comparator and leaves the adapter
     * empty.
     */
    public void setItems(List<MergeTwoModel> mergeTwoModels) {
        items.clear();
        notifyDataSetChanged();
        Collections.sort(mergeTwoModels, (o1, o2) ->
                Integer.parseInt(o1.getRollNo()) - Integer.parseInt(o2.getRollNo()));
        items.addAll(mergeTwoModels);
        // The total comes from the first sorted row; if that value doesn't parse, the previous
        // total is kept.
        if (!items.isEmpty()) {
            try {
                totalWorkingDays = Integer.parseInt(items.get(0).getWorkingDays());
            } catch (Exception e) {
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The rows are reset only when the new total parses; a non-integer string leaves both the
     * total and the rows unchanged.
     */
    public void setWorkingDays(String workingDays) {
        try {
            totalWorkingDays = Integer.parseInt(workingDays);
            resetAttendance();
        } catch (Exception e) {
        }
    }

    /**
     * TextInputLayout.getEditText can return null, and the text is then dropped.
     */
    private void setFieldText(TextInputLayout layout, String text) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setText(text);
        }
    }

}
