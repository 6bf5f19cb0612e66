/*
 * Loads the CAS types and a class section's students from the API, and exposes each result through
 * a LiveData the caller observes. loadSkills turns each response row into a CasType whose last
 * flag is false. loadStudents then gives every student a fresh SparseArray of those types, keyed
 * by id, so a mark set on one student's type objects does not touch another's. The copies are
 * taken from the skills value at the moment the student response arrives, so loadSkills must have
 * delivered by then or the students get an empty set. Both loads post an empty list when the
 * request fails.
 */
package dynamic.school.teacher.castypes.viewmodel;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.castypes.model.CasStudent;
import dynamic.school.teacher.castypes.model.CasType;
import dynamic.school.teacher.castypes.model.CasTypeResponse;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.utils.ApiClient;
import dynamic.school.utils.CurrentDateProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// CAS types (the skills marked per student) and the class's students, each with its own copy of the types.
public final class CasTypesViewModel extends ViewModel {

    /**
     * Latest CAS types, and the source that copyOfSkills reads for every student row.
     */
    private final MutableLiveData<List<CasType>> skills = new MutableLiveData<>();
    private final MutableLiveData<List<CasStudent>> students = new MutableLiveData<>();

    /**
     * Each call starts a new request but returns this same LiveData, so repeated calls post into
     * one stream.
     */
    public LiveData<List<CasType>> loadSkills() {
        ApiClient.getService().getCasTypes("YOUR_PASS_KEY_HERE").enqueue(new Callback<List<CasTypeResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<CasTypeResponse>> call, @NonNull Response<List<CasTypeResponse>> response) {
                List<CasType> types = new ArrayList<>();
                // A null body, as with an error status, gives an empty list, the same result as a
                // network failure.
                if (response.body() != null)
                    for (CasTypeResponse r : response.body())
                        types.add(new CasType(r.getId(), r.getName(), r.getNameNP(), r.getMinValue(), r.getMaxValue(), false));
                skills.postValue(types);
            }

            @Override
            public void onFailure(@NonNull Call<List<CasTypeResponse>> call, @NonNull Throwable t) {
                skills.postValue(new ArrayList<>());
            }
        });
        return skills;
    }

    /**
     * Builds new CasType objects rather than sharing the loaded ones, each with its flag false.
     * When the skills list repeats an id, only the last entry with that id is kept, because put
     * overwrites the key.
     */
    private SparseArray<CasType> copyOfSkills() {
        SparseArray<CasType> types = new SparseArray<>();
        if (skills.getValue() != null)
            for (CasType t : skills.getValue())
                types.put(t.getId(), new CasType(t.getId(), t.getName(), t.getNameNP(), t.getMinValue(), t.getMaxValue(), false));
        return types;
    }

    // Item 0 is the header row of both lists.
    public LiveData<List<CasStudent>> loadStudents(int classId, int sectionId) {
        // The date sent is today's date, taken when the request is made.
        ApiClient.getService().getStudentListForAttendance("YOUR_PASS_KEY_HERE", classId, sectionId,
                new CurrentDateProvider().getTodayDate()).enqueue(new Callback<List<StudentListForAttendanceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<StudentListForAttendanceModel>> call, @NonNull Response<List<StudentListForAttendanceModel>> response) {
                List<CasStudent> list = new ArrayList<>();
                // The blank header row goes in first, so student n sits at index n. A failed call
                // posts an empty list instead, which has no header row.
                list.add(new CasStudent());
                if (response.body() != null)
                    for (StudentListForAttendanceModel s : response.body())
                        list.add(new CasStudent(false, s.getStudentId(), s.getName(), s.getRollNo(), "", 0, 0, false, copyOfSkills()));
                students.postValue(list);
            }

            @Override
            public void onFailure(@NonNull Call<List<StudentListForAttendanceModel>> call, @NonNull Throwable t) {
                students.postValue(new ArrayList<>());
            }
        });
        return students;
    }
}
