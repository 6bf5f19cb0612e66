package dynamic.school.teacher.mvvm.view.activity.classroom

import o.a.a

import j.h0

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceSubmitCallback : Callback<h0> {
    override fun onFailure(call: Call<h0>, t: Throwable) {
        a.d(t, "we have a serious problem here!")
    }

    override fun onResponse(call: Call<h0>, response: Response<h0>) {
        if (response.isSuccessful) {
            a.a("call was successful : " + response.body()?.string())
        } else {
            a.a("there was an error on the server : " + response.code())
        }
    }

}
