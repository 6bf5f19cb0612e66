/*
 * submissions follows the repository's submitListLiveData. Each success becomes a success holding
 * HomeworkSubmitUi rows, and each failure becomes a failure with the same message. loadSubmissions
 * only asks the repository to fetch.
 */
package dynamic.school.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import dynamic.school.data.remote.ResponseWrapper
import dynamic.school.homework.HomeworkSubmitRepository
import dynamic.school.teacher.mvvm.model.ui.HomeworkSubmitUi

// Submissions of one homework, as HomeworkListViewModel wraps the homework list.
class HomeworkSubmitViewModel : ViewModel() {

    private val repository = HomeworkSubmitRepository.Companion.getInstance()

    val submissions: LiveData<ResponseWrapper<List<HomeworkSubmitUi>>> =
        Transformations.map(repository.submitListLiveData) { wrapper ->
            if (wrapper.wasSuccessful()) {
                // A success with no data becomes a success with an empty list and keeps its
                // message.
                ResponseWrapper.success(wrapper.getData()?.map {
                    HomeworkSubmitUi(it.documentColl, it.name, it.remarks, it.rollNo, it.sNo, it.summitDateAD, it.summitDateBS)
                } ?: listOf(), wrapper.message)
            } else {
                ResponseWrapper.failure(wrapper.message)
            }
        }

    fun loadSubmissions(employeeId: Int, homeworkId: Int) {
        repository.fetchHomeworkSubmitList(employeeId, homeworkId)
    }
}
