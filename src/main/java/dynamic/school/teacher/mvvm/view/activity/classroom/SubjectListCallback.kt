/*
 * Posts the subject list from a Retrofit call into the supplied LiveData with postValue, which
 * delivers it to observers on the main thread. A network failure, a non-2xx status, a null body
 * and an empty list each post an empty list instead, so observers always receive one non-null list
 * per call.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import androidx.lifecycle.MutableLiveData

import dynamic.school.teacher.mvvm.model.SubjectListModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubjectListCallback(private val data: MutableLiveData<List<SubjectListModel>>) : Callback<List<SubjectListModel>> {
    override fun onFailure(call: Call<List<SubjectListModel>>, t: Throwable) {
        data.postValue(mutableListOf())
    }

    override fun onResponse(call: Call<List<SubjectListModel>>, response: Response<List<SubjectListModel>>) {
        if(response.isSuccessful){
            response.body()?.let {
                if(it.isNotEmpty()) data.postValue(it)
                else data.postValue(mutableListOf())
            }?: data.postValue(mutableListOf())
        } else {
            data.postValue(mutableListOf())
        }
    }
}
