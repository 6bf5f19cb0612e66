/*
 * Logs how a teacher attendance submission ended: network failures are logged as errors with the
 * throwable, successful responses log the body text, and server error responses log only the HTTP
 * status code.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom

import timber.log.Timber

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceSubmitCallback : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Timber.e(t, "we have a serious problem here!")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            Timber.d("call was successful : " + response.body()?.string())
        } else {
            Timber.d("there was an error on the server : " + response.code())
        }
    }

}
