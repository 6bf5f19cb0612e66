/*
 * Shows the login profiles stored in the local database. A background task reads every LoginModel
 * row off the main thread, then showProfiles shows the first profile's photo and the whole list in
 * a RecyclerView. Swipe-to-refresh runs the same task again.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import dynamic.school.app.AppDatabase;
import dynamic.school.customview.CircularImageView;
import dynamic.school.eisJanNep.R;
import dynamic.school.adapter.LoginProfileAdapter;
import dynamic.school.informatics.mvvm.model.LoginModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TeacherPersonalProfileFragment extends TeacherBaseFragment {

    private CircularImageView photoView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teacher_personal_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        photoView = view.findViewById(R.id.activity_student_profile_imgStudent);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        refreshLayout = view.findViewById(R.id.swipe_refresh);

        // Profiles are loaded again every time the view is created.
        new LoadProfileTask(getContext()).execute();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is cleared at once rather than when the reload finishes.
                refreshLayout.setRefreshing(false);
                new LoadProfileTask(getContext()).execute();
            }
        });
    }

    /**
     * The progress bar is hidden and the list shown before the result is checked. An empty or null
     * result reveals empty_layout, found through the root view.
     */
    private void showProfiles(List<LoginModel> profiles) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (profiles != null && profiles.size() > 0) {
            Context context = getContext();
            Objects.requireNonNull(context);
            // The photo is taken only from the first profile.
            Glide.with(context).load(profiles.get(0).getPhotoPath()).into(photoView);
            LoginProfileAdapter adapter = new LoginProfileAdapter(getContext(), profiles);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.getRootView().findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is an inner class, so onPostExecute can call showProfiles on the fragment. The context
     * is held weakly so the task does not keep it alive.
     */
    class LoadProfileTask extends AsyncTask<Void, Void, Void> {
        private List<LoginModel> profiles = new ArrayList<>();
        private WeakReference<Context> contextRef;

        public LoadProfileTask(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This runs on a worker thread and replaces the initial empty list with every stored
            // profile.
            AppDatabase appDatabase = AppDatabase.getInstance(contextRef.get());
            profiles = appDatabase.getLoginDao().getAll();
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // If the fragment was detached while the query ran, the result is dropped and no views
            // are touched.
            if (getContext() == null) {
                return;
            }
            showProfiles(profiles);
        }
    }
}
