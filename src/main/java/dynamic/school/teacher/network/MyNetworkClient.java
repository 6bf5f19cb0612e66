/*
 * Declares the Retrofit routes used on the teacher side. Retrofit builds the implementation, and
 * each method only returns a Call that sends nothing until the caller executes or enqueues it.
 * Most routes take a passkey plus employee, class, section or subject ids, while several save
 * routes send everything as one serialized body object. Several Get and Save routes share a model
 * type, so a list fetched by one can be edited and posted back by the matching save with the same
 * selectors. Responses are parsed into the listed types by the Retrofit converter, except the
 * routes typed ResponseBody, which hand the raw body to the caller.
 */
package dynamic.school.teacher.network;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.castypes.model.CasTypeResponse;
import dynamic.school.teacher.castypes.model.PutCasMarkEntryParam;
import dynamic.school.teacher.castypes.model.PutCasMarkEntryResponse;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.HomeWorkTypeModel;
import dynamic.school.teacher.mvvm.model.MergeTwoModel;
import dynamic.school.teacher.mvvm.model.PutTeacherMarksEntryReturn;
import dynamic.school.teacher.mvvm.model.RemarksResponseModel;
import dynamic.school.teacher.mvvm.model.RemarksSendModel;
import dynamic.school.teacher.mvvm.model.ReturnPaperTypeModel;
import dynamic.school.teacher.mvvm.model.ReturnSaveStudentExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ScheduleModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendSaveStudentExamAttendance;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentHomeWorkCheckerModel;
import dynamic.school.teacher.mvvm.model.SingleStudentResultModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListForMarkEntryModel;
import dynamic.school.teacher.mvvm.model.StudentListReturnParams;
import dynamic.school.teacher.mvvm.model.StudentListSendParams;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.model.TeacherComplainPojo;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryPojo;
import dynamic.school.teacher.mvvm.model.params.ClassTestMarkParam;
import dynamic.school.teacher.mvvm.model.params.OnlineClassStudentAttendance;
import dynamic.school.teacher.mvvm.model.params.OnlineClassTeacherAttendanceParam;
import dynamic.school.teacher.mvvm.model.params.ZoomClassNotificationParam;
import dynamic.school.teacher.mvvm.model.response.ClassTestMarkSubmitResponse;
import dynamic.school.teacher.mvvm.model.response.ExamScheduleResponse;
import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse;
import dynamic.school.teacher.mvvm.model.response.NotificationLogResponse;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkResponse;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmissionResponse;
import dynamic.school.teacher.mvvm.model.response.ZoomClassNotificationResponse;
import dynamic.school.teacher.mvvm.model.response.elibrary.ELibraryResponse;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;
import dynamic.school.teacher.mvvm.model.response.homeworklist.HomeworkResponse;
import dynamic.school.teacher.mvvm.model.response.homeworksubmitlist.HomeworkSubmitResponse;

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
     * EmployeeId and ClassType are sent as plain integers, and ClassType is passed through exactly
     * as the caller gives it.
     */
    @GET("Teacher/GetClassList")
    Call<List<ClassListModel>> getClassList(@Query("passkey") String passKey,
                                            @Query("EmployeeId") int employeeId,
                                            @Query("ClassType") int classType);

    /**
     * ForDate is a String, so the caller sets its format. Retrofit sends the value as given,
     * URL-encoded.
     */
    @GET("Teacher/GetStudentListForAttendance")
    Call<List<StudentListForAttendanceModel>> getStudentListForAttendance(@Query("passkey") String passKey,
                                                                          @Query("ClassId") int classId,
                                                                          @Query("SectionId") int sectionId,
                                                                          @Query("ForDate") String forDate);

    /**
     * The ids travel as Strings in the query, next to the passkey and UserId. The per-student
     * entries form the serialized body list, and the reply parses into StudentListReturnParams.
     */
    @POST("Teacher/SaveStudentAttendance")
    Call<StudentListReturnParams> getSaveStudentAttendnance(@Query("passkey") String passKey,
                                                            @Query("ClassId") String classId,
                                                            @Query("SectionId") String sectionId,
                                                            @Query("ForDate") String forDate,
                                                            @Query("UserId") String userId,
                                                            @Body List<StudentListSendParams> students);

    /**
     * A list-valued query parameter repeats its name once per element. classIds [3, 4] and
     * sectionIds [1] give ClassId=3&ClassId=4&SectionId=1, and an empty or null list adds no
     * parameter at all.
     */
    @GET("Teacher/GetSubjectList")
    Call<List<SubjectListModel>> getSubjectList(@Query("passkey") String passKey,
                                                @Query("EmployeeId") int employeeId,
                                                @Query("ClassId") List<Integer> classIds,
                                                @Query("SectionId") List<Integer> sectionIds);

    /**
     * Unlike getSubjectList, this takes a single class and section as ints, plus a DateFrom and
     * DateTo sent as the caller's text.
     */
    @GET("Teacher/GetSubjectListForHomework")
    Call<List<SubjectListModel>> getSubjectListForHomeWork(@Query("passkey") String passKey,
                                                           @Query("EmployeeId") int employeeId,
                                                           @Query("DateFrom") String dateFrom,
                                                           @Query("DateTo") String dateTo,
                                                           @Query("ClassId") int classId,
                                                           @Query("SectionId") int sectionId);

    /**
     * Uses the same repeated-name list encoding as getSubjectList for the class and section ids.
     */
    @GET("Teacher/GetHomeworkTypes")
    Call<List<HomeWorkTypeModel>> getHomeWorkTypes(@Query("passkey") String passKey,
                                                   @Query("EmployeeId") int employeeId,
                                                   @Query("ClassId") List<Integer> classIds,
                                                   @Query("SectionId") List<Integer> sectionIds);

    /**
     * A multipart save with attachments. The passkey and paraData are named text parts, and each
     * file part supplies its own name and content.
     */
    @Multipart
    @POST("Teacher/SaveHomework")
    Call<ResponseBody> putSaveHomeWork(@Part("passkey") RequestBody passKey,
                                       @Part("paraData") RequestBody paraData,
                                       @Part List<MultipartBody.Part> files);

    /**
     * Posts to the same route as putSaveHomeWork but sends only the two named parts, with no file
     * parts.
     */
    @Multipart
    @POST("Teacher/SaveHomework")
    Call<ResponseBody> saveHomeWork(@Part("passkey") RequestBody passKey,
                                    @Part("paraData") RequestBody paraData);

    /**
     * Takes only the passkey and returns the ExamTypeModel type that the student routes also use.
     */
    @GET("Teacher/GetExamTypes")
    Call<List<ExamTypeModel>> getExamTypes(@Query("passkey") String passKey);

    /**
     * Returns rows of the type that putSaveMarkEntry takes as its body, so the fetched rows can be
     * edited and posted back with the same class, section, exam type and subject ids.
     */
    @GET("Teacher/GetStudentListForMarkEntry")
    Call<List<StudentListForMarkEntryModel>> getStudentListForMarkEntry(@Query("passkey") String passKey,
                                                                        @Query("ClassId") int classId,
                                                                        @Query("SectionId") int sectionId,
                                                                        @Query("ExamTypeId") int examTypeId,
                                                                        @Query("SubjectId") int subjectId);

    /**
     * Every selector sits in the query next to UserId, and only the student rows form the body.
     */
    @POST("Teacher/SaveMarkEntry")
    Call<PutTeacherMarksEntryReturn> putSaveMarkEntry(@Query("passkey") String passKey,
                                                      @Query("UserId") int userId,
                                                      @Query("ClassId") int classId,
                                                      @Query("SectionId") int sectionId,
                                                      @Query("ExamTypeId") int examTypeId,
                                                      @Query("SubjectId") int subjectId,
                                                      @Body List<StudentListForMarkEntryModel> students);

    /**
     * The class, section and exam type ids are Strings here but ints on the mark-entry routes.
     * Both become the same query text: 5 and "5" each give ClassId=5.
     */
    @GET("Teacher/GetStudentResultSummary")
    Call<List<TeacherResultSummaryPojo>> getStudentResultSummary(@Query("passkey") String passKey,
                                                                 @Query("ClassId") String classId,
                                                                 @Query("SectionId") String sectionId,
                                                                 @Query("ExamTypeId") String examTypeId,
                                                                 @Query("EmployeeId") int employeeId);

    /**
     * DateFrom and DateTo are sent verbatim, so the caller sets their format.
     */
    @GET("Teacher/GetHomeworkList")
    Call<List<HomeworkResponse>> getHomeworkList(@Query("passkey") String passKey,
                                                 @Query("EmployeeId") int employeeId,
                                                 @Query("DateFrom") String dateFrom,
                                                 @Query("DateTo") String dateTo);

    /**
     * Takes the employee id and a TranId as integers alongside the passkey.
     */
    @GET("Teacher/GetHomeworkSubmitList")
    Call<List<HomeworkSubmitResponse>> getHomeworkSubmitList(@Query("passkey") String passKey,
                                                             @Query("EmployeeId") int employeeId,
                                                             @Query("TranId") int tranId);

    /**
     * Follows the student complaint route's pattern: the passkey in the query and the complaint
     * object as the body.
     */
    @POST("Teacher/SaveComplain")
    Call<ApiResponse> sendComplain(@Query("passkey") String passKey, @Body TeacherComplainPojo complain);

    /**
     * These three online-class routes send only a body object. Two return the raw ResponseBody for
     * the caller to read, and the notification route returns a parsed response.
     */
    @POST("Teacher/SaveOnlineClassAttendance")
    Call<ResponseBody> submitTeacherOnlineAttendance(@Body OnlineClassTeacherAttendanceParam param);

    @POST("Teacher/SendOnlineClassNotification")
    Call<ZoomClassNotificationResponse> sendOnlineClassNotification(@Body ZoomClassNotificationParam param);

    @POST("Teacher/SaveStudentOnlineClassAttendance")
    Call<ResponseBody> submitAttendanceAfterOnlineClass(@Body OnlineClassStudentAttendance param);

    /**
     * A POST with no body: the passkey and employee id both go in the query string.
     */
    @POST("Teacher/GetNotificationLog")
    Call<List<NotificationLogResponse>> getNotificationLog(@Query("passkey") String passKey,
                                            @Query("EmployeeId") int employeeId);

    /**
     * A plain read keyed by the passkey and the employee id.
     */
    @GET("Teacher/GetExamSchedule")
    Call<List<ExamScheduleResponse>> getExamSchedule(@Query("passkey") String passKey,
                                                     @Query("EmployeeId") int employeeId);

    @GET("Teacher/GetELibraryTypes")
    Call<List<ElibraryTypesResponse>> getELibraryTypes(@Query("passkey") String passKey,
                                                       @Query("EmployeeId") int employeeId);

    /**
     * TypeId narrows the library request beside the employee id, and the e-library types come from
     * getELibraryTypes.
     */
    @GET("Teacher/GetELibrary")
    Call<List<ELibraryResponse>> getELibrary(@Query("passkey") String passKey,
                                             @Query("EmployeeId") int employeeId,
                                             @Query("TypeId") int typeId);

    /**
     * This route and the next two take a type query value next to their other data, and pass it
     * through as given. No passkey goes with the first two.
     */
    @POST("Teacher/GetPaperType")
    Call<ReturnPaperTypeModel> getPaperType(@Query("type") String type, @Body SendPaperTypeModel param);

    @POST("Teacher/GetStudentListForExamAttendance")
    Call<List<ReturnStudentListForExamAttendanceModel>> getStudentListForExamAttendance(
            @Query("type") String type, @Body SendStudentListForExamAttendanceModel param);

    /**
     * Here the passkey follows type and UserId in the query, and the attendance rows form the
     * body.
     */
    @POST("Teacher/SaveStudentExamAttendance")
    Call<ReturnSaveStudentExamAttendanceModel> putSaveStudentExamAttendance(@Query("type") String type,
                                                                            @Query("UserId") int userId,
                                                                            @Query("passkey") String passKey,
                                                                            @Body List<SendSaveStudentExamAttendance> students);

    /**
     * The whole request goes in the TeacherResultSummaryParam body, with no query parameters.
     */
    @POST("Teacher/GetExamWiseAttendanceForClass")
    Call<List<GetExamWiseAttendanceForClassResponse>> getExamWiseAttendanceForClass(@Body TeacherResultSummaryParam param);

    /**
     * The exam type, class and section ids are Strings and EmployeeId is an int. The merged rows
     * form the body, and the reply parses into SuggestionReturnParams.
     */
    @POST("Teacher/SaveExamWiseAttendance")
    Call<SuggestionReturnParams> putSaveExamWiseAttendance(@Query("passkey") String passKey,
                                                           @Query("ExamTypeId") String examTypeId,
                                                           @Query("ClassId") String classId,
                                                           @Query("SectionId") String sectionId,
                                                           @Query("EmployeeId") int employeeId,
                                                           @Body List<MergeTwoModel> students);

    /**
     * A body-only route: everything the mark entry needs sits in the param object.
     */
    @POST("Teacher/SaveCasMarkEntry")
    Call<PutCasMarkEntryResponse> putCasMarkEntry(@Body PutCasMarkEntryParam param);

    /**
     * The employee id and DayId are sent as integers next to the passkey.
     */
    @GET("Teacher/GetClassSchedule")
    Call<List<ScheduleModel>> getClassSchedule(@Query("passkey") String passKey,
                                               @Query("EmployeeId") int employeeId,
                                               @Query("DayId") int dayId);

    /**
     * All ids are Strings except StudentId, which is an int.
     */
    @GET("Teacher/GetSingleStudentResult")
    Call<List<SingleStudentResultModel>> getSingleStudentResult(@Query("passkey") String passKey,
                                                                @Query("ClassId") String classId,
                                                                @Query("SectionId") String sectionId,
                                                                @Query("ExamTypeId") String examTypeId,
                                                                @Query("StudentId") int studentId);

    /**
     * The passkey goes in the query and the remarks object is the body.
     */
    @POST("Teacher/SaveStudentRemarks")
    Call<RemarksResponseModel> saveRemarks(@Query("passkey") String passKey, @Body RemarksSendModel remarks);

    @GET("Teacher/GetCasTypes")
    Call<List<CasTypeResponse>> getCasTypes(@Query("passkey") String passKey);

    /**
     * A body-only route, like putCasMarkEntry.
     */
    @POST("Teacher/SaveClassTestMarkEntry")
    Call<ClassTestMarkSubmitResponse> putClassTestMarkEntry(@Body ClassTestMarkParam param);

    /**
     * Returns StudentListForAttendanceModel rows, the same type that putHomeworkStatus posts back
     * with matching class, section, subject and date values.
     */
    @GET("Teacher/GetHomeworkCheckerStudents")
    Call<List<StudentListForAttendanceModel>> getHomeworkCheckerStudents(@Query("passkey") String passKey,
                                                                         @Query("ClassId") int classId,
                                                                         @Query("SectionId") int sectionId,
                                                                         @Query("SubjectId") int subjectId,
                                                                         @Query("Date") String date);

    /**
     * Every selector, UserId and SubjectId included, goes in the query as a String. Only the
     * student rows are the body.
     */
    @POST("Teacher/SaveHomeworkChecker")
    Call<StudentHomeWorkCheckerModel> putHomeworkStatus(@Query("passkey") String passKey,
                                                        @Query("ClassId") String classId,
                                                        @Query("SectionId") String sectionId,
                                                        @Query("Date") String date,
                                                        @Query("UserId") String userId,
                                                        @Query("SubjectId") String subjectId,
                                                        @Body List<StudentListForAttendanceModel> students);

    /**
     * Class, section and subject go as integers, with no date, unlike getHomeworkCheckerStudents.
     */
    @GET("Teacher/GetPendingHomework")
    Call<List<PendingHomeworkResponse>> getPendingHomework(@Query("passkey") String passKey,
                                                           @Query("ClassId") int classId,
                                                           @Query("SectionId") int sectionId,
                                                           @Query("SubjectId") int subjectId);

    /**
     * Returns rows of the type that putPendingHomeworkSubmissions posts back under the same
     * TranId.
     */
    @GET("Teacher/GetPendingHomeworkSubmissions")
    Call<List<PendingHomeworkSubmissionResponse>> getPendingHomeworkSubmissions(@Query("passkey") String passKey,
                                                                                @Query("TranId") int tranId);

    /**
     * TranId and UserId ride in the query with the passkey. The submissions list is the body, and
     * the reply parses into an ApiResponse.
     */
    @POST("Teacher/SavePendingHomeworkSubmissions")
    Call<ApiResponse> putPendingHomeworkSubmissions(@Query("passkey") String passKey,
                                                    @Query("TranId") int tranId,
                                                    @Query("UserId") int userId,
                                                    @Body List<PendingHomeworkSubmissionResponse> submissions);

    /**
     * Builds the same {area}/ChangePassword route as the student interface, but the form fields
     * are named OldPassword and NewPassword, so each interface sends its own field names.
     */
    @FormUrlEncoded
    @POST("{area}/ChangePassword")
    Call<ApiResponse> changePassword(@Path("area") String area,
                                     @Query("passkey") String passKey,
                                     @Query("UserId") int userId,
                                     @Field("OldPassword") String oldPassword,
                                     @Field("NewPassword") String newPassword);
}
