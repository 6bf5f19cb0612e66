/*
 * Lists e-library book types for the stored student id through ELibraryViewModel and opens a
 * detail screen for a tapped entry. onViewCreated finds the views and creates the view model.
 * onActivityCreated runs after it, starts the first load and sets the action bar title, and
 * swipe-to-refresh repeats the load. Each result goes to the shared booksObserver, which either
 * shows the empty layout or installs a new ElibraryAdapter whose taps open BookDetailFragment.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;
import dynamic.school.student.adapter.ElibraryAdapter;
import dynamic.school.student.viewmodel.ELibraryViewModel;
import dynamic.school.utils.PreferenceStore;

import java.util.List;

public class ElibraryFragment extends StudentBaseFragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ConstraintLayout emptyLayout;

    /**
     * The store instance is fetched when the fragment is constructed, but the student id is read
     * again on every load.
     */
    private final PreferenceStore prefs = PreferenceStore.getInstance();
    private ELibraryViewModel viewModel;
    private SwipeRefreshLayout refreshLayout;

    private Observer<List<ElibraryTypesResponse>> booksObserver = this::onBooksLoaded;

    public static ElibraryFragment newInstance() {
        return new ElibraryFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the viewModel assigned in onViewCreated, which the fragment lifecycle calls first.
        viewModel.loadELibraryByType(prefs.getIntPref("student_id")).observe(getViewLifecycleOwner(), booksObserver);
        setActionBarTitle(getString(R.string.elibrary));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_elibrary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.srv_refresh);
        refreshLayout.setOnRefreshListener(() -> refreshBooks());
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        emptyLayout = view.findViewById(R.id.empty_layout);
        viewModel = new ViewModelProvider(this).get(ELibraryViewModel.class);
    }

    private void refreshBooks() {
        // Stops the pull indicator at once; the new result still arrives through booksObserver.
        refreshLayout.setRefreshing(false);
        viewModel.loadELibraryByType(prefs.getIntPref("student_id")).observe(getViewLifecycleOwner(), booksObserver);
    }

    /**
     * Hides the progress bar for every result. A null or empty list shows the empty layout and
     * returns before any adapter is made.
     */
    private void onBooksLoaded(List<ElibraryTypesResponse> list) {
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (list == null || list.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        emptyLayout.setVisibility(View.GONE);
        ElibraryAdapter adapter = new ElibraryAdapter(list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(i -> openBook(adapter, i));
    }

    /**
     * Looks up the book by its adapter position and opens its detail screen, titled with the
     * book's name.
     */
    private void openBook(ElibraryAdapter adapter, int i) {
        ElibraryTypesResponse book = adapter.getItem(i);
        navigateTo(BookDetailFragment.newInstance(book), book.getName());
    }
}
