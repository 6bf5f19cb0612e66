/*
 * Lists notification logs for the user whose student, employee and user-type ids are stored in
 * preferences, with pull-to-refresh and a dialog that shows one log's full text. onViewCreated
 * binds the views and creates the preference store. onActivityCreated then obtains LogViewModel,
 * wires the refresh gesture and calls loadLogs, whose observed result feeds showLogs. Each adapter
 * that showLogs builds receives the click listener that opens showLogDetails.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.logging.Logger;
import dynamic.school.adapters.LogAdapter;
import dynamic.school.viewmodel.LogViewModel;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.LogModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.dialog.DialogAnimation;
import dynamic.school.utils.dialog.DialogBuilder;

import java.util.List;

public class LogFragment extends InformaticsBaseFragment {
    private LogViewModel logViewModel;
    private RecyclerView logRecycler;
    private PreferenceStore preferences;
    private ProgressBar progressBar;
    private ConstraintLayout emptyLayout;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Assigned in onActivityCreated after loadLogs starts observing; read whenever showLogs builds
     * an adapter.
     */
    private LogAdapter.OnLogClickListener logClickListener;

    /**
     * Stops the refresh spinner at once rather than when data arrives, then fetches again.
     */
    private void refreshLogs() {
        swipeRefresh.setRefreshing(false);
        loadLogs();
    }

    /**
     * The log's heading and content fill the dialog; its single OK button only dismisses it.
     */
    private void showLogDetails(LogModel logModel) {
        DialogBuilder dialog = DialogBuilder.getInstance(getContext());
        dialog.withTitle(logModel.getHeading());
        dialog.withEffect(DialogAnimation.Sidefill);
        dialog.withMessage(logModel.getContent());
        dialog.withButtonText(getResources().getString(android.R.string.ok));
        dialog.setButtonClick(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Any result, even an empty one, hides the progress bar; null or empty hides the list and
     * shows the empty layout.
     */
    private void showLogs(List<LogModel> logModels) {
        progressBar.setVisibility(View.GONE);
        if (null == logModels || logModels.size() <= 0) {
            logRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        logRecycler.setVisibility(View.VISIBLE);
        final LogAdapter logAdapter = new LogAdapter(logModels, logClickListener);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        logRecycler.setLayoutManager(layoutManager);
        logRecycler.setAdapter(logAdapter);
    }

    /**
     * Reads the three ids as ints on every call, so changed preferences apply on the next refresh;
     * the same values are logged first.
     */
    private void loadLogs() {
        Logger.e("Student id:" + this.preferences.getIntPref("student_id") + "/" + this.preferences.getIntPref("employee_id") + "/" + this.preferences.getIntPref("user_type"));
        this.logViewModel.fetchNotificationLogs(
                this.preferences.getIntPref("student_id"),
                this.preferences.getIntPref("employee_id"),
                this.preferences.getIntPref("user_type")
        ).observe(
                getViewLifecycleOwner(),
                this::showLogs
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Get the log view model
        this.logViewModel = new ViewModelProvider(this).get(LogViewModel.class);
        //Set up the log observation
        this.swipeRefresh.setOnRefreshListener(this::refreshLogs);
        //Set the log view model to observe the log items
        this.loadLogs();
        // LiveData delivers values only once the view lifecycle has started, which comes after
        // this method, so adapters built in showLogs get this listener.
        this.logClickListener = logModel -> {
            //Show the notification details here.
            this.showLogDetails(logModel);
        };
    }

    /**
     * Display no options here
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes items added by the host; this runs because onResume enables
        // the options menu.
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_student_log, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title, menu flag and the activity's setting menu are refreshed on every resume.
        this.setTitleRes(R.string.activity_log);
        this.setHasOptionsMenu(true);
        // Any failure here, such as a host that is not a DashboardActivity or no host at all, is
        // ignored.
        try {
            ((DashboardActivity) getActivity()).setSettingMenuVisible(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.logRecycler = view.findViewById(R.id.recycler_view);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh);
        this.progressBar = view.findViewById(R.id.progressbar);
        this.emptyLayout = view.findViewById(R.id.empty_layout);
        // Bound to the view's context and read by every loadLogs call.
        this.preferences = new PreferenceStore(view.getContext());
    }
}
