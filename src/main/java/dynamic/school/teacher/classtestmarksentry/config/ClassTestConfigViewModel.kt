/*
 * Loads the logged-in teacher's classes, then the subjects of one chosen class, carrying both in a
 * single ClassTestDataWrapper that the caller passes back. getClassTestData reads the teacher id
 * from preferences, fetches the classes and posts the wrapper. loadSubjects records the class at
 * the given position and fetches that class's subjects into the same wrapper object. So the
 * subject step needs the wrapper that the class step delivered.
 */
package dynamic.school.teacher.classtestmarksentry.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dynamic.school.teacher.mvvm.model.ClassListModel
import dynamic.school.teacher.mvvm.model.SubjectListModel
import dynamic.school.teacher.mvvm.model.local.ClassTestDataWrapper
import dynamic.school.teacher.utils.ApiClient
import dynamic.school.utils.PreferenceStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Classes and subjects of the teacher for the class-test and CAS entry dialogs (each dialog uses its own names).
class ClassTestConfigViewModel : ViewModel() {

    /**
     * Shared by every class load: each call posts its own new wrapper into this one holder.
     */
    private val classTestData = MutableLiveData<ClassTestDataWrapper>()

    fun getClassTestData(): LiveData<ClassTestDataWrapper> {
        // The teacher id comes from the stored employee_id preference. Each call starts from a
        // fresh wrapper.
        val wrapper = ClassTestDataWrapper(teacherId = PreferenceStore.getInstance().getIntPref("employee_id"))
        ApiClient.getService().getClassList("YOUR_PASS_KEY", wrapper.teacherId, 1)
            .enqueue(object : Callback<List<ClassListModel>> {
                override fun onResponse(call: Call<List<ClassListModel>>, response: Response<List<ClassListModel>>) {
                    wrapper.classList = ArrayList(response.body() ?: listOf())
                    classTestData.postValue(wrapper)
                }

                override fun onFailure(call: Call<List<ClassListModel>>, t: Throwable) {
                    // On failure the class list is left as the wrapper built it, and only the
                    // validity flag is cleared. A null body instead gives an empty list and leaves
                    // the flag untouched.
                    wrapper.areAllDataValid = false
                    classTestData.postValue(wrapper)
                }
            })
        return classTestData
    }

    fun loadClassList(): LiveData<ClassTestDataWrapper> = getClassTestData()

    fun loadSubjects(wrapper: ClassTestDataWrapper, position: Int): LiveData<ClassTestDataWrapper> {
        val data = MutableLiveData<ClassTestDataWrapper>()
        // position must index classList; an out-of-range position throws before any request is
        // sent. The selection is written into the caller's own wrapper, the same object that is
        // posted afterwards.
        wrapper.selectedClass = wrapper.classList[position]
        ApiClient.getService().getSubjectList("YOUR_PASS_KEY", wrapper.teacherId,
            listOf(wrapper.selectedClass.classId), listOf(wrapper.selectedClass.sectionId))
            .enqueue(object : Callback<List<SubjectListModel>> {
                override fun onResponse(call: Call<List<SubjectListModel>>, response: Response<List<SubjectListModel>>) {
                    wrapper.subjectList = ArrayList(response.body() ?: listOf())
                    data.postValue(wrapper)
                }

                override fun onFailure(call: Call<List<SubjectListModel>>, t: Throwable) {
                    // A failed subject request still posts the wrapper, with an empty subject
                    // list, so the observer always gets an answer.
                    wrapper.subjectList = arrayListOf()
                    data.postValue(wrapper)
                }
            })
        return data
    }

    fun loadSubjectList(wrapper: ClassTestDataWrapper, position: Int): LiveData<ClassTestDataWrapper> =
        loadSubjects(wrapper, position)
}
