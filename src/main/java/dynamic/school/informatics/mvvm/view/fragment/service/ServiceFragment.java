/*
 * Lists services or academic programs in a RecyclerView, chosen by the "frgType" int argument. The
 * value 4 observes getServicesAndFacilities, and 3 observes getAcademicPrograms2 and then calls
 * loadAcademicPrograms. onViewCreated binds the views, gets a ServiceViewModel scoped to this
 * fragment and calls observeData. Each list that arrives hides the progress bar and either
 * installs a new ServiceAdapter or shows empty_layout. Tapping a row calls onServiceClick, which
 * asks DashboardActivity to swap in an AcademicServiceFragment built from that row's strings.
 */
package dynamic.school.informatics.mvvm.view.fragment.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.adapters.ServiceAdapter;
import dynamic.school.viewmodel.ServiceViewModel;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;

import java.util.List;

public class ServiceFragment extends InformaticsBaseFragment implements ServiceAdapter.OnServiceClickListener {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private ServiceViewModel viewModel;

    public ServiceFragment() {
    }

    public ServiceFragment(Integer titleResId) {
        setTitleResId(titleResId);
    }

    /**
     * Runs on every emission, and each time a new adapter and layout manager replace the previous
     * ones. A null or empty list reveals empty_layout and leaves the recycler view's visibility
     * unchanged.
     */
    private void showFacilityList(View view, List facilityList) {
        progressBar.setVisibility(View.GONE);
        if (facilityList != null && facilityList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ServiceAdapter serviceAdapter = new ServiceAdapter(facilityList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(serviceAdapter);
        } else {
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same handling as showFacilityList, used for the type 4 list.
     */
    private void showServiceList(View view, List serviceList) {
        progressBar.setVisibility(View.GONE);
        if (serviceList != null && serviceList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ServiceAdapter serviceAdapter = new ServiceAdapter(serviceList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(serviceAdapter);
        } else {
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a null into "" so that the detail screen always receives non-null strings.
     */
    private String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    private void observeData(View view) {
        String str;
        Bundle arguments = getArguments();

        // getInt returns 0 when "frgType" is absent, and 0 matches neither case, so nothing is
        // observed.
        Integer type = null;
        if (arguments != null) {
            str = arguments.getString("SF.bundle_extra");
            type = arguments.getInt("frgType");
        } else {
            str = "";
        }

        // The only check on the extra string: a null value stops here and leaves the progress bar
        // showing, while a missing bundle gives "" and continues.
        if (str == null) {
            return;
        }

        // The fragment type decides which list is observed
        switch (type) {
            case 4:
                // The view lifecycle owner removes this observer when the view is destroyed. No
                // load call is made here, unlike case 3.
                viewModel.getServicesAndFacilities().observe(getViewLifecycleOwner(), servicesList -> {
                    showServiceList(view, servicesList);
                });
                break;
            case 3:
                viewModel.getAcademicPrograms2().observe(getViewLifecycleOwner(), programList -> {
                    showFacilityList(view, programList);
                });
                // Starts the fetch whose result reaches the observer registered just above.
                viewModel.loadAcademicPrograms();
                break;
        }
    }

    @Override
    public void onServiceClick(String title, String description, String imagePath) {
        // Only a DashboardActivity host can replace fragments; with any other host the tap does
        // nothing.
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).replaceFragment(new AcademicServiceFragment(
                    nullToEmpty(title),
                    nullToEmpty(description),
                    nullToEmpty(imagePath)
            ), getString(R.string.academic));
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Empties the menu, so none of the inherited items show while this list is visible.
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        return layoutInflater.inflate(R.layout.recycler_view, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needed so that onCreateOptionsMenu is called, which clears the menu.
        setHasOptionsMenu(true);
        ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progressbar);

        // Scoping the view model to the fragment keeps it alive across view re-creation, while
        // observeData attaches new observers to each new view's lifecycle.
        viewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        observeData(view);
    }
}
