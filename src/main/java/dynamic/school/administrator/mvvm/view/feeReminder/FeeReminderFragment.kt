/*
 * Shows a list of students' fee reminders for the administrator and lets them filter, sort and
 * search it, then send an SMS or notification to the students selected in the list. The fetch is
 * started in onActivityCreated, and the LiveData observer rebuilds the adapter each time data
 * arrives, keeping an unfiltered copy in feeReminders. The radio group, sort dialogs and search
 * box all work on that adapter, and each first checks that it has been built. Sending goes through
 * two dialogs: a choice dialog sets the action, then a compose dialog validates the text and
 * passes the selected items to the view model.
 */
package dynamic.school.administrator.mvvm.view.feeReminder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SearchView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderRequest
import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderResponse
import dynamic.school.administrator.mvvm.view.AdministratorActivity
import dynamic.school.customview.pwchange.ApiResponse
import dynamic.school.eisJanNep.R
import dynamic.school.utils.PreferenceStore
import dynamic.school.utils.dialog.DialogAnimation
import dynamic.school.utils.dialog.DialogBuilder


class FeeReminderFragment : Fragment(), View.OnClickListener {

    private lateinit var viewModel: FeeReminderViewModel
    /**
     * Index into sortOrderLabels; applySort turns 0 into true and any other value into false for
     * the adapter's sort methods.
     */
    private var sortOrder: Int = 0
    /**
     * Index into columnLabels that picks the sort key in applySort: 0 name, 1 class, 2 roll
     * number, 3 due amount.
     */
    private var sortOption: Int = 0
    private lateinit var adapter: FeeReminderAdapter

    /**
     * Replaced in onViewCreated by localized strings, whose order must stay in step with the
     * indices used in applySort.
     */
    private var columnLabels: Array<String> = arrayOf("Name", "Class", "Roll No.", "Dues Amount")
    private var sortOrderLabels: Array<String> = arrayOf("Ascending", "Descending")
    private lateinit var radioGroup: RadioGroup
    private lateinit var recyclerView: RecyclerView
    /**
     * Unfiltered copy of the last fetched list; applyFilter always filters from this, so switching
     * filters never loses rows.
     */
    private lateinit var feeReminders: ArrayList<FeeReminderResponse>
    private lateinit var allRadioButton: RadioButton
    private lateinit var floatingSendButton: FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fee_reminder_fragment, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items already in the menu so only this fragment's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.fragment_fee_reminder, menu)
        val filterMenuItem = menu.findItem(R.id.action_search)
        val context: Context? = this.context
        // Requires the host to be AdministratorActivity; the cast throws otherwise.
        val supportActionBar: ActionBar? = (context as AdministratorActivity).supportActionBar
        val themedContext = supportActionBar?.themedContext

        val searchView = SearchView(themedContext)
        MenuItemCompat.setActionView(filterMenuItem, searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing can happen before the first response builds the adapter, so the query is
                // ignored until then.
                if (::adapter.isInitialized) adapter.getFilter().filter(newText)
                return false
            }

        })


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortOrderLabels = arrayOf(
                getString(R.string.ascending),
                getString(R.string.descending)
        )

        columnLabels = arrayOf(
                getString(R.string.label_profile_name),
                getString(R.string.label_class),
                getString(R.string.roll_number),
                getString(R.string.due_amount)
        )
        allRadioButton = view.findViewById(R.id.frf_all)
        radioGroup = view.findViewById(R.id.frf_radio_group)
        recyclerView = view.findViewById(R.id.recycler_view)
        feeReminders = ArrayList()
        floatingSendButton = view.findViewById(R.id.frf_floatingSendButton)
        floatingSendButton.setOnClickListener(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(FeeReminderViewModel::class.java)

        val sharedPref = PreferenceStore(context)

        val request = FeeReminderRequest().apply {
            passKey = "PASS_KEY_PLACEHOLDER"
            userId = sharedPref.getIntPref("user_id")
        }

        // Runs on each emission, including those from swipe-to-refresh, and hides the progress bar
        // whether or not data came back.
        val data = Observer<List<FeeReminderResponse>> {
            requireView().findViewById<View>(R.id.progressbar).visibility = View.GONE
            if (it.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.empty_layout).visibility = View.VISIBLE
            } else {
                radioGroup.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                feeReminders.clear()
                feeReminders.addAll(it!!)
                recyclerView.layoutManager = LinearLayoutManager(context)

                // A new adapter per emission; the current radio choice and sort are re-applied
                // below, so a refresh keeps the user's filter and order.
                adapter = FeeReminderAdapter(it)

                recyclerView.adapter = adapter

                applyFilter(radioGroup.checkedRadioButtonId)
                applySort()
            }
        }

        viewModel.fetchFeeReminder(request).observe(viewLifecycleOwner, data)
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.let { swipeRefreshLayout ->
            swipeRefreshLayout.setOnRefreshListener {
                // Fetches again and observes the new LiveData with the same observer; the spinner
                // is turned off at once, not when data arrives.
                viewModel.fetchFeeReminder(request).observe(viewLifecycleOwner, data)
                swipeRefreshLayout.isRefreshing = false

            }
        }
        // Set before the listener below is attached, so it triggers no applyFilter call; the
        // observer reads this choice through checkedRadioButtonId.
        allRadioButton.isChecked = true;

        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                applyFilter(checkedId)

            }

        })
    }

    /**
     * Example: choosing frf_left calls filterList(true, feeReminders) and then re-sorts with the
     * current sortOption. Any other id returns early without sorting.
     */
    private fun applyFilter(checkedId: Int) {
        if (!::adapter.isInitialized) return
        when (checkedId) {
            R.id.frf_all -> adapter.filterList(false, feeReminders)
            R.id.frf_left -> adapter.filterList(true, feeReminders)
            else -> return
        }
        applySort()
    }

    private fun applySort() {
        if (!::adapter.isInitialized) return
        // Example: sortOrder 0, the first label (ascending), passes true; 1 passes false.
        val sortOrder: Boolean = this.sortOrder == 0
        when (sortOption) {
            0 -> adapter.sortByName(sortOrder)
            1 -> adapter.sortByClass(sortOrder)
            2 -> adapter.sortByRollNo(sortOrder)
            3 -> adapter.sortByDueAmount(sortOrder)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item?.itemId == R.id.action_sort) {
            // The outer dialog picks the column and its "type" button opens a second dialog that
            // picks the order. Taps on either list write sortOption or sortOrder at once, so
            // cancelling does not undo a choice; only OK re-sorts.
            MaterialAlertDialogBuilder(requireContext())
                    .setTitle(resources.getString(R.string.sort_by))
                    .setNeutralButton(resources.getString(R.string.action_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(resources.getString(R.string.type)) { dialogInterface, i ->
                        MaterialAlertDialogBuilder(requireContext())
                                .setTitle(resources.getString(R.string.sort_by))
                                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                                    applySort()
                                }
                                .setSingleChoiceItems(sortOrderLabels, sortOrder) { dialog, which ->
                                    sortOrder = which
                                }
                                .show()
                    }
                    .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, which ->
                        applySort()
                        dialogInterface.dismiss()
                    }
                    .setSingleChoiceItems(columnLabels, sortOption) { dialog, which ->
                        sortOption = which
                    }
                    .show()
        }
        // Returns the superclass result even after handling the sort item.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Does nothing when detached or before any data has loaded, since the selected items come
        // from the adapter.
        val context = context ?: return
        if (!::adapter.isInitialized) return

        // Set by the choice dialog's listeners before the compose dialog is shown, then read by
        // the send button.
        var action: Int = 0 // 1 -> Send SMS // 2 -> Send Notification

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The compose dialog closes only through the cancel button or after a send that passes
        // validation.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.sms_notification_custom_dialog);

        val subjectEdit: EditText = dialog.findViewById(R.id.sncd_editSubject)
        val messageEdit: EditText = dialog.findViewById(R.id.sncd_editMessage)
        val sendButton: Button = dialog.findViewById(R.id.sncd_btnSend)
        val cancelButton: Button = dialog.findViewById(R.id.sncd_btnCancel)

        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (action) {
                    1 -> {
                        // For SMS both message and subject must hold text; the error is shown on
                        // the message field either way and the dialog stays open.
                        if (messageEdit.text.toString().isBlank() && messageEdit.text.toString().length == 0 || subjectEdit.text.toString().isBlank() && subjectEdit.text.toString().length == 0) {
                            messageEdit.error = getString(R.string.error_message)
                            return
                        } else {
                            // Writes the typed message and subject into each selected item before
                            // they are handed to sendSms.
                            val smsList = adapter.getSelectedItems()
                            for (sms in smsList) {
                                sms.msg = messageEdit.text.toString()
                                sms.subject = subjectEdit.text.toString()
                            }
                            // Only a successful response is reported, as a toast with the server's
                            // message; failures pass silently.
                            val callBack = Observer<ApiResponse> {
                                if (it.isSuccess) {
                                    val toast = Toast.makeText(requireActivity(), it.responseMSG, Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }
                            // Observed with the fragment itself, not its view lifecycle, so the
                            // callback can still run after the view is gone.
                            viewModel.sendSms(adapter.getSelectedItems()).observe(this@FeeReminderFragment, callBack)
                        }

                    }

                    2 -> {

                        // Notifications need only a message, because the subject field is hidden
                        // for this action.
                        if (messageEdit.text.toString().isBlank() && messageEdit.text.toString().length == 0) {
                            messageEdit.error = getString(R.string.error_message)
                            return
                        } else {
                            val smsList = adapter.getSelectedItems()
                            for (sms in smsList) {
                                sms.msg = messageEdit.text.toString()
                            }
                            val callBack = Observer<ApiResponse> {
                                if (it.isSuccess) {
                                    val toast = Toast.makeText(requireActivity(), it.responseMSG, Toast.LENGTH_LONG)
                                    toast.show()
                                    Log.i("test_info", "Response::" + it.responseMSG)

                                }
                            }
                            // The request is started and the dialog is then closed at once,
                            // without waiting for the response.
                            viewModel.sendNotification(adapter.getSelectedItems()).observe(this@FeeReminderFragment, callBack)
                        }

                    }

                    else -> return
                }

                // Reached only after one of the two actions starts a request; validation failures
                // return before this.
                dialog.dismiss()
            }
        })
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()

            }
        })

        // Show dialog to choose action
        val builder = DialogBuilder.getInstance(context)
        // The positive button maps to SMS and the negative one to notification; the listeners
        // below set action to match.
        builder.setTitle(getString(R.string.confirm))
        builder.setMsg(getString(R.string.what_do_you_want_to_do))
        builder.setDialogAnim(DialogAnimation.Newspager)

        builder.setPos(getString(R.string.send_sms))
        builder.setNeg(getString(R.string.send_notification))

        builder.setPosListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                action = 1
                // The subject field is shown for SMS and hidden for notifications, since the same
                // dialog layout serves both actions.
                subjectEdit.visibility = View.VISIBLE
                builder.dismiss()

                dialog.show()
                Log.i("test_info", "size of send student :: ${adapter.getSelectedItems().size}")
            }
        })

        builder.setNegListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                action = 2
                subjectEdit.visibility = View.GONE
                builder.dismiss()
                dialog.show()
                Log.i("test_info", "Send Notification")
            }
        })

        // Only this choice dialog is shown here; the compose dialog appears after the user picks
        // an action.
        builder.show()

    }
}
