/*
 * Passes payment confirmation requests to ConfirmPaymentRepository and exposes that repository's
 * result as read-only LiveData.
 */
package dynamic.school.student.mvvm.view.wallet.confirmpayment;

import androidx.lifecycle.LiveData;

import dynamic.school.common.base.AdministratorViewModel;
import dynamic.school.student.mvvm.model.wallet.response.PaymentConfirmationResponse;

public final class ConfirmPaymentViewModel extends AdministratorViewModel {

    private final ConfirmPaymentRepository repository = ConfirmPaymentRepository.factory.provide();

    public final void confirmPayment(int tokenNo, int pinNO, final String publicKey, int paymentGateway) {
        repository.confirmPayment(tokenNo, pinNO, publicKey, paymentGateway);
    }

    /**
     * Returns the repository's own LiveData, so confirmations started through any holder of the
     * same repository show up here.
     */
    public final LiveData<PaymentConfirmationResponse> getResult() {
        return repository.getResult();
    }
}
