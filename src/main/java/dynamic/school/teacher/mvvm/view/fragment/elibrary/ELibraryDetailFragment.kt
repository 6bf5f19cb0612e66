/*
 * Shows the e-library entries of one type for the logged-in employee, and shows a blocking dialog
 * and toasts while a file downloads. newInstance stores the type id and name in the arguments.
 * onViewCreated builds the list and reads the employee id. onActivityCreated runs after it: it
 * reads the arguments, titles the action bar and starts observing the view model's list. The
 * download callbacks then show and dismiss the dialog that onActivityCreated creates.
 */
package dynamic.school.teacher.mvvm.view.fragment.elibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dynamic.school.customview.LoadingAlertDialog
import dynamic.school.adapter.ELibraryAdapter
import dynamic.school.viewmodel2.ELibraryViewModel
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ui.ELibraryUi
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity
import dynamic.school.utils.FileDownloader
import dynamic.school.utils.PreferenceStore

import f.b.a
import f.b.j_2

class ELibraryDetailFragment : Fragment(), FileDownloader.DownloadListener {

    companion object Factory {
        /**
         * Example: newInstance(3, "Notes") stores type_id 3 and type_name "Notes".
         * onActivityCreated reads them back, queries type 3 and titles the action bar "Notes".
         */
        fun newInstance(
            typeId: Int,
            eLibraryTypeName: String
        ) = ELibraryDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("type_id", typeId)
                putString("type_name", eLibraryTypeName)
            }
        }
    }

    /**
     * Set in onViewCreated, before onActivityCreated uses it for the query.
     */
    private var employeeId: Int = 0
    private var typeId = 0
    private var typeName = ""
    private lateinit var viewModel: ELibraryViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var eLibraryDetailAdapter: ELibraryAdapter
    private lateinit var progressBar: ProgressBar
    private lateinit var noDataFound: TextView
    /**
     * Created only in onActivityCreated. onDownloadStart, onError and onComplete throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    lateinit var loadingAlertDialog: LoadingAlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        employeeId = PreferenceStore(view.context).getIntPref("employee_id")

        recyclerView = view.findViewById(R.id.eLibrary_types_recycler)
        // The adapter receives this fragment, which implements FileDownloader.DownloadListener.
        eLibraryDetailAdapter = ELibraryAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = eLibraryDetailAdapter


        progressBar = view.findViewById(R.id.eLibrary_progressBar)

        noDataFound = view.findViewById(R.id.eLibrary_no_data_found)
        noDataFound.text = "No Data Available"

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the arguments are missing, the type falls back to 0 and the title to an empty string.
        typeId = arguments?.getInt("type_id") ?: 0
        typeName = arguments?.getString("type_name") ?: ""
        (activity as TeacherDashboardActivity).supportActionBar?.title = typeName
        viewModel = ViewModelProvider(this).get(ELibraryViewModel::class.java)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. employeeId
        // is already set here because onViewCreated ran first.
        viewModel.getELibrary2(employeeId, typeId).observe(viewLifecycleOwner, dataObserver)
        loadingAlertDialog = LoadingAlertDialog.newInstance("Download In Progress", "Downloading file ")
        // Non-cancelable, so back presses and outside touches do not close it. In this class only
        // onError and onComplete dismiss it.
        loadingAlertDialog.isCancelable = false
    }

    /**
     * showLoading is replaced in the same call by showContent or showEmpty. The visible state
     * therefore depends only on whether data is null or empty.
     */
    private val dataObserver = Observer<List<ELibraryUi>> { data ->
        showLoading()

        if (data != null && data.isNotEmpty()) {
            showContent()
            eLibraryDetailAdapter.setItems(data)
        } else {
            showEmpty()
        }

    }

    private fun showContent() {
        noDataFound.visibility = View.GONE
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        recyclerView.visibility = View.GONE
        progressBar.visibility = View.GONE
        noDataFound.visibility = View.VISIBLE
    }

    private fun showLoading() {
        recyclerView.visibility = View.GONE
        noDataFound.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_teacher_elibrary, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onProgress(progress: j_2) {

    }

    /**
     * Dismisses the dialog first. If the fragment is detached and context is null, it returns
     * before showing the toast.
     */
    override fun onError(error: a?) {
        loadingAlertDialog.dismissDialog()
        Toast.makeText(
            context ?: return,
            "An error occurred : " + error?.c(),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Public, not an override. Shows the dialog through childFragmentManager, using this
     * fragment's tag.
     */
    fun onDownloadStart() {
        loadingAlertDialog.show(
            childFragmentManager,
            tag
        )
    }

    /**
     * Same order as onError: the dialog closes even when no context is left for the toast.
     */
    override fun onComplete() {
        loadingAlertDialog.dismissDialog()
        Toast.makeText(
            context ?: return,
            "Download complete.",
            Toast.LENGTH_LONG
        ).show()
    }

}
