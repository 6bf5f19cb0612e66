/*
 * Shows the receipts behind one summary entry as a scrolling list, and opens a popup of amounts
 * when a receipt is tapped. newInstance stores the summary in the arguments. onViewCreated finds
 * the views and attaches an empty adapter. onActivityCreated then reads the summary back, builds
 * the request and observes the view model's result, so the views are in place before any result
 * arrives. Each result goes through showReceipts, which shows either the empty panel or the filled
 * list and hides the progress bar in every case.
 */
package dynamic.school.administrator.mvvm.view.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.administrator.mvvm.model.ReceiptModel;
import dynamic.school.administrator.mvvm.model.SummaryIterationValue;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.view.AdministratorBaseFragment;
import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.dialog.DialogAnimation;
import dynamic.school.utils.dialog.DialogBuilder;

import java.util.List;

public class ReceiptFragment extends AdministratorBaseFragment {

	private RecyclerView recyclerView;
	private ProgressBar progressBar;
	private ConstraintLayout emptyLayout;
	private ReceiptAdapter adapter;
	private SummaryIterationValue summaryValue;
	private ReceiptAdapter.ReceiptClickListener clickListener;

	/**
	 * Builds a one-button dialog titled with the student's name, with the received, discounted and
	 * more amounts on three lines; its button only dismisses the dialog.
	 */
	private void showReceiptDialog(ReceiptModel receipt) {
		DialogBuilder builder = DialogBuilder.getInstance(recyclerView.getContext());

		builder.withTitle(receipt.getStudentName());
		builder.withEffect(DialogAnimation.Sidefill);
		builder.withButtonText("OK");

		String body = "Received Amount  :   " + receipt.getRecAmt() + "\n"
				+ "Discounted Amount  : " + receipt.getDisAmt() + "\n"
				+ "More Amount  :       " + receipt.getMoreAmt();

		builder.withMessage(body);
		builder.setButtonClick(view -> builder.dismiss());
		builder.show();
	}

	/**
	 * Null, an empty list, or a list whose first entry has no receipt number all mean nothing to
	 * show: the empty panel appears and the adapter is left untouched. Only a non-empty list with
	 * a numbered first entry reaches the adapter, together with the tap listener.
	 */
	private void showReceipts(List<ReceiptModel> receipts) {

		if (receipts == null) {
			emptyLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			return;
		}
		if(receipts.size()>0) {
			if (receipts.get(0).getReceiptNo() == null) {
				emptyLayout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				return;
			}
		}else {
			emptyLayout.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			return;
		}
		adapter.updateReceipts(receipts,clickListener);
		emptyLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	public static ReceiptFragment newInstance(SummaryIterationValue summaryValue) {
		ReceiptFragment fragment = new ReceiptFragment();
		Bundle args = new Bundle();
		// The summary is kept under "summary" so onActivityCreated can read it back; the title is
		// copied from it here.
		args.putSerializable("summary", summaryValue);
		fragment.setArguments(args);
		fragment.title = summaryValue.getTitle();
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// requireArguments throws when no arguments bundle was set, so the fragment must be
		// created through newInstance.
		summaryValue = (SummaryIterationValue) requireArguments().getSerializable("summary");

		ReceiptViewModel receiptViewModel = ViewModelProviders.of(this).get(ReceiptViewModel.class);

		// Built before observing starts, because showReceipts passes this listener to the adapter
		// with every list it accepts.
		clickListener = receipt -> showReceiptDialog(receipt);

		AdminParam params = new AdminParam();

		params.setUserId(PreferenceStore.getInstance().getIntPref("user_id"));
		params.setForDate(summaryValue.getDate());
		// Flag and attendance type are fixed values here, not taken from the summary.
		params.setFlag(9);
		params.setAttendanceType(1);
		params.setPassKey("YOUR_PASS_KEY");

		// Tied to the view's lifecycle, so results stop reaching showReceipts once the view is
		// destroyed.
		receiptViewModel.fetchReceipts(params).observe(getViewLifecycleOwner(), this::showReceipts);
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.recycler_view, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView = view.findViewById(R.id.recycler_view);
		progressBar = view.findViewById(R.id.progressbar);
		emptyLayout = view.findViewById(R.id.empty_layout);

		adapter = new ReceiptAdapter();
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
		recyclerView.setAdapter(adapter);
	}
}
