/*
 * Starts a wallet payment by sending mobile number, amount, PIN and gateway id to the student
 * network client. initPayment builds the parameter, gets the client and enqueues the call
 * asynchronously. Both callbacks post into one LiveData, so observers receive either the server
 * body or a locally built failure response. Callers obtain the repository through the static
 * factory.
 */
package dynamic.school.student.mvvm.view.wallet.initpayment;

import androidx.lifecycle.MutableLiveData;

import dynamic.school.common.base.StudentNetworkBase;
import dynamic.school.student.mvvm.model.wallet.param.PutPaymentParam;
import dynamic.school.student.mvvm.model.wallet.response.InitPaymentResponse;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InitPaymentRepository extends StudentNetworkBase {

    private static InitPaymentRepository instance;
    public static final Factory factory = new Factory();

    private final MutableLiveData<InitPaymentResponse> result = new MutableLiveData<>();

    public MutableLiveData<InitPaymentResponse> getResult() {
        return result;
    }

    private InitPaymentRepository() {
    }

    /**
     * When getStudentClient returns null, nothing is enqueued and result is not updated.
     */
    public final void initPayment(String mobileNumber, int amount, int pinNO, int paymentGateway) {
        PutPaymentParam param = buildParam(mobileNumber, amount, pinNO, paymentGateway);
        MyNetworkClient client = getStudentClient();
        final Call<InitPaymentResponse> call = client != null ? client.putPayment((param)) : null;
        if (call != null) {
            call.enqueue(new Callback<InitPaymentResponse>() {
                public void onResponse(final Call<InitPaymentResponse> call, Response<InitPaymentResponse> response)  {
                    // For non-2xx responses Retrofit gives a null body, which is posted unchanged.
                    final InitPaymentResponse paymentInitializerResponse = response.body();
                    result.postValue(paymentInitializerResponse);
                }

                public void onFailure(final Call<InitPaymentResponse> call, Throwable t)  {
                    timber.log.Timber.e(t, "we have a situation : ");
                    // A null message is replaced by an empty string, so the failure response
                    // always carries a non-null message.
                    String message = t.getLocalizedMessage();
                    if (message == null) {
                        message = "";
                    }

                    // The failure is represented by the message together with false and an empty
                    // string.
                    InitPaymentResponse response = new InitPaymentResponse(message, false, "");
                    result.postValue(response);
                }

            });
        }

    }

    public static final InitPaymentRepository getInstance() {
        return InitPaymentRepository.instance;
    }

    private PutPaymentParam buildParam(String mobileNumber, int amount, int pinNO, int paymentGateway) {
        // Values are set on the object returned by getStatic(), not on the new instance.
        PutPaymentParam param = (new PutPaymentParam()).getStatic();
        param.setMobileNo(mobileNumber);
        param.setPinNo(pinNO);
        param.setPaymentGateWay(paymentGateway);
        param.setAmount(amount);
        return param;
    }



    public static final class Factory {
        /**
         * Returns the stored instance if set, otherwise constructs a new repository.
         */
        public final InitPaymentRepository provide() {
            InitPaymentRepository existing = InitPaymentRepository.getInstance();
            return existing != null ? existing : new InitPaymentRepository();
        }

        private Factory() {
        }
    }
}
