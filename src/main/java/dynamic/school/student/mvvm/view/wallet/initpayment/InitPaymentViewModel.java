/*
 * Forwards payment initiation to InitPaymentRepository and exposes its result as read-only
 * LiveData.
 */
package dynamic.school.student.mvvm.view.wallet.initpayment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.common.base.AdministratorViewModel;
import dynamic.school.student.mvvm.model.wallet.response.InitPaymentResponse;

public final class InitPaymentViewModel extends AdministratorViewModel {

    private final InitPaymentRepository repository = InitPaymentRepository.factory.provide();

    /**
     * The repository's LiveData is captured once, at construction. Because it is the same object
     * the callbacks post to, later results reach observers of getResult.
     */
    private final MutableLiveData<InitPaymentResponse> result = repository.getResult();

    public final void initPayment(String mobileNumber, int amount, int pinNO, int paymentGateway) {
        repository.initPayment(mobileNumber, amount, pinNO, paymentGateway);
    }

    public final LiveData<InitPaymentResponse> getResult() {
        return result;
    }
}
