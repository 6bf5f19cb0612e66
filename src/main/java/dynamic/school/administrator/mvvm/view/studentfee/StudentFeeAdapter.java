/*
 * Lists fee rows per class and section, each showing one amount chosen by a fee-type label, and
 * passes the tapped StudentFeeModel to a listener. updateFees sets the label, the listener and the
 * data together. onBindViewHolder then writes the class-section text and picks the amount in
 * bindFeeAmount by matching the label against string resources. It also attaches a click handler
 * that captures that row's model.
 */
package dynamic.school.administrator.mvvm.view.studentfee;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.StudentFeeModel;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.List;

public class StudentFeeAdapter extends RecyclerView.Adapter<StudentFeeAdapter.FeeViewHolder> {

    private List<StudentFeeModel> fees = new ArrayList<>();
    private OnFeeClickListener feeClickListener;
    /**
     * Holds a display label, not a code: it is compared with localized string resources, so it
     * must equal one of those strings in the current locale to pick an amount.
     */
    private String feeType;

    /**
     * Tests the label against the discounted, free, morel, received today, total due and fee
     * strings in that order, and shows "label : amount" from the matching getter. For example,
     * with feeType equal to the total_due string and getDuesAmt() returning 1500, the text becomes
     * that label followed by " : 1500". If no label matches, the text view keeps what it showed
     * before, which on a recycled row is the previous row's text.
     */
    @SuppressLint("SetTextI18n")
    private void bindFeeAmount(FeeViewHolder holder, StudentFeeModel fee) {
        if (feeType.equals(holder.feeAmount.getResources().getString(R.string.discounted)))
            holder.feeAmount.setText(holder.feeAmount.getResources().getString(R.string.discounted) + " : " + fee.getDisAmt());
        else if (feeType.equals(holder.feeAmount.getResources().getString(R.string.free)))
            holder.feeAmount.setText(holder.feeAmount.getResources().getString(R.string.free) + " : " + fee.getFreeAmt());
        else if (feeType.equals(holder.feeAmount.getResources().getString(R.string.morel)))
            holder.feeAmount.setText(holder.feeAmount.getResources().getString(R.string.morel) + " : " + fee.getMoreAmt());
        else if (feeType.equals(holder.feeAmount.getResources().getString(R.string.received_today)))
            holder.feeAmount.setText(holder.feeAmount.getResources().getString(R.string.received_today) + " : " + fee.getTodayRecAmt());
        else if (feeType.equals(holder.feeAmount.getResources().getString(R.string.total_due)))
            holder.feeAmount.setText(holder.feeAmount.getResources().getString(R.string.total_due) + " : " + fee.getDuesAmt());
        else if (feeType.equals(holder.feeAmount.getResources().getString(R.string.fee)))
            holder.feeAmount.setText(holder.feeAmount.getResources().getString(R.string.fee) + " : " + String.valueOf(fee.getFeeAmt()));
    }

    /**
     * Forwards the model captured at bind time, so the listener gets that row's data directly
     * instead of a position it would have to look up.
     */
    private void onFeeClicked(StudentFeeModel fee, View view) {
        feeClickListener.onFeeClick(fee);
    }

    @Override
    public int getItemCount() {
        return fees.size();
    }

    /**
     * Stores the label and the listener before the rows change, so by the time any row binds,
     * feeType and feeClickListener hold the values for this data set; it then clears, signals the
     * change, and copies the new items in.
     */
    public void updateFees(List<StudentFeeModel> fees, String feeType, OnFeeClickListener feeClickListener) {
        this.feeClickListener = feeClickListener;
        this.feeType = feeType;
        this.fees.clear();
        notifyDataSetChanged();
        this.fees.addAll(fees);
        notifyItemRangeInserted(this.fees.size(), fees.size());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull FeeViewHolder holder, int position) {
        StudentFeeModel fee = fees.get(position);
        // Uses plain string concatenation, so a null class or section name shows up as the text
        // "null".
        holder.classSectionName.setText(fee.getClassName() + " " + fee.getSectionname());
        timber.log.Timber.d("Class -> %s", fee.getClassName());
        timber.log.Timber.d("Section -> %s", fee.getSectionname());
        bindFeeAmount(holder, fee);
        // A fresh lambda is set on every bind, replacing the one from the row's previous item, so
        // a recycled row always reports its current model.
        holder.feeRoot.setOnClickListener(view -> onFeeClicked(fee, view));
    }

    @NonNull
    @Override
    public FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.student_fee_details_fragment, parent, false);
        return new FeeViewHolder(view);
    }

    /**
     * Caches the two text views and the card once per inflated row.
     */
    static class FeeViewHolder extends RecyclerView.ViewHolder {
        private TextView classSectionName, feeAmount;
        private CardView feeRoot;

        FeeViewHolder(@NonNull View itemView) {
            super(itemView);

            classSectionName = itemView.findViewById(R.id.sfdf_class_section_name);
            feeAmount = itemView.findViewById(R.id.sfdf_fee);
            feeRoot = itemView.findViewById(R.id.sfdf_root);
        }
    }

    public interface OnFeeClickListener {
        void onFeeClick(StudentFeeModel fee);
    }
}
