/*
 * Converts homework records from the repository into HomeworkUi models and loads a class list for
 * a teacher screen. Homework loads start with requestHomework, and observers of observeHomework
 * receive each repository emission already converted. The class list comes from a ClassListFetcher
 * that is built on first use.
 */
package dynamic.school.viewmodel2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dynamic.school.data.remote.ResponseWrapper
import dynamic.school.homework.ClassListFetcher
import dynamic.school.homework.HomeworkListRepository
import dynamic.school.network.ApiServiceFactory
import dynamic.school.teacher.mvvm.model.ClassListModel
import dynamic.school.teacher.mvvm.model.response.homeworklist.HomeworkResponse
import dynamic.school.teacher.mvvm.model.ui.HomeworkUi
import dynamic.school.teacher.network.MyNetworkClient
import dynamic.school.utils.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeworkListViewModel : ViewModel() {

    private val repositoryHolder = HomeworkListRepository.Companion.getInstance()

    /**
     * Built on the first fetchClassList call. The employee id read from preferences at that moment
     * is kept for the rest of this ViewModel's life.
     */
    private val repositoryLazy by lazy { RepositoryProvider.create() }

    /**
     * Read once at construction. observeHomework maps every value this LiveData emits.
     */
    private val homeworkResponses: MutableLiveData<ResponseWrapper<List<HomeworkResponse>>> =
        repositoryHolder.homeworkListLiveData

    /**
     * A failure keeps only the message and drops any list. A success pairs the converted list with
     * the original message.
     */
    private fun wrapUiResult(
        wrapper: ResponseWrapper<List<HomeworkResponse>>,
        list: ArrayList<HomeworkUi>
    ): ResponseWrapper<List<HomeworkUi>> =
        if (wrapper.wasSuccessful()) {
            ResponseWrapper.success(list, wrapper.message)
        } else {
            ResponseWrapper.failure(wrapper.message)
        }

    private fun transformResponseToUI(
        wrapper: ResponseWrapper<List<HomeworkResponse>>
    ): ResponseWrapper<List<HomeworkUi>> {

        val transformedList = arrayListOf<HomeworkUi>()
        // Null data leaves transformedList empty, so a successful response still yields an empty
        // list.
        val responseList = wrapper.getData()

        responseList?.let { list ->
            list.forEach { hw ->
                transformedList.add(HomeworkUi().apply {
                    // Copies the fields one to one. A field missing here keeps HomeworkUi's
                    // default value.
                    run {
                        this.chapter = hw.chapter
                        this.className = hw.className
                        this.content = hw.content
                        this.contentPath = hw.contentPath
                        this.documentColl = hw.documentColl
                        this.fromDate = hw.fromDate
                        this.fromDateBS = hw.fromDateBS
                        this.homeWorkType = hw.homeWorkType
                        this.logDateBS = hw.logDateBS
                        this.noOfStudent = hw.noOfStudent
                        this.notes = hw.notes
                        this.pageNumber = hw.pageNumber
                        this.sNo = hw.sNo
                        this.sectionName = hw.sectionName
                        this.subjectName = hw.subjectName
                        this.title = hw.title
                        this.toDate = hw.toDate
                        this.toDateBS = hw.toDateBS
                        this.tranId = hw.tranId
                    }
                })
            }
        }

        return wrapUiResult(wrapper, transformedList)

    }

    /**
     * Each call returns a new LiveData that gets one value. A Failure posts an empty list, so
     * observers cannot tell it apart from a class with no entries.
     */
    fun fetchClassList(): MutableLiveData<List<ClassListModel>> {
        val result = MutableLiveData<List<ClassListModel>>()

        // The work runs on the IO dispatcher, so values go out with postValue. The job is
        // cancelled when viewModelScope clears.
        viewModelScope.launch(context = Dispatchers.IO) {
            when (val outcome = repositoryLazy.fetchClassList()) {
                is ClassListFetcher.ClassListResult.Success<*> -> result.postValue(outcome.data as List<ClassListModel>)
                is ClassListFetcher.ClassListResult.Failure -> result.postValue(emptyList())
            }
        }

        return result
    }


    fun requestHomework(args: Bundle) {
        // A missing date becomes an empty string, and a missing employee id becomes 0, the
        // Bundle.getInt default. None of these values is checked before being passed on.
        val fromDate = args.getString(fromDateKey) ?: ""
        val toDate = args.getString(toDateKey) ?: ""
        val employeeId = args.getInt(employeeIdKey)

        repositoryHolder.fetchHomeworkList(fromDate, toDate, employeeId)
    }

    /**
     * Each call builds a separate mapped LiveData. The conversion runs for each emission, and only
     * while that result has an active observer.
     */
    fun observeHomework(): LiveData<ResponseWrapper<List<HomeworkUi>>> {
        val homeworkListLiveData =
            Transformations.map(homeworkResponses) { response ->
                transformResponseToUI(response)
            }

        return homeworkListLiveData
    }

    private object RepositoryProvider {
        fun create(): ClassListFetcher {
            val service: MyNetworkClient =
                ApiServiceFactory.createService(MyNetworkClient::class.java)
            val employeeId: Int =
                PreferenceStore.getInstance().getIntPref("employee_id")
            return ClassListFetcher(
                service,
                "YOUR_API_KEY",
                employeeId
            )
        }
    }

    /**
     * These are the Bundle keys requestHomework reads. Callers should build the Bundle with these
     * getters so the names match.
     */
    val fromDateKey: String
        get() = "fromDate"

    val toDateKey: String
        get() = "toDate"

    val employeeIdKey: String
        get() = "employeeId"

}
