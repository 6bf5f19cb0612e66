/*
 * Fetches the payment gateways from the wallet endpoint and posts the outcome to one LiveData as a
 * ResponseWrapper: success with the list and HTTP message, or failure with a text. One shared
 * instance comes from factory.provide(); callers observe getResult() and call loadGateways() for
 * each request.
 */
package dynamic.school.student.mvvm.view.wallet.paymentgateway;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.common.base.StudentNetworkBase;
import dynamic.school.data.remote.ResponseWrapper;
import dynamic.school.student.mvvm.model.wallet.param.PaymentGatewayParam;
import dynamic.school.student.mvvm.model.wallet.response.PaymentGatewayResponse;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the payment gateways the student can pay through (first page of the wallet). */
public final class PaymentGatewayRepository extends StudentNetworkBase {

    private static PaymentGatewayRepository instance;
    public static final Factory factory = new Factory();

    /**
     * Keeps the last posted result, which a new observer receives at once.
     */
    private final MutableLiveData<ResponseWrapper<List<PaymentGatewayResponse>>> result = new MutableLiveData<>();

    public MutableLiveData<ResponseWrapper<List<PaymentGatewayResponse>>> getResult() {
        return result;
    }

    private PaymentGatewayRepository() {
    }

    public final void loadGateways() {
        MyNetworkClient client = getStudentClient();
        // With no client nothing is posted, so observers see no change.
        if (client == null) {
            return;
        }
        client.getPaymentGateways(new PaymentGatewayParam().getStatic()).enqueue(new Callback<List<PaymentGatewayResponse>>() {
            public void onResponse(Call<List<PaymentGatewayResponse>> call, Response<List<PaymentGatewayResponse>> response) {
                if (response.isSuccessful()) {
                    result.postValue(ResponseWrapper.success(response.body(), response.message()));
                } else {
                    // A non-2xx reply becomes its code plus message, e.g. 500 Internal Server
                    // Error.
                    result.postValue(ResponseWrapper.failure(response.code() + " " + response.message()));
                }
            }

            public void onFailure(Call<List<PaymentGatewayResponse>> call, Throwable t) {
                timber.log.Timber.e(t, "gateways not loaded");
                // String.valueOf turns a null message into the text null rather than posting null.
                result.postValue(ResponseWrapper.failure(String.valueOf(t.getLocalizedMessage())));
            }
        });
    }

    public static final class Factory {
        public final PaymentGatewayRepository provide() {
            // The instance is created on the first call and reused after that.
            if (instance == null) {
                instance = new PaymentGatewayRepository();
            }
            return instance;
        }

        private Factory() {
        }
    }
}
