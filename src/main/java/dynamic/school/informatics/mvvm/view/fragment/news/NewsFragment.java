/*
 * Shows the news list from NewsViewModel in a RecyclerView and opens a detail screen when an item
 * is tapped. Once the view exists, onViewCreated finds the list and spinner, gets the view model
 * and observes its news data, tied to the view lifecycle. Each emission goes to showNewsList,
 * which hides the spinner and then either fills the list or reveals the empty layout. A tap
 * arrives through onNewsClick and is handed to the hosting DashboardActivity.
 */
package dynamic.school.informatics.mvvm.view.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.adapters.NewsAdapter;
import dynamic.school.viewmodel.NewsViewModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;

import java.util.List;

public class NewsFragment extends InformaticsBaseFragment implements NewsAdapter.OnNewsClickListener {
    /**
     * ViewModelProviders scopes this to the fragment, so the same instance comes back for as long
     * as the fragment lives.
     */
    private NewsViewModel viewModel;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    public NewsFragment() {
        setTitleResId(R.string.news);
    }

    /**
     * Runs on every emission and builds a new adapter and layout manager each time; a null or
     * zero-size list counts as empty and only shows empty_layout.
     */
    private void showNewsList(View view, List newsModelList) {
        progressBar.setVisibility(View.GONE);
        if (newsModelList != null && newsModelList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            NewsAdapter adapter = new NewsAdapter(newsModelList, this);
            RecyclerView.LayoutManager layoutManager =
                    new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the view lifecycle owner, delivery stops when the view is destroyed; the view passed in
     * is the one searched for empty_layout.
     */
    private void observeNews(View view) {
        viewModel.getNews()
                .observe(getViewLifecycleOwner(), newsModels -> showNewsList(view
                        , newsModels));
    }

    @Override
    public void onNewsClick(String title, String image, String desc, String publish_date) {
        ((DashboardActivity) getActivity()).showFragment(new NewsDetailsFragment(title
                , image, desc, publish_date), getString(R.string.news));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu passed in, so this screen shows no options items.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The options menu is requested here so that onCreateOptionsMenu runs and clears it; the
        // host's settings item is hidden as well.
        setHasOptionsMenu(true);
        ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);
        // Both fields are set before observing, because showNewsList uses recyclerView and
        // progressBar.
        viewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        observeNews(view);
    }

}
