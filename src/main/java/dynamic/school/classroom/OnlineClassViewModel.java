/*
 * Starts network requests for the online class list and for Zoom credentials. Each call returns a
 * new LiveData, which a callback fills once the response arrives. Callers must observe the
 * returned object. Calling again starts another request with its own LiveData.
 */
package dynamic.school.classroom;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.OnlineClassSchedule;
import dynamic.school.student.mvvm.model.ZoomAuthenticationResponse;
import dynamic.school.student.network.MyNetworkClient;
import dynamic.school.utils.PreferenceStore;

public final class OnlineClassViewModel extends AndroidViewModel {
    public final MutableLiveData<OnlineClassSchedule> loadOnlineClasses() {
        MutableLiveData<OnlineClassSchedule> liveData = new MutableLiveData<>();
        String schoolId = "YOUR_SCHOOL_ID";
        // The student id is read from preferences under "student_id"; the school id is sent as the
        // fixed string above.
        int studentId = (new PreferenceStore(this.getApplication())).getIntPref("student_id");
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getOnlineClassSchedule(schoolId, studentId, 0)
                .enqueue(new ScheduleCallback(liveData));
        // This is returned before the request finishes, so it holds no value until
        // ScheduleCallback posts one.
        return liveData;
    }

    public final MutableLiveData<ZoomAuthenticationResponse> loadZoomCredentials() {
        final MutableLiveData<ZoomAuthenticationResponse> liveData = new MutableLiveData<>();
        String schoolId = "YOUR_SCHOOL_ID";
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getZoomCredentials(schoolId)
                .enqueue(new ZoomCallback(liveData));
        return liveData;
    }

    public OnlineClassViewModel(Application application) {
        super(application);
    }
}
