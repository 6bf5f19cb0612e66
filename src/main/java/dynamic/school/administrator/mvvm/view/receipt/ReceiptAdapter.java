/*
 * Shows receipt rows in a RecyclerView and reports taps back to the caller. The caller supplies
 * both the data and a click listener in one updateReceipts call. Each bound row then wires its
 * card to that listener, passing the row's ReceiptModel.
 */
package dynamic.school.administrator.mvvm.view.receipt;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.ReceiptModel;
import dynamic.school.eisJanNep.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {

    /**
     * The hosting screen implements this callback to react to a tapped receipt, and it receives
     * the model bound to that row.
     */
    public interface ReceiptClickListener{
        void onReceiptClick(ReceiptModel receipt);
    }

	private List<ReceiptModel> receipts = new ArrayList<>();

    private ReceiptClickListener clickListener;
	/**
	 * Caches the row's child views once per inflated layout, so binding does not repeat the
	 * findViewById lookups.
	 */
	static class ReceiptViewHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private TextView receiptNumberView;
		private TextView classView;
		private TextView rollNumberView;
        private CardView rootView;

		ReceiptViewHolder(@NonNull View itemView) {
			super(itemView);

			rollNumberView = itemView.findViewById(R.id.rf_roll_number);
			receiptNumberView = itemView.findViewById(R.id.rf_receipt_number);
			nameView = itemView.findViewById(R.id.rf_name);
			classView = itemView.findViewById(R.id.rf_class);
			rootView = itemView.findViewById(R.id.rf_root);
		}
	}

	@Override
	public int getItemCount() {
		return receipts.size();
	}

	/**
	 * Replaces the whole list and the listener together. All rows share the listener field, so a
	 * later call also changes what rows bound earlier invoke on click.
	 */
	public void updateReceipts(List<ReceiptModel> receipts, ReceiptClickListener clickListener) {
	    this.clickListener = clickListener;
		this.receipts.clear();
		notifyDataSetChanged();

		this.receipts.addAll(receipts);
		notifyItemRangeInserted(this.receipts.size(), receipts.size());
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(@NonNull ReceiptViewHolder holder, int position) {
		ReceiptModel item = receipts.get(position);

		// Class and section are joined with a space; for example, class "5" and section "A" give
		// "Class : 5 A".
		holder.classView.setText("Class : " + item.getClassName() + " " + item.getSectionName());
		holder.nameView.setText(item.getStudentName());
		holder.receiptNumberView.setText("Receipt No.: " + item.getReceiptNo());
		holder.rollNumberView.setText(String.valueOf(item.getRollNo()));

        holder.rootView.setOnClickListener(v -> onItemClick(item,v));
	}

    /**
     * Reads the listener at click time, not at bind time. Rows only exist after updateReceipts,
     * which also sets the listener.
     */
    private void onItemClick(ReceiptModel receipt, View v) {
        clickListener.onReceiptClick(receipt);
    }

	@NonNull
	@Override
	public ReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflater = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.receipt_fragment,parent,false);
		return new ReceiptViewHolder(inflater);
	}

}
