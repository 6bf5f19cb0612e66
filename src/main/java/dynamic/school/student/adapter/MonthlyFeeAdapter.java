/*
 * Renders one row per monthly fee entry in a RecyclerView, showing a month label and five labelled
 * amounts or details, each built from a string resource plus the entry's value. The month label is
 * the opening label for month id "0"; for any other id it is a month name looked up by the numeric
 * id, in English or in Nepali depending on LocaleHelper.isEnglishLanguage(). The list comes from
 * the constructor and is kept by reference, and the adapter has no setter, so the caller must
 * change that same list and then notify the adapter.
 */
package dynamic.school.student.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.feeDetails.MonthlyFeeColl;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.NepaliCalendarNames;

import java.util.List;

public final class MonthlyFeeAdapter extends RecyclerView.Adapter<MonthlyFeeAdapter.FeeViewHolder> {
    /**
     * Kept as given and not copied; it must not be null, because getItemCount reads its size.
     */
    private List<MonthlyFeeColl> monthlyFees;

    public MonthlyFeeAdapter(List<MonthlyFeeColl> list) {
        this.monthlyFees = list;
    }

    @Override
    public int getItemCount() {
        return this.monthlyFees.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(FeeViewHolder feeViewHolder, int i) {
        MonthlyFeeColl monthlyFeeColl = this.monthlyFees.get(i);
        // Month id "0" stands for the opening balance
        if ("0".equals(monthlyFeeColl.getMonthId())) {
            TextView monthText = feeViewHolder.getMonthText();
            StringBuilder sb = new StringBuilder();
            // Only the localized label and a trailing space are shown for the opening row; no
            // month name is appended.
            sb.append(feeViewHolder.getMonthText().getContext().getString(R.string.opening));
            sb.append(" ");
            monthText.setText(sb.toString());
        } else {
            TextView monthText2 = feeViewHolder.getMonthText();
            // Any id other than "0" goes through Integer.parseInt, so a non-numeric id throws
            // NumberFormatException. For example, id "3" asks NepaliCalendarNames for month 3 in
            // the language chosen here.
            String monthName = LocaleHelper.isEnglishLanguage().booleanValue() ? NepaliCalendarNames.getMonthName(Integer.parseInt(monthlyFeeColl.getMonthId())) : NepaliCalendarNames.getNepaliMonthNameDefault(Integer.parseInt(monthlyFeeColl.getMonthId()));
            monthText2.setText(monthName);
        }
        TextView discountText = feeViewHolder.getDiscountText();
        StringBuilder sb2 = new StringBuilder();
        // The discount label is separated from its value by a single space, while the fee, paid,
        // due and received fields below use " :". For example, a fee amount of 500 is shown as the
        // fee label followed by " :500".
        sb2.append(feeViewHolder.getDiscountText().getContext().getString(R.string.discount_amount));
        sb2.append(" ");
        sb2.append(monthlyFeeColl.getDisAmt());
        discountText.setText(sb2.toString());
        TextView feeText = feeViewHolder.getFeeText();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(feeViewHolder.getFeeText().getContext().getString(R.string.fee_amount));
        sb3.append(" :");
        sb3.append(monthlyFeeColl.getFeeAmt());
        feeText.setText(sb3.toString());
        TextView paidText = feeViewHolder.getPaidText();
        StringBuilder sb4 = new StringBuilder();
        sb4.append(feeViewHolder.getPaidText().getContext().getString(R.string.paid_amount));
        sb4.append(" :");
        sb4.append(monthlyFeeColl.getPaidAmt());
        paidText.setText(sb4.toString());
        TextView dueText = feeViewHolder.getDueText();
        StringBuilder sb5 = new StringBuilder();
        sb5.append(feeViewHolder.getDueText().getContext().getString(R.string.due_amount));
        sb5.append(" :");
        sb5.append(monthlyFeeColl.getDuesAmt());
        dueText.setText(sb5.toString());
        TextView receivedDetailsText = feeViewHolder.getReceivedDetailsText();
        StringBuilder sb6 = new StringBuilder();
        sb6.append(feeViewHolder.getReceivedDetailsText().getContext().getString(R.string.received_details));
        sb6.append(" :");
        sb6.append(monthlyFeeColl.getRecDetails());
        receivedDetailsText.setText(sb6.toString());
    }

    @Override
    public FeeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout parameters but not attached to it (false),
        // because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_monthly_fee_show, viewGroup, false);
        return new FeeViewHolder(inflate);
    }

    /**
     * Looks up the six TextViews once per inflated row, so binding does not repeat findViewById.
     */
    public static final class FeeViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthText;
        private final TextView discountText;
        private final TextView feeText;
        private final TextView paidText;
        private final TextView dueText;
        private final TextView receivedDetailsText;

        public FeeViewHolder(View view) {
            super(view);
            this.monthText = view.findViewById(R.id.fmfs_monthtxtView);
            this.discountText = view.findViewById(R.id.fmfs_disAmttxtView);
            this.feeText = view.findViewById(R.id.fmfs_feeAmttxtView);
            this.paidText = view.findViewById(R.id.fmfs_paidAmttxtView);
            this.dueText = view.findViewById(R.id.fmfs_duesAmttxtView);
            this.receivedDetailsText = view.findViewById(R.id.fmfs_recDetailsTxtView);
        }

        public final TextView getDiscountText() {
            return this.discountText;
        }

        public final TextView getDueText() {
            return this.dueText;
        }

        public final TextView getFeeText() {
            return this.feeText;
        }

        public final TextView getMonthText() {
            return this.monthText;
        }

        public final TextView getPaidText() {
            return this.paidText;
        }

        public final TextView getReceivedDetailsText() {
            return this.receivedDetailsText;
        }
    }
}
