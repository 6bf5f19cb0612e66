/*
 * Shows a profile as a list of label-and-value rows, filled in one of two ways chosen by the
 * "profileType" preference. onViewCreated binds the views. onActivityCreated then reads the
 * student id and an optional StudentListForAttendanceModel from the arguments, reads the profile
 * type, sets up the list and calls loadProfile, which swipe-to-refresh calls again. Type 1 builds
 * rows from the student model and shows roll number and photo; type 3 hides the roll number and
 * action button and lists entries from ProfileModelFactory. Tapping the action button opens
 * ProfileActionDialog for the student id.
 */
package dynamic.school.teacher.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dynamic.school.adapter.ProfileAdapter
import dynamic.school.adapter.TeacherProfileAdapter
import dynamic.school.viewmodel2.StudentProfileViewModel
import dynamic.school.teacher.profile.ProfileModelFactory
import dynamic.school.customview.ProfileActionDialog
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ProfileModel
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel
import dynamic.school.utils.PreferenceStore

class StudentProfileFragment : TeacherBaseFragment(), View.OnClickListener {

    /**
     * Read from the "studentId" argument and 0 when absent; passed to ProfileActionDialog on
     * click.
     */
    private var studentId: Int = 0
    /**
     * Only set when the arguments carry a "studentAttendanceModel"; loadProfile checks
     * isInitialized before reading it.
     */
    private lateinit var studentListForAttendanceModel: StudentListForAttendanceModel
    private var recyclerView: RecyclerView? = null
    private var actionButton: FloatingActionButton? = null
    private var viewModel: StudentProfileViewModel? = null
    /**
     * Stays -99 until onActivityCreated reads the stored preference; loadProfile acts only on 1 or
     * 3, so any other value leaves the list without an adapter.
     */
    private var profileType = -99
    /**
     * mRollNumber and mRollNumberValue are bound to the same view id, as are actionButton and fab.
     */
    private lateinit var mRollNumber: TextView
    private lateinit var profileImage: ImageView
    private lateinit var mRollNumberLabel: TextView
    private lateinit var mRollNumberValue: TextView
    private lateinit var fab: FloatingActionButton
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private fun loadProfile() {

        // With type 1 but no model, neither branch runs and the profile stays empty.
        if (profileType == 1 && ::studentListForAttendanceModel.isInitialized) {

            // Four rows in a fixed order: name, address, father's name and guardian number (the
            // father's contact number), all with the same icon.
            val profileModels = ArrayList<ProfileModel>()
            profileModels.add(
                ProfileModel(
                    getString(R.string.student_name), studentListForAttendanceModel.name,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )
            profileModels.add(
                ProfileModel(
                    getString(R.string.label_profile_address), studentListForAttendanceModel.address,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )
            profileModels.add(
                ProfileModel(
                    getString(R.string.label_profile_fathers_name),
                    studentListForAttendanceModel.fatherName,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )

            profileModels.add(
                ProfileModel(
                    getString(R.string.guardian_number),
                    studentListForAttendanceModel.fatherContactNo,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )

            recyclerView?.let {
                // A new adapter on each call, so a refresh rebuilds the rows from the model.
                it.adapter = ProfileAdapter(it.context, profileModels)
            }

            mRollNumber.text = studentListForAttendanceModel.rollNo.toString()
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this)
                .load(studentListForAttendanceModel.photoPath)
                .into(profileImage)

        } else if (profileType == 3) {
            mRollNumberLabel.visibility = View.GONE
            mRollNumberValue.visibility = View.GONE
            // fab is the same button as actionButton, so hiding it removes the way to open
            // ProfileActionDialog.
            fab.hide()

            // The cast needs the image's parent to be a RelativeLayout; adding the same rule again
            // on a refresh leaves the layout unchanged.
            val layoutParams = profileImage.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            profileImage.layoutParams = layoutParams

            recyclerView?.let {
                it.adapter =
                    TeacherProfileAdapter(it.context, ProfileModelFactory.createProfiles(it.context))
            }

        }

    }

    /**
     * getMode and setMode only delegate to TeacherBaseFragment.
     */
    override fun getMode(): TeacherBaseFragment.FragmentMode {
        return super.getMode()
    }

    override fun setMode(mode: TeacherBaseFragment.FragmentMode?) {
        super.setMode(mode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment and handed to ProfileActionDialog on click.
        viewModel = ViewModelProviders.of(this).get(StudentProfileViewModel::class.java)
        studentId = arguments?.getInt("studentId") ?: 0
        arguments?.getParcelable<StudentListForAttendanceModel>("studentAttendanceModel")?.let { studentListForAttendanceModel = it }

        // Uses the list's context, so it relies on onViewCreated having bound recyclerView first.
        profileType = PreferenceStore(recyclerView?.context).getIntPref("profileType")

        actionButton?.setOnClickListener(this)

        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(context)

        loadProfile()

        // The spinner is cleared at once because loadProfile rebuilds its rows synchronously from
        // the model already held; no new data is requested for them.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            loadProfile()
        }


    }

    override fun onClick(view: View?) {
        // Reached from the action button, the only view given this listener.
        ProfileActionDialog(context, this.studentId, viewModel).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_student_profile, container, false)
    }

    /**
     * Binds the views only; onActivityCreated, which runs later, wires the listeners and fills
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionButton = view.findViewById(R.id.activity_student_profile_fab)
        recyclerView = view.findViewById(R.id.activity_student_profile_recycler_view)
        mRollNumber = view.findViewById(R.id.activity_student_profile_txtRollnumber_value)
        profileImage = view.findViewById(R.id.activity_student_profile_imgStudent)
        mRollNumberLabel = view.findViewById(R.id.activity_student_profile_txtRollnumber)
        mRollNumberValue = view.findViewById(R.id.activity_student_profile_txtRollnumber_value)
        fab = view.findViewById(R.id.activity_student_profile_fab)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)

        val relativeLayout =
            view.findViewById<RelativeLayout>(R.id.activity_student_profile_relative_layout)
    }

}
