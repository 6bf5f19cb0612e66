/*
 * Runs a four-page payment flow inside a dialog whose ViewPager holds gateway choice, payment
 * start, confirmation and finish pages. Each page gets a listener that writes into one
 * dialog-scoped WalletViewModel and then advances the pager. The pager view is bound in
 * onViewCreated but only gets its adapter in onActivityCreated, and navigation relies on that
 * order. Page positions come from static indices 0 to 3, and a blank public key skips confirmation
 * and jumps to the finish page. Releasing the back key asks whether to cancel, and answering yes
 * finishes the host activity.
 */
package dynamic.school.student.mvvm.view.wallet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.view.wallet.confirmpayment.ConfirmPaymentFragment;
import dynamic.school.student.mvvm.view.wallet.finishpayment.FinishPaymentFragment;
import dynamic.school.student.mvvm.view.wallet.initpayment.InitPaymentFragment;
import dynamic.school.student.mvvm.view.wallet.paymentgateway.PaymentGatewaysFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

public final class WalletDialog extends DialogFragment {
    /**
     * Assigned in bindViewPager during onViewCreated, so it is null before the view exists.
     */
    private ViewPager viewPager;
    /**
     * Fetches the ViewModel lazily on the first getViewModel call, scoped to this dialog fragment,
     * so every page handed it shares one instance.
     */
    private final Lazy viewModelDelegate;
    private HashMap viewCache;
    /**
     * Never assigned, so it keeps the int default 0, making the gateway page first; the other
     * indices are set in the static block.
     */
    private static int gatewayIndex;
    private static int initIndex;
    private static int confirmIndex;
    private static int finishIndex;

    private final ConfirmPaymentFragment createConfirmPaymentFragment() {
        ConfirmPaymentFragment fragment = ConfirmPaymentFragment.Companion.getOrCreate();
        // Stores the outcome and message, then calls notifyDataSetChanged so the adapter's
        // getItemPosition refreshes the finish page's message, and only then moves from confirm
        // (2) to finish (3).
        fragment.setListener((ConfirmPaymentFragment.PaymentResultListener) (new ConfirmPaymentFragment.PaymentResultListener() {
            @Override
            public void onResult(boolean isSuccess, String responseMessage) {
                WalletViewModel viewModel = WalletDialog.this.getViewModel();
                viewModel.setSuccess(isSuccess);
                viewModel.setResponseMessage(responseMessage);
                PagerAdapter adapter = WalletDialog.this.viewPager.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                WalletDialog.this.moveToNextPage();
            }
        }));
        WalletViewModel viewModel = this.getViewModel();
        // The page receives the same dialog-scoped instance that the other pages' listeners write
        // into.
        fragment.setWalletViewModel(viewModel);
        return fragment;
    }

    private final FinishPaymentFragment createFinishPaymentFragment() {
        FinishPaymentFragment fragment = FinishPaymentFragment.Factory.getOrCreate();
        WalletViewModel viewModel = this.getViewModel();
        fragment.setViewModel(viewModel);
        return fragment;
    }

    private final ArrayList<Fragment> createFragments() {
        PaymentGatewaysFragment gatewaysFragment = this.createPaymentGatewaysFragment();
        InitPaymentFragment initPaymentFragment = this.createInitPaymentFragment();
        ConfirmPaymentFragment confirmPaymentFragment = this.createConfirmPaymentFragment();
        FinishPaymentFragment finishPaymentFragment = this.createFinishPaymentFragment();
        // ArrayList.add(index, element) requires index <= size, so these inserts must run in
        // ascending index order 0, 1, 2, 3. Changing the indices without reordering the calls
        // throws IndexOutOfBoundsException.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(gatewayIndex, gatewaysFragment);
        fragments.add(initIndex, initPaymentFragment);
        fragments.add(confirmIndex, confirmPaymentFragment);
        fragments.add(finishIndex, finishPaymentFragment);
        return fragments;
    }

    private final InitPaymentFragment createInitPaymentFragment() {
        InitPaymentFragment fragment = InitPaymentFragment.Factory.getOrCreate();
        fragment.setListener((InitPaymentFragment.PaymentListener) (new InitPaymentFragment.PaymentListener() {
            @Override
            public void onPaymentResult(String publicKey, String responseMessage) {
                WalletViewModel viewModel = WalletDialog.this.getViewModel();
                viewModel.setPublicKey(publicKey);
                viewModel.setResponseMessage(responseMessage);
                // Without a public key the payment cannot go on, so jump straight to the finish page
                if (StringsKt.isBlank(publicKey)) {
                    WalletDialog.this.goToPage(WalletDialog.finishIndex);
                } else {
                    // A non-blank key continues one page: from init (1) to confirm (2).
                    WalletDialog.this.moveToNextPage();
                }
            }
        }));
        WalletViewModel viewModel = this.getViewModel();
        fragment.setViewModel(viewModel);
        return fragment;
    }

    private final int currentPageOffset(int offset) {
        // There is no bounds check here; ViewPager.setCurrentItem clamps an index past the end to
        // the last page, so moving on from finish (3) stays on finish.
        return this.viewPager.getCurrentItem() + offset;
    }

    private final PaymentGatewaysFragment createPaymentGatewaysFragment() {
        PaymentGatewaysFragment gatewaysFragment = PaymentGatewaysFragment.factory.provide();
        gatewaysFragment.setTransactionListener((PaymentGatewaysFragment.TransactionListener) (new PaymentGatewaysFragment.TransactionListener() {
            @Override
            public void onTransactionSelected(int gateway) {
                // Replaces the ViewModel's initial -1 with the chosen gateway id, then moves from
                // page 0 to page 1.
                WalletDialog.this.getViewModel().setSelectedGateway(gateway);
                WalletDialog.this.moveToNextPage();
            }
        }));
        return gatewaysFragment;
    }

    private final WalletViewModel getViewModel() {
        Lazy delegate = this.viewModelDelegate;
        return (WalletViewModel) delegate.getValue();
    }

    private final void moveToNextPage() {
        // true makes the pager smooth-scroll to the new page instead of jumping.
        this.viewPager.setCurrentItem(this.currentPageOffset(1), true);
    }

    private final void setupPager(ArrayList<Fragment> fragments) {
        // Uses the child fragment manager because the pages are nested inside this dialog
        // fragment.
        WalletPagerAdapter adapter = new WalletPagerAdapter(this.getChildFragmentManager(), fragments);
        this.viewPager.setAdapter((PagerAdapter) adapter);
    }

    private final void bindViewPager(View view) {
        View pagerView = view.findViewById(R.id.view_pager);
        this.viewPager = (ViewPager) pagerView;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pages are built here rather than in the constructor because getViewModel needs the
        // fragment attached to its activity, and by this point onViewCreated has already bound
        // viewPager for setupPager.
        ArrayList<Fragment> fragments = this.createFragments();
        this.setupPager(fragments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar.
        this.setStyle(1, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wallet, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        int width;
        Resources res;
        double scaled;
        Window window;
        Resources heightRes;
        res = this.getResources();
        // Sizes the dialog to 90% of the screen width and 80% of the height, truncated to int: a
        // 1080x1920 display gives 972x1536. This is done in onResume because the dialog window
        // exists by then, and setLayout overrides the inflated layout's size.
        scaled = (double) res.getDisplayMetrics().widthPixels * 0.9D;
        width = (int) scaled;
        heightRes = this.getResources();
        scaled = (double) heightRes.getDisplayMetrics().heightPixels * 0.8D;
        int height = (int) scaled;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindViewPager(view);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Asks for confirmation before leaving the payment flow when back is released
            dialog.setOnKeyListener((DialogInterface.OnKeyListener) (new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // The value 1 is KeyEvent.ACTION_UP, so one back press raises the prompt once,
                    // on release, and not also on the down event.
                    if (event.getAction() == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
                        // A one-element array lets the No listener, which is created before the
                        // AlertDialog, reach the dialog once it is assigned below.
                        final AlertDialog[] goBackDialog = new AlertDialog[1];
                        goBackDialog[0] = null;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(WalletDialog.this.requireContext());
                        builder.setTitle("Go back");
                        builder.setMessage("Do you want to cancel payment and go back ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface clickedDialog, int which) {
                                // Yes closes the whole host activity, not only this dialog.
                                WalletDialog.this.requireActivity().finish();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface clickedDialog, int which) {
                                AlertDialog shown = goBackDialog[0];
                                if (shown != null) {
                                    shown.dismiss();
                                }
                            }
                        });
                        AlertDialog goBackAlert = builder.create();
                        goBackDialog[0] = goBackAlert;
                        goBackAlert.show();
                    }

                    timber.log.Timber.d("we have " + dialogInterface + " " + keyCode + " " + event);
                    // Returning false leaves the key event unconsumed, so the dialog's default
                    // handling still runs; because the host made the dialog non-cancelable, that
                    // handling does not dismiss it.
                    return false;
                }
            }));
        }

    }

    public final void goToPage(int index) {
        // Jumps straight to any page with a smooth scroll, as the init listener does for the
        // finish page when the key is blank.
        this.viewPager.setCurrentItem(index, true);
    }

    public WalletDialog() {
        Function0 viewModelFactory = (Function0) (new Function0() {
            @Override
            public final WalletViewModel invoke() {
                return (WalletViewModel) (new ViewModelProvider(WalletDialog.this)).get(WalletViewModel.class);
            }
        });
        this.viewModelDelegate = LazyKt.lazy(viewModelFactory);
    }

    public static final int getFinishIndex() {
        return finishIndex;
    }

    static {
        // These indices are used both for inserting the pages in createFragments and as navigation
        // targets.
        initIndex = 1;
        confirmIndex = 2;
        finishIndex = 3;
    }
}
