/*
 * Shows a student's profile screen built from intent extras. onCreate reads studentId and the
 * parcelable attendance model, binds the views, gets the ViewModel and reads profileType from
 * preferences. populateViews then fills the screen by type. Type 1 lists the model's fields and
 * shows roll number, auto number and photo. Type 3 hides the roll number and FAB and lists
 * profiles from ProfileModelFactory. Any other type leaves the list without an adapter. The FAB
 * opens ProfileActionDialog for this student.
 */
package dynamic.school.teacher.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dynamic.school.teacher.profile.ProfileModelFactory
import dynamic.school.adapter.ProfileAdapter
import dynamic.school.adapter.TeacherProfileAdapter
import dynamic.school.viewmodel2.StudentProfileViewModel
import dynamic.school.customview.ProfileActionDialog
import dynamic.school.eisJanNep.R
import dynamic.school.teacher.mvvm.model.ProfileModel
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel
import dynamic.school.utils.PreferenceStore

import logging.core.Logger

class StudentProfileActivity : BaseActivity(), View.OnClickListener {

    private var studentId = 0

    private var viewModel: StudentProfileViewModel? = null
    /**
     * Stays -99 until read from preferences in onCreate; populateViews handles only the values 1
     * and 3.
     */
    private var profileType = -99
    private var recyclerView: RecyclerView? = null
    private var fabButton: FloatingActionButton? = null

    private lateinit var mRollNumber: TextView
    private lateinit var mRollNumberLabel: TextView
    private lateinit var mRollNumberValue: TextView
    private lateinit var tvStudentID: TextView
    private lateinit var profileImage: ImageView
    private lateinit var fab: FloatingActionButton
    private lateinit var studentListForAttendanceModel: StudentListForAttendanceModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_profile)
        val toolbar: Toolbar = findViewById(R.id.toolbar_student_profile)
        toolbar.setTitle("Student Profile")
        setSupportActionBar(toolbar)

        // The `!!` throws if the activity starts without extras, while getInt gives 0 when only
        // the studentId key is absent.
        studentId = intent.extras!!.getInt("studentId")
        // This lateinit model must be set before populateViews runs; the `!!` throws if the
        // parcelable is missing.
        studentListForAttendanceModel = intent.extras!!.getParcelable("studentAttendanceModel")!!

        fabButton = findViewById(R.id.activity_student_profile_fab)
        recyclerView =
            findViewById(R.id.activity_student_profile_recycler_view)
        mRollNumber = findViewById(R.id.activity_student_profile_txtRollnumber_value)
        profileImage = findViewById(R.id.activity_student_profile_imgStudent)
        fab = findViewById(R.id.activity_student_profile_fab)
        mRollNumberLabel = findViewById(R.id.activity_student_profile_txtRollnumber)
        mRollNumberValue = findViewById(R.id.activity_student_profile_txtRollnumber_value)
        tvStudentID = findViewById(R.id.tv_student_id_value)
        val relativeLayout: RelativeLayout = findViewById(R.id.activity_student_profile_relative_layout)

        // Activity-scoped, so the same instance survives configuration changes and is handed to
        // the dialog on click.
        viewModel = ViewModelProviders.of(this)[StudentProfileViewModel::class.java]
        // Takes its context from the RecyclerView, so it must come after findViewById; the result
        // selects the branch in populateViews.
        profileType = PreferenceStore(recyclerView?.context).getIntPref("profileType")
        fabButton?.setOnClickListener(this)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(this)

        // Called last because it reads profileType and the attendance model, which both must
        // already be set.
        populateViews()

    }

    private fun populateViews() {

        if (profileType == 1) {
            val dataList: MutableList<ProfileModel> = ArrayList()
            // Rows show in insertion order: name, address, father's name, guardian number, all
            // with the same icon.
            dataList.add(
                ProfileModel(
                    "Student name",
                    studentListForAttendanceModel.name,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )
            dataList.add(
                ProfileModel(
                    "Address",
                    studentListForAttendanceModel.address,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )
            dataList.add(
                ProfileModel(
                    "Father's name",
                    studentListForAttendanceModel.fatherName,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )
            dataList.add(
                ProfileModel(
                    "Guardian number",
                    studentListForAttendanceModel.fatherContactNo,
                    resources.getDrawable(R.drawable.ic_kid_boy)
                )
            )
            recyclerView?.adapter = ProfileAdapter(recyclerView?.context, dataList)

            Logger.d("Roll No. -> ${studentListForAttendanceModel.rollNo}")
            Logger.d("Student No. -> ${studentListForAttendanceModel.studentId}")

            mRollNumber.text = studentListForAttendanceModel.rollNo.toString()
            // The ID field shows the model's autoNumber, not studentId.
            tvStudentID.text   = studentListForAttendanceModel.autoNumber.toString()

            // Glide loads photoPath asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(studentListForAttendanceModel.photoPath).into(profileImage)
        } else if (profileType == 3) {
            mRollNumberLabel.visibility = View.GONE
            mRollNumberValue.visibility = View.GONE
            fab.hide()
            // Reuses the image's existing params, adds an align-to-parent-end rule and assigns
            // them back so the new rule is applied.
            val relativeLayout =
                profileImage.layoutParams as RelativeLayout.LayoutParams
            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_END)
            profileImage.layoutParams = relativeLayout
            recyclerView?.adapter = TeacherProfileAdapter(
                recyclerView?.context,
                ProfileModelFactory.createProfiles(recyclerView?.context)
            )
        }
    }

    /**
     * Only the FAB registers this listener, so every click opens the action dialog for the current
     * studentId.
     */
    override fun onClick(v: View) {
        ProfileActionDialog(this, studentId, viewModel).showDialog()
    }

}
