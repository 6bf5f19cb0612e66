/*
 * Collects a mobile number, amount and PIN for a wallet payment, validates them, and asks
 * InitPaymentViewModel to start the payment through the gateway chosen in a shared
 * WalletViewModel. onViewCreated binds the views, then onActivityCreated creates the progress
 * dialog, starts observing the result and wires the Next button. A valid click shows a blocking
 * progress dialog and calls submitPayment. Each result emission dismisses the dialog and reports
 * to the PaymentListener either the returned public key or an error message. The host must call
 * setListener and setViewModel before a result arrives or Next is pressed.
 */
package dynamic.school.student.mvvm.view.wallet.initpayment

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
import dynamic.school.student.mvvm.model.wallet.response.InitPaymentResponse
import dynamic.school.student.mvvm.view.wallet.WalletActivity
import dynamic.school.student.mvvm.view.wallet.WalletViewModel
import dynamic.school.student.mvvm.view.wallet.confirmpayment.ConfirmPaymentFragment
import dynamic.school.student.mvvm.view.wallet.finishpayment.FinishPaymentFragment
import java.util.regex.Pattern
import org.json.JSONObject

class InitPaymentFragment : Fragment() {

    companion object Factory {
        private var instance: InitPaymentFragment? = null
        fun getInstance(): InitPaymentFragment? = instance
        fun getOrCreate(): InitPaymentFragment = getInstance() ?: InitPaymentFragment()
    }

    /**
     * On success publicKey is filled and errorMessage is empty; on failure it is the reverse, so
     * the receiver can tell them apart by which string is empty.
     */
    interface PaymentListener {
        fun onPaymentResult(publicKey: String, errorMessage: String)
    }

    private lateinit var mobileNumberLayout: TextInputLayout
    private lateinit var mobileNumberInput: EditText
    private lateinit var amountLayout: TextInputLayout
    private lateinit var amountInput: EditText
    private lateinit var pinLayout: TextInputLayout
    private lateinit var pinInput: EditText
    private lateinit var nextButton: Button
    private lateinit var progressDialog: ProgressDialog
    private lateinit var listener: PaymentListener
    private lateinit var walletViewModel: WalletViewModel

    /**
     * Scoped to this fragment, separate from the shared walletViewModel, and first created when
     * observeResponse reads it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(InitPaymentViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressDialog = ProgressDialog(context)
        (activity as WalletActivity).supportActionBar?.setTitle("Payment Details")
        observeResponse()
        bindNextButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = inflater.inflate(R.layout.fragment_init_payment, container, false)


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindNextButton() {
        nextButton.setOnClickListener {
            // Old errors are cleared first, and all three checks run even after one fails, so
            // every bad field shows its error on the same click.
            clearInputErrors()

            var validEntry = true

            val pin = pinInput.text.toString().trim()

            if (isPinInvalid(pin)) {
                pinLayout.error = "Invalid PIN"
                validEntry = false
            }

            // The PIN goes through toAmount, so it is sent as an Int and leading zeros are lost,
            // e.g. 0420 becomes 420; it is only sent when the PIN check above passed.
            val jomPin = toAmount(pin)
            // Empty or non-numeric text becomes 0, which then fails the range check, e.g. abc
            // gives 0.
            val amount = toAmount(amountInput.text.toString().trim())

            if (isAmountOutOfRange(amount)) {
                amountLayout.error = "Amount must be between 10 and 10000"
                validEntry = false
            }

            val mobileEntry = mobileNumberInput.text.toString().trim()

            if (isMobileInvalid(mobileEntry)) {
                mobileNumberLayout.error = "Please Enter a Valid Mobile Number"
                validEntry = false
            }

            if (validEntry) {
                showProgress()
                submitPayment(mobileEntry, amount, jomPin)
            }

        }
    }


    private fun isMobileInvalid(mobileEntry: String) = !isValidMobile(mobileEntry)

    /**
     * Only lengths 10 and 13 go on to the pattern check; any other length fails at once.
     */
    private fun isValidMobile(mobileEntry: String): Boolean {
        return if (mobileEntry.length == 13 || mobileEntry.length == 10) {
            isValidMobileInput(mobileEntry)
        } else {
            false
        }
    }

    private fun isValidMobileInput(mobileEntry: String): Boolean {
        // A 13-character entry loses its first three characters and the rest must still match,
        // e.g. 1231234567890 leaves 1234567890; a 10-character entry is checked whole.
        val mobile = if (mobileEntry.length == 13) {
            getMobilePrefix(mobileEntry)
        } else mobileEntry
        return matchesMobilePattern(mobile)
    }

    private fun matchesMobilePattern(mobileEntry: String): Boolean {
        // Ten digits, the first of them not zero.
        val pattern = "[1-9][0-9]{9}"
        return Pattern.matches(pattern, mobileEntry)
    }

    // Drops the first three characters of the entry
    private fun getMobilePrefix(mobileEntry: String): String {
        val mobile = mobileEntry.removeRange(startIndex = 0, endIndex = 3)
        timber.log.Timber.d("Mob -> ${mobile}")
        return mobile
    }

    private fun isPinInvalid(pinEntry: String) = !isValidPin(pinEntry)

    private fun isValidPin(pinEntry: String): Boolean {
        // Exactly four digits; the caller has already trimmed the entry.
        return Pattern.matches("[0-9]{4}", pinEntry)
    }

    private fun clearInputErrors() {
        if (hasError(mobileNumberLayout)) {
            clearLayoutError(mobileNumberLayout)
        }

        if (hasError(amountLayout)) {
            clearLayoutError(amountLayout)
        }

        if (hasError(pinLayout)) {
            clearLayoutError(pinLayout)
        }
    }

    private fun hasError(layout: TextInputLayout): Boolean {
        return layout.isErrorEnabled
    }

    /**
     * Turning error display off hides the old message; assigning error again later turns it back
     * on.
     */
    private fun clearLayoutError(layout: TextInputLayout) {
        layout.isErrorEnabled = false
    }

    private fun toAmount(stringAmount: String): Int {
        return if (stringAmount.isNotEmpty()) {
            stringAmount.toIntOrNull() ?: 0
        } else {
            0
        }
    }

    private fun isAmountOutOfRange(amount: Int) = !isAmountInRange(amount)


    private fun isAmountInRange(amount: Int): Boolean {
        // Both ends are inclusive: 10 and 10000 pass, 9 and 10001 fail.
        return amount in 10..10000
    }

    private fun submitPayment(mobileNumber: String, amount: Int, pin: Int) {

        // walletViewModel must have been set through setViewModel before this runs.
        val gateway = walletViewModel.getSelectedGateway()

        viewModel.initPayment(mobileNumber, amount, pin, gateway)
    }

    private fun showProgress() {
        progressDialog.setMessage("Processing")
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    private fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    private fun observeResponse() {
        // Bound to the view lifecycle, so observation stops once the view is destroyed; the dialog
        // is dismissed on every emission, including null.
        viewModel.result.observe(viewLifecycleOwner, Observer {

            dismissProgressDialog()

            it?.let {
                // A failed response takes the error path and returns early; a null response skips
                // the let block and gets the fixed no-data message.
                if (!it.isSuccess) {
                    val errorMessage = parseErrorMessage(it)
                    showFinishScreen(errorMessage)
                    return@Observer
                }
                timber.log.Timber.d("Payment Response -> $it")
                // On success, responseValues is passed on as the public key.
                val publicKey = it.responseValues
                showConfirmScreen(publicKey)
            } ?: showFinishScreen("No data received from server")
        })
    }

    private fun parseErrorMessage(it: InitPaymentResponse): String {
        val DEFAULT_ERROR_MESSAGE = "An unknown error ocurred. Error details not returned by server."
        val responseMessage = it.responseMsg
        // Expects responseMsg to be a JSON object with a detail string, e.g. {"detail":"Low
        // balance"} gives Low balance; anything that fails to parse or lacks that key falls back
        // to the default.
        return try {
            JSONObject(responseMessage).getString("detail")
        } catch (e: Exception) {
            DEFAULT_ERROR_MESSAGE
        }
    }

    private fun showFinishScreen(message: String) {
        // listener is lateinit, so setListener must have run before any result is shown.
        val finishFragment = FinishPaymentFragment.getOrCreate()
        val finishPaymentArgs = Bundle()
        finishPaymentArgs.putString("finish_payment_message", message)
        finishFragment.arguments = finishPaymentArgs
        listener.onPaymentResult("", message)
    }

    private fun showConfirmScreen(publicKey: String) {
        val confirmFragment = ConfirmPaymentFragment.getOrCreate()
        val confirmPaymentArgs = Bundle()
        confirmPaymentArgs.putString("payment_public_key", publicKey)
        confirmFragment.arguments = confirmPaymentArgs
        listener.onPaymentResult(publicKey, "")
    }

    private fun bindViews(view: View) {
        mobileNumberInput = view.findViewById(R.id.et_mobile_number)
        mobileNumberLayout = view.findViewById(R.id.til_mobile_number)
        amountLayout = view.findViewById(R.id.til_amount)
        amountInput = view.findViewById(R.id.et_amount)
        pinLayout = view.findViewById(R.id.til_pin)
        pinInput = view.findViewById(R.id.et_pin)
        nextButton = view.findViewById(R.id.btn_next)
    }

    fun setListener(listener: PaymentListener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: WalletViewModel) {
        walletViewModel = viewModel
    }
}
