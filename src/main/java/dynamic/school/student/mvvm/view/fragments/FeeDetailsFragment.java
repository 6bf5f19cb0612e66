/*
 * Shows a student's fee summary (opening, fee, paid, discount, dues and the month it runs up to)
 * and lets the user open a per-month breakdown or the wallet screen. onViewCreated binds every
 * view and sets the payment and refresh listeners. onActivityCreated runs after it: it loads fee
 * details for the stored student_id through FeeViewModel and observes them with feeObserver.
 * showFeeDetails fills the card and keeps the monthly rows in monthlyFees, which the card's click
 * handler later passes to MonthlyFeeShowFragment. Pull-to-refresh repeats the load-and-observe
 * step with the same observer.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.viewmodel.FeeViewModel;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.mvvm.model.feeDetails.MonthlyFeeColl;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.mvvm.view.wallet.WalletActivity;
import dynamic.school.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class FeeDetailsFragment extends Fragment {

    private FeeViewModel viewModel;
    private Button paymentButton;
    private TextView openingAmountView;
    private TextView feeAmountView;
    private TextView paidAmountView;
    private TextView discountAmountView;
    private TextView duesAmountView;
    private TextView uptoMonthView;
    private ProgressBar progressBar;
    private CardView detailsCard;
    private SwipeRefreshLayout srv_refresh;
    private ConstraintLayout emptyLayout;
    /**
     * Starts as an empty list, so a card click before any successful load does nothing. It is
     * replaced by each successful response.
     */
    private List<MonthlyFeeColl> monthlyFees = new ArrayList<>();
    /**
     * Taken from the shared PreferenceStore instance when the fragment is constructed. student_id
     * is read from it on every load and refresh.
     */
    private PreferenceStore sessionManager = PreferenceStore.getInstance();

    Observer<FeeDetailsModel> feeObserver = this::showFeeDetails;

    /**
     * A null body only hides the progress bar. A body whose getIsSuccess is false shows the empty
     * layout. A successful body shows the card and fills all six amount and month fields.
     */
    private void showFeeDetails(FeeDetailsModel body) {
        this.progressBar.setVisibility(View.GONE);
        if (body != null) {
            if (body.getIsSuccess()) {
                // Kept for openMonthlyFees. It may be null if the response carries no list, which
                // openMonthlyFees checks for.
                this.monthlyFees = body.getMonthlyFeeColl();
                this.detailsCard.setVisibility(View.VISIBLE);
                this.openingAmountView.setText(body.getOpeningInRs());
                this.feeAmountView.setText(body.getFeeAmountInRs());
                this.paidAmountView.setText(body.getPaidAmtInRs());
                this.discountAmountView.setText(body.getDisAmtInRs());
                this.duesAmountView.setText(body.getDuesAmtInRs());
                this.uptoMonthView.setText(body.getUptoMonth());
            } else {
                this.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when no monthly rows are held or the host is not a StudentDashBoardActivity.
     * Otherwise it asks the host to show MonthlyFeeShowFragment with these rows under the monthly
     * fee title.
     */
    private void openMonthlyFees(View v) {
        if (this.monthlyFees != null &&
                this.monthlyFees.size() > 0 &&
                requireActivity() instanceof StudentDashBoardActivity) {
            ((StudentDashBoardActivity) requireActivity())
                    .showFragment(MonthlyFeeShowFragment.Companion.newInstance(this.monthlyFees),
                            getString(R.string.monthly_fee));
        }
    }

    /**
     * Starts WalletActivity on top of the host activity. No fee data is passed along.
     */
    private void openWallet(final View view) {
        startActivity(new Intent(requireActivity(), WalletActivity.class));
    }

    /**
     * Attaches an empty argument bundle; this class reads no arguments from it.
     */
    public static FeeDetailsFragment newInstance() {
        Bundle args = new Bundle();
        FeeDetailsFragment fragment = new FeeDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same FeeViewModel is returned for as long as the
        // fragment is kept.
        viewModel = new ViewModelProvider(this).get(FeeViewModel.class);
        viewModel.loadFeeDetails(sessionManager.getIntPref("student_id"))
                .observe(getViewLifecycleOwner(), feeObserver);
        // The card listener is attached here rather than in onViewCreated. detailsCard is already
        // bound at this point because onViewCreated runs first.
        this.detailsCard.setOnClickListener(this::openMonthlyFees);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fee_details, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast to StudentDashBoardActivity means another host activity would throw here rather
        // than skip the title.
        AppCompatActivity activity = (StudentDashBoardActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(getString(R.string.fee_details));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.paymentButton = view.findViewById(R.id.make_payment);
        this.paymentButton.setOnClickListener(this::openWallet);
        this.openingAmountView = view.findViewById(R.id.fmfs_monthtxtView);
        this.feeAmountView = view.findViewById(R.id.ffd_feeAmttxtView);
        this.paidAmountView = view.findViewById(R.id.ffd_paidAmttxtView);
        this.discountAmountView = view.findViewById(R.id.ffd_disAmttxtView);
        this.duesAmountView = view.findViewById(R.id.ffd_duesAmttxtView);
        this.uptoMonthView = view.findViewById(R.id.ffd_uptoMonthtxtView);
        this.progressBar = view.findViewById(R.id.ffd_progressBar);
        this.detailsCard = view.findViewById(R.id.ffd_cardView);
        this.emptyLayout = view.findViewById(R.id.empty_layout);
        this.srv_refresh = view.findViewById(R.id.srv_refresh);
        this.srv_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the swipe indicator immediately. The progress bar is not shown again, so
                // the reload has no visible progress.
                srv_refresh.setRefreshing(false);
                viewModel.loadFeeDetails(sessionManager.getIntPref("student_id"))
                        .observe(getViewLifecycleOwner(), feeObserver);
            }
        });
    }
}
