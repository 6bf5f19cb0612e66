/*
 * Declares the HTTP endpoints the app calls, for Retrofit to turn into a client. Each method maps
 * to a path relative to the client's base URL and returns an unexecuted Call. The Call runs the
 * request once it is executed or enqueued, and converts the response body to the declared type.
 * Every method except getSuggestionMessage takes the passkey as a query parameter, and the content
 * lists also take a type parameter.
 */
package dynamic.school.informatics.network;

import dynamic.school.informatics.mvvm.model.AboutSchoolModel;
import dynamic.school.informatics.mvvm.model.ContactsModel;
import dynamic.school.informatics.mvvm.model.DeveloperModel;
import dynamic.school.informatics.mvvm.model.EventModel;
import dynamic.school.informatics.mvvm.model.ExecutivesModel;
import dynamic.school.informatics.mvvm.model.GalleryModel;
import dynamic.school.informatics.mvvm.model.ImageSliderModel;
import dynamic.school.informatics.mvvm.model.LogModel;
import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.informatics.mvvm.model.SuggestionSendParams;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MyNetworkClient {

    @GET("About")
    Call<List<AboutSchoolModel>> getAboutList(@Query("passkey") String passKey,
                                              @Query("type") String type);

    /**
     * Although this is a POST, it sends its only argument in the query string, with no request
     * body.
     */
    @POST("Notice/GetAllEventCalendar")
    Call<EventModel> getAllEventCalendar(@Query("passkey") String passKey);

    /**
     * The admin, teacher, student and parent login checks share this shape: the credentials go as
     * query parameters, and the reply is parsed as a list.
     */
    @GET("Teacher/IsValidAdminUser")
    Call<List<LoginModel>> adminLogin(@Query("passkey") String passKey,
                                      @Query("userName") String username,
                                      @Query("pwd") String password);

    @GET("Developer")
    Call<List<DeveloperModel>> getDeveloperList(@Query("passkey") String passKey,
                                                @Query("type") String type);

    @GET("Executives/GetExecutivesList")
    Call<List<ContactsModel>> getContactsList(@Query("passkey") String passKey,
                                              @Query("type") String type);

    @GET("Executives")
    Call<List<ExecutivesModel>> getExecutivesList(@Query("passkey") String passKey,
                                                  @Query("type") String type);

    /**
     * The int dataStatus is sent under the query name newsType.
     */
    @GET("Facilities")
    Call<List<ServiceModel>> getFacilitiesList(@Query("passkey") String passKey,
                                               @Query("newsType") int dataStatus,
                                               @Query("type") String type);

    @GET("Gallery/GetGalleryList")
    Call<List<GalleryModel>> getGallery(@Query("passkey") String passKey,
                                        @Query("type") String type);

    @GET("Slider/GetSliderList")
    Call<List<ImageSliderModel>> getImageSlider(@Query("passkey") String passKey,
                                                @Query("type") String type);

    @GET("Teacher/IsValidUser")
    Call<List<LoginModel>> getLogin(@Query("passkey") String passKey,
                                    @Query("userName") String username,
                                    @Query("pwd") String password);

    /**
     * fromDate and toDate are sent unchanged as strings, so callers must format them the way the
     * server expects.
     */
    @POST("Notice/GetEventCalendar")
    Call<EventModel> getMonthlyEvent(@Query("passkey") String passKey,
                                     @Query("fromDate") String fromDate,
                                     @Query("toDate") String toDate);

    @GET("News/GetNewsList")
    Call<List<NewsModel>> getNewsList(@Query("passkey") String passKey,
                                      @Query("type") String type);

    @GET("Notice")
    Call<List<NoticeModel>> getNoticeList(@Query("passkey") String passKey,
                                          @Query("type") String type);

    @GET("Student/IsValidUser")
    Call<List<StudentLogin>> getStudentLogin(@Query("passkey") String passKey,
                                      @Query("userName") String username,
                                      @Query("pwd") String password);

    /**
     * The id goes under the StudentId query name; the teacher variant uses EmployeeId instead.
     */
    @POST("Student/GetNotificationLog")
    Call<List<LogModel>> getStudentNotificationLog(@Query("passkey") String passKey,
                                                   @Query("StudentId") int studentId);

    /**
     * passkey and type are fixed in the relative URL rather than taken as parameters. The body
     * object is serialized by the converter the Retrofit instance was built with.
     */
    @PUT("Suggestion/PutSaveSuggestionDet?passkey=YOUR_PASSKEY_HERE&type=json")
    Call<SuggestionReturnParams> getSuggestionMessage(@Body SuggestionSendParams suggestionSendParams);

    @POST("Teacher/GetNotificationLog")
    Call<List<LogModel>> getTeacherNotificationLog(@Query("passkey") String passKey,
                                                   @Query("EmployeeId") int employeeId);

    /**
     * This endpoint uses the capitalized query names UserName and Pwd, unlike the userName and pwd
     * of the other login calls.
     */
    @GET("Student/IsValidParentUser")
    Call<List<ParentLoginModel>> parentLogin(@Query("passkey") String passKey,
                                             @Query("UserName") String username,
                                             @Query("Pwd") String password);

}
