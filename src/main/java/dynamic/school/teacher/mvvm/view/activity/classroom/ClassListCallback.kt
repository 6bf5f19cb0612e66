/*
 * Fills the supplied LiveData with the class list from a Retrofit call, posting exactly one value
 * per completed call. Observers get the server's list only when the response is successful and
 * non-empty. Otherwise they get an empty list, so a failure and an empty result look the same.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import androidx.lifecycle.MutableLiveData

import dynamic.school.teacher.mvvm.model.ClassListModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassListCallback(private val data: MutableLiveData<List<ClassListModel>>) : Callback<List<ClassListModel>> {
    override fun onFailure(call: Call<List<ClassListModel>>, t: Throwable) {
        data.postValue(mutableListOf())
    }

    override fun onResponse(call: Call<List<ClassListModel>>, response: Response<List<ClassListModel>>) {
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
