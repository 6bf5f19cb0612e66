/*
 * Uses one RecyclerView for either the pending homework list or, after a homework is tapped, that
 * homework's student submissions, swapping adapters between the two. The options dialog opens on
 * view creation and from the options button, and it passes class, section and subject to
 * loadPendingHomework. Tapping a homework calls loadSubmissions, which remembers its TranId;
 * ticking a row or choosing a type stamps today's date on it. saveSubmissions sends the adapter's
 * rows for the remembered TranId. Both loads go through listCallback, which turns HTTP errors into
 * failures and a null body into an empty list.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dynamic.school.adapter.PendingHomeworkAdapter;
import dynamic.school.adapter.PendingHomeworkSubmissionAdapter;
import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.local.PendingHomeworkParams;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkResponse;
import dynamic.school.teacher.mvvm.model.response.PendingHomeworkSubmissionResponse;
import dynamic.school.teacher.mvvm.view.fragment.dialog.PendingHomeworkOptions;
import dynamic.school.teacher.mvvm.view.fragment.dialog.RemarksFragment;
import dynamic.school.teacher.utils.ApiClient;
import dynamic.school.utils.CurrentDateProvider;
import dynamic.school.utils.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Pending homework of a class and subject; a homework's students are marked as handed in (on time or late) and saved.
public class PendingHomeworkFragment extends TeacherBaseFragment {

    private RecyclerView list;
    private View empty, progress, save;
    /**
     * Both adapters live as long as the fragment, not the view, and showList decides which one the
     * list displays.
     */
    private final PendingHomeworkAdapter homeworkAdapter = new PendingHomeworkAdapter();
    private final PendingHomeworkSubmissionAdapter submissionAdapter = new PendingHomeworkSubmissionAdapter();
    /**
     * Set by loadSubmissions and read by saveSubmissions; it is 0 until a homework is tapped, but
     * Save only becomes visible once submissions are shown.
     */
    private int tranId;

    public static PendingHomeworkFragment newInstance() {
        return new PendingHomeworkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pending_homework, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.fph_list);
        empty = view.findViewById(R.id.fph_empty);
        progress = view.findViewById(R.id.fph_progress);
        save = view.findViewById(R.id.fph_save);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tapped homework's TranId chooses which submissions are loaded.
        homeworkAdapter.setItemClickListener(position -> loadSubmissions(homeworkAdapter.getItem(position).getTranId()));
        submissionAdapter.setSubmissionListener(new PendingHomeworkSubmissionAdapter.OnSubmissionChangeListener() {
            @Override
            public void onCheckboxUnchecked(int position) {
                // Unticking a student clears that row's submission date.
                submissionAdapter.clearSubmissionDate(position);
            }

            @Override
            public void onAttendanceTypeSelected(int position, int attendanceType) {
                // Choosing a type stamps today's date from CurrentDateProvider together with that
                // type on the row.
                submissionAdapter.setSubmission(new CurrentDateProvider().getTodayDate(), position, attendanceType);
            }
        });
        // Tapping a submission row opens the remarks editor for that row.
        submissionAdapter.setItemClickListener(this::editRemarks);
        view.findViewById(R.id.fph_options).setOnClickListener(v -> showOptions());
        save.setOnClickListener(v -> saveSubmissions());
        // The dialog opens straight away, so nothing loads until the user makes a choice.
        showOptions();
    }

    private void showOptions() {
        PendingHomeworkOptions options = new PendingHomeworkOptions();
        options.setOptionsListener(this::loadPendingHomework);
        // Shown through the child fragment manager, so it belongs to this fragment; the choice
        // arrives in loadPendingHomework.
        options.show(getChildFragmentManager(), "pending_homework_options");
    }

    /**
     * Save is hidden during every load and comes back only through showList.
     */
    private void showLoading() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
    }

    private void showList(RecyclerView.Adapter<?> adapter, boolean isEmpty) {
        progress.setVisibility(View.GONE);
        empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        list.setAdapter(adapter);
        // Save shows only for a non-empty submission list; the homework list and an empty class
        // both keep it hidden.
        save.setVisibility(adapter == submissionAdapter && !isEmpty ? View.VISIBLE : View.GONE);
    }

    private <T> Callback<List<T>> listCallback(ListReceiver<T> receiver) {
        return new Callback<List<T>>() {
            @Override
            public void onResponse(@NonNull Call<List<T>> call, @NonNull Response<List<T>> response) {
                // Non-2xx codes are sent to onFailure with the HTTP message, so both error paths
                // hide the spinner and show a toast.
                if (!response.isSuccessful()) {
                    onFailure(call, new java.io.IOException(response.message()));
                    return;
                }
                // A null body becomes an empty list, so on success each receiver gets a list and
                // an empty result shows the empty view.
                receiver.receive(response.body() != null ? response.body() : new java.util.ArrayList<>());
            }

            @Override
            public void onFailure(@NonNull Call<List<T>> call, @NonNull Throwable t) {
                // Only the spinner is hidden, so the empty view and the previous adapter stay as
                // they were; the toast is skipped once the fragment is detached.
                progress.setVisibility(View.GONE);
                if (getContext() != null)
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
    }

    /**
     * Lets listCallback stay generic, with each load passing a lambda that fills its own adapter.
     */
    private interface ListReceiver<T> {
        void receive(List<T> items);
    }

    private void loadPendingHomework(PendingHomeworkParams params) {
        showLoading();
        ApiClient.getService().getPendingHomework("YOUR_API_KEY", params.getClassId(), params.getSectionId(), params.getSubjectId())
                .enqueue(listCallback((List<PendingHomeworkResponse> items) -> {
                    homeworkAdapter.setItems(items);
                    showList(homeworkAdapter, items.isEmpty());
                }));
    }

    private void loadSubmissions(int tranId) {
        // Stored before the request, so saveSubmissions posts for this homework even while its
        // rows are still loading.
        this.tranId = tranId;
        showLoading();
        ApiClient.getService().getPendingHomeworkSubmissions("YOUR_API_KEY", tranId)
                .enqueue(listCallback((List<PendingHomeworkSubmissionResponse> items) -> {
                    submissionAdapter.setSubmissions(items);
                    showList(submissionAdapter, items.isEmpty());
                }));
    }

    private void editRemarks(int position) {
        RemarksFragment remarks = new RemarksFragment();
        Bundle args = new Bundle();
        // The row's current remarks go into the arguments; the listener captures position, so the
        // edited text returns to the tapped row.
        args.putString("remarks_text", submissionAdapter.getRemarks(position));
        remarks.setArguments(args);
        remarks.show(getChildFragmentManager(), "remarks");
        remarks.setListener(text -> submissionAdapter.setRemarks(text, position));
    }

    private void saveSubmissions() {
        // The id sent comes from the "user_id" preference, together with the adapter's current
        // rows for the remembered TranId.
        int userId = PreferenceStore.getInstance().getIntPref("user_id");
        ApiClient.getService().putPendingHomeworkSubmissions("YOUR_API_KEY", tranId, userId, submissionAdapter.getSubmissions())
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                        // The server's message is preferred; when there is no parsed body, as with
                        // an HTTP error, the HTTP status message is shown. The list and Save stay
                        // as they are either way.
                        if (getContext() != null)
                            Toast.makeText(getContext(), response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
