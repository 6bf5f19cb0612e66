/*
 * Shows gallery albums from GalleryViewModel in a vertical list, or the empty layout when the list
 * is null or empty. Tapping an album turns its image paths into GalleryObject entries and opens
 * SingleImageFragment at the first image. onResume resets the title and hides the dashboard
 * settings menu.
 */
package dynamic.school.informatics.mvvm.view.fragment.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.adapters.GalleryAdapter;
import dynamic.school.data.local.GalleryObject;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.GalleryModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;
import dynamic.school.viewmodel.GalleryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery albums; an album opens its images in {@link SingleImageFragment}.
 */
public class GalleryFragment extends InformaticsBaseFragment implements GalleryAdapter.OnGalleryClickListener {

    public GalleryFragment() {
        setTitleResId(R.string.gallery);
    }

    /**
     * The progress bar is hidden in both outcomes. A fresh GalleryAdapter is built for each
     * non-empty emission, with this fragment as its click listener.
     */
    private void showAlbums(View view, List<GalleryModel> albums) {
        view.findViewById(R.id.progressbar).setVisibility(View.GONE);
        if (albums == null || albums.isEmpty()) {
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
            return;
        }
        GalleryAdapter adapter = new GalleryAdapter(this);
        adapter.setItems(albums);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGalleryClick(GalleryModel model) {
        // Each path becomes one GalleryObject carrying the album's shared title and description.
        // For example, an album with three paths yields three entries opened at index 0.
        ArrayList<GalleryObject> images = new ArrayList<>();
        if (model.getPathColl() != null)
            for (String path : model.getPathColl())
                images.add(new GalleryObject(path, model.getTitle(), model.getDescription()));
        // A null or empty path collection yields no entries, so the tap opens nothing.
        if (!images.isEmpty())
            openFragment(new SingleImageFragment(images, 0), model.getTitle());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view lifecycle owner keeps showAlbums from reaching a destroyed view.
        new ViewModelProvider(this).get(GalleryViewModel.class).getGallery2()
                .observe(getViewLifecycleOwner(), albums -> showAlbums(view, albums));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the shared options menu, including the activity's items, while the gallery is
        // shown.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.gallery);
        setHasOptionsMenu(true);
        // The settings menu is hidden only when the host is DashboardActivity.
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }
}
