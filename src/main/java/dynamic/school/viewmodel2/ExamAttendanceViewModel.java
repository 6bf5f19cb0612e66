/*
 * Starts the class-wise exam attendance fetch and the exam-wise attendance save. Each one enqueues
 * a Retrofit call and returns a new LiveData that the matching callback class fills
 * asynchronously. The fetch uses AttendanceFetchCallback, which posts an empty list on failure.
 * The save uses AttendanceSaveCallback, which always posts a result object with a success flag.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.teacher.mvvm.model.MergeTwoModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse;
import dynamic.school.teacher.utils.ApiClient;

import java.util.List;

public final class ExamAttendanceViewModel extends ViewModel {

    public final LiveData<List<GetExamWiseAttendanceForClassResponse>> fetchClasswiseAttendance(TeacherResultSummaryParam teacherResultSummaryParam) {
        timber.log.Timber.d("getClasswiseExamAttendance()");
        MutableLiveData<List<GetExamWiseAttendanceForClassResponse>> data = new MutableLiveData<>();
        ApiClient.getService().getExamWiseAttendanceForClass(teacherResultSummaryParam).enqueue(new AttendanceFetchCallback(data));
        return data;
    }

    public final LiveData<SuggestionReturnParams> saveExamWiseAttendance(String examId, String classId, String sectionId, int subjectSubExamSchId, List<MergeTwoModel> mergeTwoModels) {
        final MutableLiveData<SuggestionReturnParams> data = new MutableLiveData<>();
        // The returned LiveData holds no value until the reply arrives, so the caller must observe
        // it rather than read it straight away.
        ApiClient.getService().putSaveExamWiseAttendance("YOUR_API_KEY", examId, classId, sectionId, subjectSubExamSchId, mergeTwoModels).enqueue(new AttendanceSaveCallback(data));

        return data;
    }
}
