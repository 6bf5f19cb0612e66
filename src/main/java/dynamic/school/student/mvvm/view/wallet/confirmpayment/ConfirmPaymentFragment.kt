/*
 * Collects a payment PIN and OTP, checks them, and sends them to ConfirmPaymentViewModel with the
 * key and gateway held by the shared WalletViewModel. The host must call setListener and
 * setWalletViewModel first, or the lateinit fields throw when the button is pressed or a result
 * arrives. Views are bound in onViewCreated, before onActivityCreated adds the observer and click
 * handler. Each result closes the progress dialog and goes to the listener as a success flag and
 * message.
 */
package dynamic.school.student.mvvm.view.wallet.confirmpayment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import dynamic.school.eisJanNep.R
import dynamic.school.student.mvvm.model.wallet.response.PaymentConfirmationResponse
import dynamic.school.student.mvvm.view.wallet.WalletActivity
import dynamic.school.student.mvvm.view.wallet.WalletViewModel
import org.json.JSONObject
import java.util.regex.Pattern

class ConfirmPaymentFragment : Fragment() {
    companion object {
        private var instance: ConfirmPaymentFragment? = null
        fun getOrCreate(): ConfirmPaymentFragment {
            return instance ?: ConfirmPaymentFragment()
        }
    }

    private val viewModel: ConfirmPaymentViewModel by lazy { ViewModelProvider(this).get(ConfirmPaymentViewModel::class.java) }
    /**
     * Receives every outcome, including a null response, so it must be set before any payment is
     * submitted.
     */
    private lateinit var listener: PaymentResultListener
    private lateinit var walletViewModel: WalletViewModel

    private lateinit var etOtp: EditText
    private lateinit var etPin: EditText
    private lateinit var tilOtp: TextInputLayout
    private lateinit var tilPin: TextInputLayout
    private lateinit var btnConfirmPayment: Button

    private lateinit var progressDialog: ProgressDialog

    fun setListener(listener: PaymentResultListener) {
        this.listener = listener
    }

    fun setWalletViewModel(viewModel: WalletViewModel) {
        this.walletViewModel = viewModel
    }

    /**
     * Turning the error state off clears the message from the previous attempt; setting error
     * again turns it back on.
     */
    private fun TextInputLayout.hasError() = this.isErrorEnabled
    private fun TextInputLayout.clearError() {
        this.isErrorEnabled = false
    }

    private fun bindViews(view: View) {
        tilOtp = view.findViewById(R.id.til_otp)
        etOtp = view.findViewById(R.id.et_otp)
        tilPin = view.findViewById(R.id.til_pin_confirm_payment)
        etPin = view.findViewById(R.id.et_pin_confirm_payment)
        btnConfirmPayment = view.findViewById(R.id.btn_confirm_payment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressDialog = ProgressDialog(context)

        val rootActivity = activity as WalletActivity

        rootActivity.supportActionBar?.title = "Confirm Payment Details"

        observeResponse()
        setupListeners()
    }

    private fun clearErrors() {
        if (tilOtp.hasError()) tilOtp.clearError()
        if (tilPin.hasError()) tilPin.clearError()
    }

    /**
     * Needs exactly six digits: "123456" passes, while "12345" and "12a456" fail.
     */
    private fun isValidOtp(otp: String): Boolean {
        val pattern = Pattern.matches("[0-9]+", otp)
        return pattern && otp.length == 6
    }

    /**
     * Needs exactly four digits, so "0123" passes but "123" does not.
     */
    private fun isValidPin(pin: String): Boolean {
        val pattern = Pattern.matches("[0-9]+", pin)
        return pattern && pin.length == 4
    }

    private fun isPinInvalid(pin: String) = !isValidPin(pin)

    private fun isOtpInvalid(otp: String) = !isValidOtp(otp)

    /**
     * Both fields are checked before returning, so a bad PIN and a bad OTP show their errors
     * together; nothing is sent unless both pass.
     */
    private fun setupListeners() {
        btnConfirmPayment.setOnClickListener {
            clearErrors()
            var isValid = true

            val pin = etPin.text.toString().trim()
            if (isPinInvalid(pin)) {
                isValid = false
                tilPin.error = "Invalid PIN"
            }

            val otp = etOtp.text.toString().trim()
            if (isOtpInvalid(otp)) {
                isValid = false
                tilOtp.error = "Invalid OTP"
            }

            if (isValid) {
                showProgress()
                submitPayment(pin, otp)
            }
        }
    }

    private fun showProgress() {
        progressDialog.setMessage("Processing")
        // Not cancelable, so the dialog stays until observeResponse dismisses it on a result.
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    // The view model takes the OTP before the PIN.
    private fun submitPayment(pin: String, otp: String) {
        // The inputs have already passed the digit checks, so toInt cannot throw here; leading
        // zeros are lost, so PIN "0123" is sent as 123.
        viewModel.confirmPayment(otp.toIntOrZero(), pin.toIntOrZero(), walletViewModel.publicKey, walletViewModel.selectedGateway)
    }

    private fun dismissProgress() {
        progressDialog.dismiss()
    }

    private fun observeResponse() {
        // Tied to viewLifecycleOwner, so results reach this view only while it exists.
        viewModel.result.observe(viewLifecycleOwner, Observer { response ->
            dismissProgress()

            if (response != null) {
                // Only an explicit false counts as failure; a null isSuccess takes the success
                // path.
                if (response.isSuccess == false) {
                    val detail = extractDetail(response)
                    listener.onResult(false, detail)
                    return@Observer
                }
                timber.log.Timber.d("Payment Confirmation Response -> $response")
                listener.onResult(true, response.responseMSG ?: "")
            } else {
                listener.onResult(false, "No data received from server")
            }
        })
    }

    /**
     * Reads responseMSG as JSON and returns its "detail" field, so {"detail":"Low balance"} gives
     * "Low balance". A null message becomes "", and that, non-JSON text or a missing key all throw
     * and return the fixed text.
     */
    private fun extractDetail(response: PaymentConfirmationResponse): String {
        val responseMSG = response.responseMSG ?: ""
        return try {
            JSONObject(responseMSG).getString("detail")
        } catch (e: Exception) {
            "The payment was not confirmed."
        }
    }

    interface PaymentResultListener {
        fun onResult(success: Boolean, message: String)
    }

    /**
     * Empty text gives 0 instead of throwing; other non-digit text still throws.
     */
    private fun String.toIntOrZero() = if (isEmpty()) 0 else toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_payment, container, false)
    }

    private var viewCache: HashMap<Any?, Any?>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class has torn down its view state.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onActivityCreated, so the fields are set before setupListeners uses them.
        bindViews(view)
    }
}
