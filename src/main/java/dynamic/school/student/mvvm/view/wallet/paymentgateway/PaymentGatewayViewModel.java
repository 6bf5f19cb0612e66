/*
 * Keeps the list of payment gateways for the fragment, obtained from PaymentGatewayRepository and
 * wrapped in a ResponseWrapper. loadGateways starts a fetch; results arrive later on the LiveData
 * returned by getGateways.
 */
package dynamic.school.student.mvvm.view.wallet.paymentgateway;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.common.base.AdministratorViewModel;
import dynamic.school.data.remote.ResponseWrapper;
import dynamic.school.student.mvvm.model.wallet.response.PaymentGatewayResponse;

import java.util.List;

/**
 * Exposes the payment gateways loaded by {@link PaymentGatewayRepository} to the fragment
 */
public final class PaymentGatewayViewModel extends AdministratorViewModel {

    private final PaymentGatewayRepository repository = PaymentGatewayRepository.factory.provide();

    /**
     * Holds the repository's LiveData itself, so whatever the repository posts is what getGateways
     * returns.
     */
    private final MutableLiveData<ResponseWrapper<List<PaymentGatewayResponse>>> gateways = repository.getResult();

    /**
     * Returns immediately; the outcome is delivered asynchronously through getGateways.
     */
    public final void loadGateways() {
        repository.loadGateways();
    }

    public final LiveData<ResponseWrapper<List<PaymentGatewayResponse>>> getGateways() {
        return this.gateways;
    }
}
