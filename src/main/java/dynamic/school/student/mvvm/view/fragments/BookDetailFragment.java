/*
 * Lists the items of one category. newInstance stores the category id and name in the arguments,
 * and onViewCreated reads them back, sets the title and asks ELibraryViewModel for the stored
 * student's items. showBooks then hands those items to ELibraryAdapter. The layout is built in
 * code as a list with a centred progress bar drawn over it. The bar shows until the first result
 * and again while a download started from the adapter runs, reported through downloadListener.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.student.adapter.ELibraryAdapter;
import dynamic.school.student.mvvm.model.GetELibraryModel;
import dynamic.school.student.viewmodel.ELibraryViewModel;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;
import dynamic.school.utils.FileDownloader;
import dynamic.school.utils.PreferenceStore;

import f.b.a;
import f.b.j_2;

import java.util.List;

/**
 * Books and materials of one e-library category (the student's counterpart of the teacher's
 * ELibraryDetailFragment): read, watch, preview or download each through ELibraryAdapter.
 */
public class BookDetailFragment extends StudentBaseFragment {

    /**
     * Without arguments the id stays 0 and the name empty, and those values are used for the title
     * and the request.
     */
    private int typeId;
    private String typeName = "";
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    public static BookDetailFragment newInstance(ElibraryTypesResponse model) {
        BookDetailFragment fragment = new BookDetailFragment();
        Bundle args = new Bundle();
        // Only the id and name are kept, and they live in the bundle, so they come back after the
        // fragment is re-created.
        args.putInt("type_id", model.getId());
        args.putString("type_name", model.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The progress bar is added after the list so it draws on top, and it is visible from
        // creation until showBooks hides it.
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(recyclerView);
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            typeId = args.getInt("type_id");
            typeName = args.getString("type_name", "");
        }
        setActionBarTitle(typeName);
        ELibraryViewModel viewModel = new ViewModelProvider(this).get(ELibraryViewModel.class);
        // The student id comes from the "student_id" preference, and results are observed with the
        // view's lifecycle, so they stop once the view is destroyed.
        viewModel.loadELibrary(PreferenceStore.getInstance().getIntPref("student_id"), typeId)
                .observe(getViewLifecycleOwner(), this::showBooks);
    }

    private void showBooks(List<GetELibraryModel> books) {
        // Hidden first for every result, null and empty ones included, so the spinner never
        // outlasts the load.
        progressBar.setVisibility(View.GONE);
        // Null and empty both end in a toast, and the list is left without an adapter.
        if (books == null || books.isEmpty()) {
            Toast.makeText(requireContext(), "No Data Available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The adapter receives this fragment and the listener below, so the downloads it starts
        // report back here.
        recyclerView.setAdapter(new ELibraryAdapter(books, this, downloadListener));
    }

    /**
     * Created with the fragment, before any view exists; its callbacks touch progressBar, which
     * onCreateView sets.
     */
    private final FileDownloader.DownloadListener downloadListener = new FileDownloader.DownloadListener() {
        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Progress and pause events are ignored; only start, error and completion change the
        // spinner.
        @Override
        public void onProgress(@NonNull j_2 progress) {
        }

        @Override
        public void onError(a error) {
            progressBar.setVisibility(View.GONE);
            // getContext() is null once the fragment is detached, so the toast is skipped when a
            // download finishes after the user has left the page.
            if (getContext() != null) {
                Toast.makeText(getContext(), "Download failed.", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onComplete() {
            progressBar.setVisibility(View.GONE);
            if (getContext() != null) {
                Toast.makeText(getContext(), "Download complete.", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPause() {
        }
    };
}
