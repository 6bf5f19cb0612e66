/*
 * Declares the administrator-side HTTP calls as a Retrofit interface, where each method returns an
 * unexecuted Call that the caller must execute or enqueue to get a response. Several methods post
 * the same AdminParam body to Admin/GetSummaryList, and two post it to Admin/GetDetailsList; they
 * differ only in the declared response type. The caller must therefore pick the method whose type
 * fits the reply the server gives for that AdminParam. The fee reminder list fetched here has the
 * same element type that the SMS and notification pushes take as their body.
 */
package dynamic.school.administrator.network;

import dynamic.school.administrator.mvvm.model.ReceiptCollectionResponse;
import dynamic.school.administrator.mvvm.model.ReceiptModel;
import dynamic.school.administrator.mvvm.model.ReturnAdminDashboardModel;
import dynamic.school.administrator.mvvm.model.SendAdminDashboardModel;
import dynamic.school.administrator.mvvm.model.StudentFeeModel;
import dynamic.school.administrator.mvvm.model.TeacherListModel;
import dynamic.school.administrator.mvvm.model.detail.AdminParam;
import dynamic.school.administrator.mvvm.model.detail.StudentFeeResponse;
import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderRequest;
import dynamic.school.administrator.mvvm.model.feeReminder.FeeReminderResponse;
import dynamic.school.administrator.mvvm.model.student.ClassListModel;
import dynamic.school.administrator.mvvm.model.student.ClassListStudentResponse;
import dynamic.school.administrator.mvvm.model.summary.AdminDashboardResponse;
import dynamic.school.customview.pwchange.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdministratorNetworkClient {

    /**
     * Sends the pass key as a passKey query parameter and the reminder list as the JSON body of
     * the POST.
     */
    @POST("Admin/PushSMS")
    Call<ApiResponse> pushSMS(@Query("passKey")String pwd, @Body List<FeeReminderResponse> feeReminderResponses);

    /**
     * Same inputs as pushSMS, posted to a different endpoint, so one reminder list can be pushed
     * both ways.
     */
    @POST("Admin/PushNotification")
    Call<ApiResponse> pushNotification(@Query("passKey")String pwd, @Body List<FeeReminderResponse> feeReminderResponses);

    /**
     * First of five methods on Admin/GetSummaryList; each parses the reply into a different list
     * type.
     */
    @POST("Admin/GetSummaryList")
    Call<List<TeacherListModel>> getTeacherDetail(@Body AdminParam param);


    @POST("Admin/GetDashboard")
    Call<ReturnAdminDashboardModel> getDashboardDetails(@Body SendAdminDashboardModel model);

    @POST("Admin/GetSummaryList")
    Call<List<StudentFeeModel>> getStudentFeeDetail(@Body AdminParam param);

    @POST("Admin/GetSummaryList")
    Call<List<ReceiptCollectionResponse>> getLeftStudentFeeDetail(@Body AdminParam param);

    @POST("Admin/GetSummaryList")
    Call<List<ClassListModel>> getDashboardDetail(@Body AdminParam param);

    @POST("Admin/GetSummaryList")
    Call<List<ReceiptModel>> getStudentReceiptDetail(@Body AdminParam param);

    /**
     * getStudentsInClass and getStudentFeeList share this path and body type, so the response type
     * alone separates them.
     */
    @POST("Admin/GetDetailsList")
    Call<List<ClassListStudentResponse>> getStudentsInClass(@Body AdminParam param);

    @POST("Admin/GetDetailsList")
    Call<List<StudentFeeResponse>> getStudentFeeList(@Body AdminParam param);

    /**
     * The returned FeeReminderResponse list can be passed directly to pushSMS or pushNotification.
     */
    @POST("Admin/GetFeeReminder")
    Call<List<FeeReminderResponse>> getFeeReminder(@Body FeeReminderRequest param);

    /**
     * The only call under the Teacher path; all five values travel as query parameters, and the
     * three dates are plain strings whose format the caller chooses.
     */
    @POST("Teacher/GetAdminDashBoard")
    Call<AdminDashboardResponse> getDashboard(@Query("passKey")String pwd,@Query("UserId")int userId,
                                              @Query("FromDate")String fromDate,@Query("ToDate")String toDate,
                                              @Query("ForDate")String forDate);

}
