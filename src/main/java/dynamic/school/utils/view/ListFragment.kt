/*
 * Shows items of any type T in a RecyclerView inside a "Classrooms" alert dialog and forwards item
 * clicks to OnJoinClickListener. onCreate reads the first stored login's name on a background
 * coroutine. onCreateDialog passes the value userName holds at that moment to ItemAdapter.
 * setItems can be called before or after the dialog exists, because items are kept locally and
 * pushed to the adapter once it is built. The Close button clears the items and dismisses the
 * dialog.
 */
package dynamic.school.utils.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.app.AppDatabase
import dynamic.school.eisJanNep.R
import dynamic.school.informatics.mvvm.model.LoginModel
import dynamic.school.informatics.mvvm.model.dao.LoginDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListFragment<T : Any?>(private val joinClickListener: ListFragment.OnJoinClickListener<T>) :
    DialogFragment() {
    /**
     * The fragment framework recreates fragments through a no-argument constructor; an instance
     * built this way ignores item clicks.
     */
    constructor() : this(object : OnJoinClickListener<T> {
        override fun onJoinClick(model: T) {}
    })
    /**
     * Stays empty when the login table has no rows.
     */
    private var userName = ""

    companion object Factory {
        fun <T> newInstance(onJoinClickListener: OnJoinClickListener<T>): ListFragment<T> {
            return ListFragment(onJoinClickListener)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineScope(Dispatchers.Default).launch(Dispatchers.Default) {
            val dao: LoginDao = AppDatabase.getInstance(context).loginDao
            // Only the first row's name is used; the !! throws if that name is null.
            val userList: List<LoginModel>? = dao.all
            if (!userList.isNullOrEmpty()) {
                userName = userList.first().getName()!!
            }
        }
    }


    /**
     * Null until onCreateDialog runs, so updateAdapter does nothing before the dialog is built.
     */
    private var adapter: ItemAdapter<T>? = null

    private fun updateAdapter() {
        adapter?.updateItems(items)
    }

    /**
     * Replaces the contents of the fragment's own list rather than keeping the caller's list, so
     * later changes to the argument are not shown.
     */
    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        updateAdapter()
    }

    private val items = mutableListOf<T>()


    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment has no context, this block is skipped and the default dialog is
        // returned.
        context?.let {
            val inflater = LayoutInflater.from(it).inflate(R.layout.fragment_list, null, false)
            timber.log.Timber.d("We have data.size = " + items.size)

            val message = inflater.findViewById<TextView>(R.id.message)
            adapter = ItemAdapter(it, userName, object : ItemAdapter.ItemClickListener<T> {
                override fun onItemClick(item: T) {
                    timber.log.Timber.d("our clicked model @ %s", item)
                    joinClickListener.onJoinClick(item)
                }
            })
            val recyclerView = inflater.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(it)
            recyclerView.setHasFixedSize(true)
            // Pushes any items that setItems stored before the adapter existed.
            updateAdapter()


            return AlertDialog.Builder(it).apply {
                setTitle("Classrooms")
                setView(inflater)
                // Only the fragment reference is used when the button is pressed; the view is held
                // but not read.
                setNeutralButton("Close", DismissClickListener(inflater, this@ListFragment))
            }.create() ?: super.onCreateDialog(savedInstanceState)
        }

        return super.onCreateDialog(savedInstanceState)
    }


    private class DismissClickListener<T>(
        private val view: View,
        private val fragment: ListFragment<T>
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Once the list is cleared, showing the dialog again displays nothing until setItems
            // is called again.
            fragment.items.clear()
            fragment.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnJoinClickListener<T> {
        fun onJoinClick(model: T)
    }
}
