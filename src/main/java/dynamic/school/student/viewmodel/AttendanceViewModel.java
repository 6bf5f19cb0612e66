/*
 * Fetches a student's attendance for one year and month, and counts records per attendance type.
 * loadMonthlyAttendance starts an asynchronous request and returns at once, handing back the same
 * LiveData on every call; observers see it updated when a successful response arrives. A failed
 * request leaves the previous value in place. countByType works on whatever list the caller
 * passes.
 */
package dynamic.school.student.viewmodel;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceViewModel extends ViewModel {

    private MutableLiveData<List<AttendanceModel>> attendanceData = new MutableLiveData<>();

    public LiveData<List<AttendanceModel>> loadMonthlyAttendance(int pYear, int pMonth, int pStudentId) {
        MyNetworkClient client = ApiServiceFactory.createService(MyNetworkClient.class);
        client.getMonthlyAttendance("API_KEY_PLACEHOLDER",
                pYear, pMonth, pStudentId, true)
                .enqueue(new Callback<List<AttendanceModel>>() {
                    @Override
                    public void onResponse(Call<List<AttendanceModel>> call, Response<List<AttendanceModel>> response) {
                        if (response.isSuccessful()) {
                            // A successful response with no body still sets null, and observers
                            // receive that null.
                            attendanceData.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AttendanceModel>> call, Throwable t) {

                    }
                });
        return attendanceData;
    }

    // Key: Attendance type;
    // Value: Number of attendances in that type
    public SparseIntArray countByType(List<? extends AttendanceModel> attendanceList) {
        // Keys 1 to 4 are seeded with 0 so these types appear even when absent. append falls back
        // to a normal insert for keys that arrive out of order. Example: types [1, 1, 3, 5] give
        // {1:2, 2:0, 3:1, 4:0, 5:1}; type 5 starts from get's default of 0. An empty list returns
        // the four zeros, and the list must be non-null.
        SparseIntArray countMap = new SparseIntArray();
        countMap.append(3, 0);
        countMap.append(4, 0);
        countMap.append(1, 0);
        countMap.append(2, 0);

        for (AttendanceModel model : attendanceList) {
            int key = model.getAttendanceType();
            int value = countMap.get(key);
            countMap.put(key, ++value);
        }

        return countMap;
    }
}
