/*
 * Shows the available payment gateways and hands a selected gateway's transaction id onward. Views
 * are bound in onViewCreated. In onActivityCreated, which runs after it, the fragment starts
 * loading and observes the view model's LiveData. The observer switches between list and error
 * states and fills the adapter. Clicking a gateway stores its transaction id in the arguments of
 * the init-payment fragment and notifies the TransactionListener set by the host. That listener
 * must be set before a gateway can be clicked.
 */
package dynamic.school.student.mvvm.view.wallet.paymentgateway;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.data.remote.ResponseWrapper;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.wallet.response.PaymentGatewayResponse;
import dynamic.school.student.mvvm.view.wallet.initpayment.InitPaymentFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * This fragment lets a user choose from payment gateways
 */
public final class PaymentGatewaysFragment extends Fragment {

    /**
     * Its provide returns the stored instance when set, otherwise a new fragment.
     */
    public static final Factory factory = new Factory();
    private static PaymentGatewaysFragment instance;
    private RecyclerView gatewayList;
    private ProgressBar progressBar;
    private TextView emptyStateView;
    /**
     * Called without a null check in openTransaction, so the host must call setTransactionListener
     * before the user presses a pay button.
     */
    private TransactionListener transactionListener;
    private HashMap viewCache;

    public interface TransactionListener {
        void onTransactionSelected (int transactionId);
    }

    /**
     * Created during field initialisation, before any view exists. setupRecycler later attaches it
     * to the RecyclerView.
     */
    private final PaymentGatewayAdapter adapter = createAdapter();

    /**
     * The view model is created on first access and scoped to this fragment, so it survives
     * configuration changes together with its LiveData.
     */
    private final Lazy viewModel = LazyKt.lazy(new Function0<PaymentGatewayViewModel>() {
        @Override
        public PaymentGatewayViewModel invoke() {
            return new ViewModelProvider(PaymentGatewaysFragment.this).get(PaymentGatewayViewModel.class);
        }
    });

    public static final PaymentGatewaysFragment getInstance() {
        return PaymentGatewaysFragment.instance;
    }

    private void loadGateways() {
        getViewModel().loadGateways();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_payment_gateways, container, false);
    }

    private PaymentGatewayViewModel getViewModel() {
        return (PaymentGatewayViewModel) viewModel.getValue();
    }

    /**
     * Needs bindViews and setupRecycler to have run; otherwise these fields are null.
     */
    private void showGatewayList() {
        progressBar.setVisibility(View.GONE);
        gatewayList.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
    }

    private PaymentGatewayAdapter createAdapter() {
        PaymentGatewayAdapter paymentGatewayAdapter = new PaymentGatewayAdapter(new PaymentGatewayAdapter.GatewayClickListener() {
            @Override
            public void onGatewayClick(PaymentGatewayResponse paymentGateway) {
                openTransaction(paymentGateway);
            }
        });
        return paymentGatewayAdapter;
    }

    private void setupRecycler(View view) {
        View foundView = view.findViewById(R.id.rv_payment_gateways);
        RecyclerView recyclerView = (RecyclerView)foundView;
        this.gatewayList = recyclerView;
        // A LinearLayoutManager with default arguments lays rows out vertically.
        this.gatewayList.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.gatewayList.setAdapter(this.adapter);
    }

    private void bindViews(View view) {
        View foundView = view.findViewById(R.id.tv_empty_state);
        this.emptyStateView = (TextView)foundView;
        foundView = view.findViewById(R.id.pb_payment_gateways);
        this.progressBar = (ProgressBar)foundView;
    }

    /**
     * Views are bound here because the observer registered in onActivityCreated uses progressBar,
     * gatewayList and emptyStateView.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupRecycler(view);

    }

    private void observeGateways() {
        // Using the view lifecycle owner removes the observer in onDestroyView. If the LiveData
        // already holds a value, it is delivered as soon as the observer becomes active.
        getViewModel().getGateways().observe(getViewLifecycleOwner(), new Observer<ResponseWrapper<List<PaymentGatewayResponse>>>() {
            @Override
            public void onChanged(ResponseWrapper<List<PaymentGatewayResponse>> gatewaysWrapper) {
                // Failure is checked first and returns early, so the success branch runs only for
                // a non-failed wrapper.
                if (gatewaysWrapper.wasFailure()) {
                    Toast.makeText(getContext(), "Error fetching payment gateways", Toast.LENGTH_SHORT).show();
                    showError();
                    return;
                }
                if (gatewaysWrapper.wasSuccessful()) {
                    List<PaymentGatewayResponse> gatewayList = gatewaysWrapper.getData();
                    // A null or empty list only shows a toast; visibility is left unchanged, so
                    // whatever state the layout was in stays on screen.
                    if (gatewayList == null || gatewayList.isEmpty()) {
                        Toast.makeText(getContext(), "No data received from server", Toast.LENGTH_SHORT).show();
                    } else {
                        showGatewayList();

                        // The adapter copies the list, so the wrapper's list is not kept.
                        adapter.setGateways(gatewayList);
                    }
                }


            }
        });
    }

    /**
     * Puts the gateway's transaction id into the arguments of the init payment fragment
     * and passes it on to the listener.
     *
     * @param paymentGateway the clicked gateway
     */
    private void openTransaction(PaymentGatewayResponse paymentGateway) {
        // The key "payment_trans_id" must match the key the init-payment fragment reads from its
        // arguments.
        Bundle paramTransaction = new Bundle();
        paramTransaction.putInt("payment_trans_id", paymentGateway.getTranId());
        // The arguments go to the instance returned by getOrCreate, which is the one the listener
        // is expected to show.
        InitPaymentFragment.Factory.getOrCreate().setArguments(paramTransaction);
        transactionListener.onTransactionSelected(paymentGateway.getTranId());
    }

    /**
     * Hides both the list and the progress bar and shows the empty-state text.
     */
    private void showError() {
        emptyStateView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        gatewayList.setVisibility(View.GONE);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fetch is asynchronous and LiveData keeps its latest value, so registering the
        // observer right after the call still receives the result.
        loadGateways(); // tell repository to start loading
        observeGateways(); // observe the gateways the view model emits
    }

    public static final class Factory {
        public final PaymentGatewaysFragment provide() {
            PaymentGatewaysFragment existing = PaymentGatewaysFragment.getInstance();
            return existing != null ? existing : new PaymentGatewaysFragment();
        }

        private Factory() {
        }
    }

    public final void setTransactionListener (TransactionListener listener) {
        transactionListener = listener;
    }

    /**
     * Null-checked because viewCache is never initialised by the fields shown.
     */
    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Runs the cache clearing after the view hierarchy is destroyed.
     */
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }
}
