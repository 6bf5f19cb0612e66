/*
 * Lists the month-wise fee rows passed to newInstance in a RecyclerView built in code, with no
 * layout file.
 */
package dynamic.school.student.mvvm.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.student.adapter.MonthlyFeeAdapter
import dynamic.school.student.mvvm.model.feeDetails.MonthlyFeeColl

/** Month-wise fees of the fee summary (FeeDetailsFragment's card), one row per month. */
class MonthlyFeeShowFragment : Fragment() {

    companion object {
        fun newInstance(monthlyFees: List<MonthlyFeeColl>): MonthlyFeeShowFragment =
            MonthlyFeeShowFragment().apply { arguments = Bundle().apply { putSerializable("monthly_fees", ArrayList(monthlyFees)) } }
    }

    @Suppress("UNCHECKED_CAST")
    private val monthlyFees get() = requireArguments().getSerializable("monthly_fees") as List<MonthlyFeeColl>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = MonthlyFeeAdapter(monthlyFees)
        }
}
