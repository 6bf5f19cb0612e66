/*
 * Fetches the e-library items for a class and subject and exposes them as UI models through a new
 * LiveData per request. Each response entry is copied into an ELibraryUi: title, subject, type,
 * description, content and file paths, and the download flag.
 */
package dynamic.school.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.response.elibrary.ELibraryResponse;
import dynamic.school.teacher.mvvm.model.ui.ELibraryUi;
import dynamic.school.teacher.utils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ELibraryViewModel extends ViewModel {
    /**
     * Builds a fresh list of UI objects; a null input, as from a non-2xx reply, yields an empty
     * list.
     */
    private final List<ELibraryUi> toUiModels(List<ELibraryResponse> responses) {
        ArrayList eLibraryUi = new ArrayList();
        if (responses != null) {
            for (ELibraryResponse eLibraryResponse : responses) {

                ELibraryUi elibraryUI = new ELibraryUi();
                elibraryUI.setTitle(eLibraryResponse.getTitle());
                elibraryUI.setSubject(eLibraryResponse.getSubject());
                elibraryUI.setELibraryType(eLibraryResponse.getELibraryType());
                elibraryUI.setDescription(eLibraryResponse.getDescription());
                elibraryUI.setContentPath(eLibraryResponse.getContentPath());
                elibraryUI.setFilePath(eLibraryResponse.getFilePath());
                elibraryUI.setCanDownload(eLibraryResponse.getCanDownload());
                eLibraryUi.add(elibraryUI);
            }
        }

        return eLibraryUi;
    }

    public final MutableLiveData<List<ELibraryUi>> getELibrary2(int classId, int subjectId) {
        // Created per call, so each caller sees only the result of its own request.
        final MutableLiveData liveData = new MutableLiveData();
        ApiClient.getService().getELibrary("YOUR_API_KEY", classId, subjectId)
                .enqueue(new Callback<List<ELibraryResponse>>() {
                    // A transport failure only logs, leaving the returned LiveData without any
                    // value for its observers.
                    public void onFailure(Call call, Throwable t) {
                        timber.log.Timber.d("onFailure " + t.getLocalizedMessage());
                    }

                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            timber.log.Timber.d(response.message());
                        }

                        // Posting also happens for unsuccessful replies, in which case observers
                        // receive an empty list rather than null.
                        liveData.postValue(ELibraryViewModel.this.toUiModels((List) response.body()));
                    }

                });
        return liveData;
    }
}
