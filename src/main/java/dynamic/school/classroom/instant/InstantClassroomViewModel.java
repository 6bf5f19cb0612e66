package dynamic.school.classroom.instant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.classroom.ScheduleCallback;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.OnlineClassSchedule;
import dynamic.school.student.network.MyNetworkClient;

/** The one online class that a push notification names (its transaction id), for the student to join. */
public final class InstantClassroomViewModel extends ViewModel {
    public final MutableLiveData<OnlineClassSchedule> fetchOnlineClassSchedule(int tranId, int studentId) {
        MutableLiveData<OnlineClassSchedule> liveData = new MutableLiveData<>();
        ApiServiceFactory.createService(MyNetworkClient.class)
                .getOnlineClassSchedule("YOUR_SCHOOL_ID", studentId, tranId)
                .enqueue(new ScheduleCallback(liveData));
        return liveData;
    }
}
