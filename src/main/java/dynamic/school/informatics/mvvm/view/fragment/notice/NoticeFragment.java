/*
 * Lists notices from NoticeViewModel in a swipe-to-refresh RecyclerView and opens
 * NoticeDetailsFragment for a tapped notice. When the view is created, it first cancels the
 * notifications the app has shown, then wires the refresh gesture, finds the list and spinner,
 * gets the view model and subscribes one shared observer that routes each list to showNotices. A
 * pull to refresh stops the refresh indicator at once and subscribes again through the same path.
 * The host's settings menu item is hidden on resume.
 */
package dynamic.school.informatics.mvvm.view.fragment.notice;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.adapters.NoticeAdapter;
import dynamic.school.viewmodel.NoticeViewModel;
import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class NoticeFragment extends InformaticsBaseFragment implements NoticeAdapter.OnNoticeClickListener {


    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private NoticeViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A single observer instance, reused by every observeNotices call, that forwards each list to
     * showNotices.
     */
    private Observer<List<NoticeModel>> noticeObserver = this::showNotices;


    public NoticeFragment() {
        setTitleResId(R.string.notice);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        /*CANCEL NOTIFICATION*/
        cancelNotifications(Objects.requireNonNull(getContext()));
        swipeRefreshLayout = view.findViewById(R.id.srv_refresh);
        swipeRefreshLayout.setOnRefreshListener(this::refreshNotices);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);

        observeNotices();
    }

    /*cancel notifications*/
    private void cancelNotifications(@NonNull Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only those about notices.
        notificationManager.cancelAll();
    }

    private void showNotices(List<NoticeModel> noticeEntities) {
        progressBar.setVisibility(View.GONE);
        // A null or zero-size list shows empty_layout, which is looked up in the current fragment
        // view.
        if (noticeEntities != null && noticeEntities.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // Index 0 exists here because the size was checked just above.
            Timber.d("noticeModel %s", noticeEntities.get(0).getAttachmentColl());
            NoticeAdapter adapter = new NoticeAdapter(noticeEntities, this);
            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            getView().findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }

    }

    private void refreshNotices() {
        // The indicator is stopped right away, before any data arrives.
        swipeRefreshLayout.setRefreshing(false);
        observeNotices();
    }

    private void observeNotices() {
        viewModel.getNotices().observe(getViewLifecycleOwner(), noticeObserver);
    }

    @Override
    public void onNoticeClick(String title, String imagePath, String publishDate, String description, ArrayList<String> attachmentColl) {

        // The arguments reach NoticeDetailsFragment in its constructor order.
        openFragment(new NoticeDetailsFragment(title, imagePath, publishDate, description,attachmentColl), getString(R.string.notice));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu passed in, so this screen shows no options items.
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.notice);
        setHasOptionsMenu(true);
        // Checks the host type before casting; other hosts keep their settings item.
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }
}
