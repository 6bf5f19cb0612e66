/*
 * Shows two date pickers in an alert dialog and, on OK, passes the chosen from and to dates to one
 * listener, which either setter installs. Each date is written as year-month-day without zero
 * padding, and the middle argument joins the two as "from - to". Cancel, or a missing listener,
 * delivers nothing.
 */
package dynamic.school.administrator.mvvm.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;

/**
 * Picks a from and a to date; the listener gets them as year-month-day, with the range as
 * shown to the user in between.
 */
public class DateRangePickerDialog extends DialogFragment {

    public interface OnDateRangeSelectedListener {
        void onDateRangeSelected(String fromDate, String mid, String toDate);
    }

    private OnDateRangeSelectedListener listener;

    public static DateRangePickerDialog newInstance() {
        return new DateRangePickerDialog();
    }

    public void setOnDateRangeSelectedListener(OnDateRangeSelectedListener listener) {
        this.listener = listener;
    }

    public void setListener(OnDateRangeSelectedListener listener) {
        this.listener = listener;
    }

    private static String dateOf(DatePicker picker) {
        // DatePicker months start at 0, hence the +1. A picker on month 0, day 7 of year Y gives
        // "Y-1-7", not "Y-01-07".
        return picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth();
    }

    private void onRangePicked(DatePicker from, DatePicker to) {
        if (listener == null)
            return;
        String fromDate = dateOf(from);
        String toDate = dateOf(to);
        // The pickers are read as they stand, so a from date later than the to date is passed on
        // unchanged.
        listener.onDateRangeSelected(fromDate, fromDate + " - " + toDate, toDate);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_admin_date_range, null);
        DatePicker from = view.findViewById(R.id.adrFromDate);
        DatePicker to = view.findViewById(R.id.adrToDate);

        // The OK lambda holds the two pickers and reads them when clicked, so the listener gets
        // the values showing at that moment.
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> onRangePicked(from, to))
                .create();
    }
}
