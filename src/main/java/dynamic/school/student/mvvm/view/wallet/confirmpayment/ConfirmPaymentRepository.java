/*
 * Sends a payment confirmation (OTP token, PIN, public key and gateway id) to the student network
 * client and publishes the outcome through a single LiveData. confirmPayment builds the request
 * parameter, asks the base class for the client and enqueues the call asynchronously. Both
 * Retrofit callbacks post into the same result field, so an observer receives either the server
 * body or a locally built response carrying the failure text. Callers obtain the repository
 * through the static factory.
 */
package dynamic.school.student.mvvm.view.wallet.confirmpayment;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.common.base.StudentNetworkBase;
import dynamic.school.student.mvvm.model.wallet.param.PaymentConfirmationParam;
import dynamic.school.student.mvvm.model.wallet.response.PaymentConfirmationResponse;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfirmPaymentRepository extends StudentNetworkBase {

    private static ConfirmPaymentRepository instance;
    public static final Factory factory = new Factory();

    /**
     * Each caller of getResult gets this same object. The callbacks use postValue, which may be
     * called from any thread; LiveData delivers the value to observers on the main thread.
     */
    private final MutableLiveData<PaymentConfirmationResponse> result = new MutableLiveData<>();

    public MutableLiveData<PaymentConfirmationResponse> getResult() {
        return result;
    }

    private ConfirmPaymentRepository() {
    }

    /**
     * tokenNo is sent as the OTP field (see buildParam). If getStudentClient returns null, no call
     * is made and result keeps its previous value, so observers see no update.
     */
    public final void confirmPayment(int tokenNo, int pinNO, String publicKey, int paymentGateway) {
        PaymentConfirmationParam param = buildParam(tokenNo, pinNO, publicKey, paymentGateway);
        MyNetworkClient client = getStudentClient();
        final Call<PaymentConfirmationResponse> call = client != null ? client.confirmPayment((param)) : null;
        if (call != null) {
            call.enqueue(new Callback<PaymentConfirmationResponse>() {
                public void onResponse(final Call<PaymentConfirmationResponse> call, Response<PaymentConfirmationResponse> response)  {
                    // Retrofit returns a null body for non-2xx responses, so a null can be posted
                    // here and observers must allow for it.
                    final PaymentConfirmationResponse paymentInitializerResponse = response.body();
                    timber.log.Timber.d("Code -> " + response.code());
                    timber.log.Timber.d("Message -> " + response.message());
                    result.postValue(paymentInitializerResponse);
                }

                public void onFailure(final Call<PaymentConfirmationResponse> call, Throwable t)  {
                    // On a network or conversion failure, only the message is set, and
                    // getLocalizedMessage may itself be null.
                    PaymentConfirmationResponse response = new PaymentConfirmationResponse();
                    response.setResponseMSG(t.getLocalizedMessage());
                    result.postValue(response);
                }

            });
        }

    }

    public static final ConfirmPaymentRepository getInstance() {
        return ConfirmPaymentRepository.instance;
    }

    private PaymentConfirmationParam buildParam(int tokenNo, int pinNo, final String publicKey, int paymentGateway) {
        // The setters act on the object returned by getStatic(), not on the freshly constructed
        // instance.
        PaymentConfirmationParam param = (new PaymentConfirmationParam()).getStatic();
        param.setOtp(tokenNo);
        param.setPinNo(pinNo);
        param.setPublicKey(publicKey);
        param.setPaymentGateway(paymentGateway);

        // Only the gateway id is logged, not the PIN or public key.
        timber.log.Timber.d("Confirm Param -> built for gateway " + paymentGateway);
        return param;
    }


    public static final class Factory {
        /**
         * Returns the stored instance when one is set, otherwise a new repository.
         */
        public final ConfirmPaymentRepository provide() {
            ConfirmPaymentRepository existing = ConfirmPaymentRepository.getInstance();
            return existing != null ? existing : new ConfirmPaymentRepository();
        }

        private Factory() {
        }
    }
}
