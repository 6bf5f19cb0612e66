/*
 * Loads a class section's students as ClassTestUi rows, and later submits their marks. Each call
 * returns its own LiveData. submitMarks builds one mark record per row: it clones the first mark
 * record already in the parameter, overwrites the student id, theory mark, practical mark and
 * grade, and then sends the whole parameter. Failures reach the observer as data, not errors: the
 * student load posts an empty list, and the submit posts a response that carries only a message.
 */
package dynamic.school.teacher.classtestmarksentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel
import dynamic.school.teacher.mvvm.model.local.ClassTestUi
import dynamic.school.teacher.mvvm.model.params.ClassTestMarkParam
import dynamic.school.teacher.mvvm.model.response.ClassTestMarkSubmitResponse
import dynamic.school.teacher.utils.ApiClient
import dynamic.school.utils.CurrentDateProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Students of a class for class-test marks, and the marks sent back one row per student.
class ClassTestMarksViewModel : ViewModel() {

    /**
     * A new LiveData per call; it receives exactly one list, empty when the call fails or the body
     * is null.
     */
    fun fetchClassTestUis(classId: Int, sectionId: Int): LiveData<List<ClassTestUi>> {
        val data = MutableLiveData<List<ClassTestUi>>()
        ApiClient.getService().getStudentListForAttendance("YOUR_PASS_KEY", classId, sectionId, CurrentDateProvider().todayDate)
            .enqueue(object : Callback<List<StudentListForAttendanceModel>> {
                override fun onResponse(call: Call<List<StudentListForAttendanceModel>>, response: Response<List<StudentListForAttendanceModel>>) {
                    // Null names and photo paths become empty strings, so rows can be shown
                    // without null checks.
                    data.postValue((response.body() ?: listOf()).map {
                        ClassTestUi(it.studentId, it.name ?: "", it.photoPath ?: "", it.rollNo)
                    })
                }

                override fun onFailure(call: Call<List<StudentListForAttendanceModel>>, t: Throwable) {
                    data.postValue(listOf())
                }
            })
        return data
    }

    fun submitMarks(uis: ArrayList<ClassTestUi>, param: ClassTestMarkParam): LiveData<ClassTestMarkSubmitResponse> {
        val data = MutableLiveData<ClassTestMarkSubmitResponse>()
        // The first existing mark record is the template for every student. It must be present and
        // must already hold the fields common to all rows before this call.
        val template = param.getFirstClassTestMark()
        // Replaces whatever list the parameter held. For three rows the parameter ends with
        // exactly three records, one per student, in row order.
        param.classTestMark = uis.map { ui ->
            template.clone().apply {
                studentId = ui.id
                oMTH = ui.marksHolder.thObtained
                oMPR = ui.marksHolder.prObtained
                obtainedGrade = ui.marksHolder.grade
            }
        }
        ApiClient.getService().putClassTestMarkEntry(param).enqueue(object : Callback<ClassTestMarkSubmitResponse> {
            override fun onResponse(call: Call<ClassTestMarkSubmitResponse>, response: Response<ClassTestMarkSubmitResponse>) {
                // A missing body, as with an error status, becomes a response holding only the
                // HTTP status message.
                data.postValue(response.body() ?: ClassTestMarkSubmitResponse(responseMSG = response.message()))
            }

            override fun onFailure(call: Call<ClassTestMarkSubmitResponse>, t: Throwable) {
                // A network failure is reported the same way, using the exception's message or an
                // empty string.
                data.postValue(ClassTestMarkSubmitResponse(responseMSG = t.message ?: ""))
            }
        })
        return data
    }
}
