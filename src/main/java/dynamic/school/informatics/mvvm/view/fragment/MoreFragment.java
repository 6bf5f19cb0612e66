/*
 * Builds the public More menu as a two-column grid. MoreViewModel supplies the MoreModel items,
 * and MoreAdapter shows them and reports clicks back by position. The view model then turns the
 * clicked item into the fragment that openFragment shows under the item's title. onResume resets
 * the title and hides the dashboard settings menu.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.adapters.MoreAdapter;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.viewmodel.MoreViewModel;

/**
 * The public "More" menu: about the school, executives, notices, academic programs,
 * services and facilities, gallery and suggestions.
 */
public class MoreFragment extends InformaticsBaseFragment implements MoreAdapter.OnItemClickListener {

    /**
     * Created with the fragment rather than its view, so the same adapter instance is attached
     * again if the view is recreated.
     */
    private final MoreAdapter adapter = new MoreAdapter();
    private MoreViewModel viewModel;

    public MoreFragment() {
        setTitleResId(R.string.more);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The progress bar is hidden straight away, before any items arrive, and no empty layout
        // is shown here.
        view.findViewById(R.id.progressbar).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        viewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        // The observer is registered before loadMoreModels is called. It is tied to the view
        // lifecycle, so setItems stops when the view is destroyed.
        viewModel.getMoreModels().observe(getViewLifecycleOwner(), adapter::setItems);
        viewModel.loadMoreModels();
    }

    @Override
    public void onItemClick(int position) {
        // The item is read from the adapter by the clicked position. When createFragment gives
        // null, the click does nothing.
        MoreModel model = adapter.getItem(position);
        Fragment fragment = viewModel.createFragment(model);
        if (fragment != null)
            openFragment(fragment, model.getTitle());
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the shared options menu, including the activity's items, while this screen is
        // shown.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.more);
        setHasOptionsMenu(true);
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }
}
