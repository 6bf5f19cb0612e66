/*
 * Holds the state the payment pages share: chosen gateway, public key, server response message and
 * success flag. It has only getters and setters; the wallet dialog's listeners write to it and
 * hand the same instance to the pages.
 */
package dynamic.school.student.mvvm.view.wallet;

import androidx.lifecycle.ViewModel;

public final class WalletViewModel extends ViewModel {
    private final int unsetValue;
    private boolean success;
    private int selectedGateway;
    private String publicKey;
    private String responseMessage;

    public final int getSelectedGateway() {
        return this.selectedGateway;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getResponseMessage() {
        return this.responseMessage;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public final void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public WalletViewModel() {
        // -1 marks that no gateway has been chosen yet. The strings start empty rather than null,
        // so a blank check on publicKey works before any response is stored.
        this.unsetValue = -1;
        this.selectedGateway = this.unsetValue;
        this.publicKey = "";
        this.responseMessage = "";
    }

    public final void setSelectedGateway(int selectedGateway) {
        this.selectedGateway = selectedGateway;
    }
}
