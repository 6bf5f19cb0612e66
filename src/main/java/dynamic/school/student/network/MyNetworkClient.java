/*
 * Declares the Retrofit routes that the student side and the wallet use. Retrofit generates the
 * implementation from these annotations. Calling a method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Most routes take a passkey plus a student id. The
 * wallet routes send only a body object, and the online-class schedule and Zoom routes take a
 * SchoolId instead of a passkey. Responses are parsed into the listed model types by the converter
 * on the Retrofit instance, except submitHomework, which returns the raw body.
 */
package dynamic.school.student.network;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.GetELibraryModel;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.mvvm.model.OnlineClassSchedule;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;
import dynamic.school.student.mvvm.model.wallet.param.PaymentConfirmationParam;
import dynamic.school.student.mvvm.model.wallet.param.PaymentGatewayParam;
import dynamic.school.student.mvvm.model.wallet.param.PutPaymentParam;
import dynamic.school.student.mvvm.model.wallet.response.InitPaymentResponse;
import dynamic.school.student.mvvm.model.wallet.response.PaymentConfirmationResponse;
import dynamic.school.student.mvvm.model.wallet.response.PaymentGatewayResponse;
import dynamic.school.teacher.mvvm.model.response.NotificationLogResponse;
import dynamic.school.teacher.mvvm.model.response.OnlineClassValidResponse;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyNetworkClient {

    /**
     * StudentId is a long here but an int on most other routes. Both are written as decimal text,
     * so the query looks the same either way.
     */
    @GET("Student/GetHomeworkList")
    Call<List<HomeworkModel>> getStudentHomeworkList(@Query("passkey") String passKey,
                                                     @Query("StudentId") long studentId);

    /**
     * A multipart upload. The passkey and paraData are named text parts, while each file part
     * carries its own name and content, so any number of files, none included, go in one request.
     * The caller reads the returned raw ResponseBody itself.
     */
    @Multipart
    @POST("Student/SubmitHomework")
    Call<ResponseBody> submitHomework(@Part("passkey") RequestBody passKey,
                                      @Part("paraData") RequestBody paraData,
                                      @Part List<MultipartBody.Part> files);

    @GET("Student/GetELibrary")
    Call<List<GetELibraryModel>> getELibrary(@Query("passkey") String passKey,
                                             @Query("StudentId") int studentId,
                                             @Query("TypeId") int typeId);

    @GET("Student/GetELibraryType")
    Call<List<ElibraryTypesResponse>> getELibraryType(@Query("passkey") String passKey,
                                                      @Query("StudentId") int studentId);

    /**
     * Retrofit writes the boolean IsBS as the text true or false, next to the integer Year and
     * Month values.
     */
    @GET("Student/GetAttendance")
    Call<List<AttendanceModel>> getMonthlyAttendance(@Query("passkey") String passKey,
                                                     @Query("StudentId") int studentId,
                                                     @Query("Year") int year,
                                                     @Query("Month") int month,
                                                     @Query("IsBS") boolean isBS);

    @GET("Student/GetClassSchedule")
    Call<List<DailyScheduleModel>> getClassSchedule(@Query("passkey") String passKey,
                                                    @Query("StudentId") int studentId,
                                                    @Query("DayId") int dayId);

    /**
     * A POST that carries the complaint as the request body, encoded by the Retrofit converter,
     * with only the passkey in the query.
     */
    @POST("Student/SaveComplain")
    Call<ApiResponse> sendComplain(@Query("passkey") String passKey, @Body ComplainPojo complain);

    @GET("Student/GetExamSchedule")
    Call<List<ExamScheduleModel>> getExamSchedule(@Query("passkey") String passKey,
                                                  @Query("StudentId") int studentId);

    @GET("Student/GetFeeDetails")
    Call<FeeDetailsModel> getFeeDetails(@Query("passkey") String passKey,
                                        @Query("StudentId") int studentId);

    /**
     * This and getGroupObtainedMarks take the same parameters and return the same type, and differ
     * only in the route. getMarkSheet and getGroupMarkSheet pair the same way.
     */
    @GET("Student/GetObtainedMarks")
    Call<ObtainedMarksPojo> getObtainedMarks(@Query("passkey") String passKey,
                                             @Query("StudentId") int studentId,
                                             @Query("ExamTypeId") int examTypeId);

    @GET("Student/GetGroupObtainedMarks")
    Call<ObtainedMarksPojo> getGroupObtainedMarks(@Query("passkey") String passKey,
                                                  @Query("StudentId") int studentId,
                                                  @Query("ExamTypeId") int examTypeId);

    @GET("Student/GetExamType")
    Call<List<ExamTypeModel>> getExamType(@Query("passkey") String passKey,
                                          @Query("StudentId") int studentId);

    @GET("Student/GetMarkSheet")
    Call<ReportCardModel> getMarkSheet(@Query("passkey") String passKey,
                                       @Query("StudentId") int studentId,
                                       @Query("ExamTypeId") int examTypeId);

    @GET("Student/GetGroupMarkSheet")
    Call<ReportCardModel> getGroupMarkSheet(@Query("passkey") String passKey,
                                            @Query("StudentId") int studentId,
                                            @Query("ExamTypeId") int examTypeId);

    @GET("Student/GetRemarks")
    Call<List<RemarksReceivedModel>> getRemarksList(@Query("passkey") String passKey,
                                                    @Query("StudentId") int studentId,
                                                    @Query("RemarkTypeId") int remarkTypeId);

    @GET("Student/GetNewAdmissionURL")
    Call<NewAdmissionResponse> getURLForNewAdmission(@Query("passkey") String passKey);

    /**
     * The three wallet routes have no query parameters. Everything they send is the serialized
     * body object.
     */
    @POST("Wallet/PutPayment")
    Call<InitPaymentResponse> putPayment(@Body PutPaymentParam param);

    @POST("Wallet/ConfirmPayment")
    Call<PaymentConfirmationResponse> confirmPayment(@Body PaymentConfirmationParam param);

    @POST("Wallet/GetPaymentGateways")
    Call<List<PaymentGatewayResponse>> getPaymentGateways(@Body PaymentGatewayParam param);

    /**
     * A POST with no body: the passkey and student id travel in the query string.
     */
    @POST("Student/GetNotificationLog")
    Call<List<NotificationLogResponse>> getNotificationLog(@Query("passkey") String passKey,
                                            @Query("StudentId") int studentId);

    /**
     * This route and getZoomCredentials identify the school by SchoolId rather than a passkey.
     */
    @GET("Student/GetOnlineClass")
    Call<OnlineClassSchedule> getOnlineClassSchedule(@Query("SchoolId") String schoolId,
                                                     @Query("StudentId") int studentId,
                                                     @Query("TranId") int tranId);

    @GET("Student/GetZoomCredentials")
    Call<ZoomAuthenticationResponse> getZoomCredentials(@Query("SchoolId") String schoolId);

    /**
     * Here the student and transaction ids are Strings. Retrofit writes either type as its text
     * form, so 12 and "12" produce the same query.
     */
    @GET("Student/IsOnlineClassValid")
    Call<OnlineClassValidResponse> isOnlineClassStillValid(@Query("passkey") String passKey,
                                                           @Query("StudentId") String studentId,
                                                           @Query("TranId") String tranId);

    /**
     * The area value becomes the first path segment, so "Student" yields Student/ChangePassword.
     * The old and new passwords go in the form-encoded body as OldPwd and NewPwd, while the
     * passkey and UserId stay in the query.
     */
    @FormUrlEncoded
    @POST("{area}/ChangePassword")
    Call<ApiResponse> changePassword(@Path("area") String area,
                                     @Query("passkey") String passKey,
                                     @Query("UserId") int userId,
                                     @Field("OldPwd") String oldPassword,
                                     @Field("NewPwd") String newPassword);
}
