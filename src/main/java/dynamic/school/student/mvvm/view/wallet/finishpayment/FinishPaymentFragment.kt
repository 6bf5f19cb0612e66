/*
 * Shows the outcome of a wallet payment and lets the user close the screen. onViewCreated binds
 * the message label and finish button, then onActivityCreated picks the text from the
 * WalletViewModel passed in through setViewModel and wires the button to finish the host activity.
 * The view model is handed in from outside, so setViewModel must run before onActivityCreated.
 * updateMessage can refresh the label later from the same view model.
 */
package dynamic.school.student.mvvm.view.wallet.finishpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import dynamic.school.eisJanNep.R
import dynamic.school.student.mvvm.view.wallet.WalletActivity
import dynamic.school.student.mvvm.view.wallet.WalletViewModel

class FinishPaymentFragment : Fragment() {

    companion object Factory {
        private var instance: FinishPaymentFragment? = null
        fun getOrCreate(): FinishPaymentFragment = instance ?: FinishPaymentFragment()
    }

    private lateinit var messageView: TextView
    private lateinit var finishButton: Button
    private lateinit var viewModel: WalletViewModel

    /**
     * Relies on onViewCreated having bound both views and on setViewModel having run, since
     * reading an unset lateinit field throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as WalletActivity).supportActionBar?.setTitle("Result")
        val message = when {
            viewModel.isSuccess -> "Transaction Successful"
            else -> viewModel.responseMessage
        }
        timber.log.Timber.d("Payment Gateway -> $message")
        messageView.text =  message
        bindFinishButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finish_payment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun bindFinishButton() {
        finishButton.setOnClickListener {
            activity?.finish()
        }
    }

    fun setViewModel(viewModel: WalletViewModel) {
        this.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageView = view.findViewById(R.id.tv_message)
        finishButton = view.findViewById(R.id.btn_finish_payment)
    }

    /**
     * Uses the same message choice as onActivityCreated and needs the view to be bound first.
     */
    fun updateMessage() {
        val message = when {
            viewModel.isSuccess -> "Transaction Successful"
            else -> viewModel.responseMessage
        }
        timber.log.Timber.d("Payment Gateway -> $message")
        messageView.text = message
    }

}
