/*
 * Lists the school's executives from ExecutivesViewModel in a vertical RecyclerView, or shows the
 * empty layout when none come back. Each emission from the view model builds a new adapter over
 * the emitted list. Each row binds the photo through Glide, along with name, designation, address
 * and contact number, into a ContactViewHolder.
 */
package dynamic.school.informatics.mvvm.view.fragment.Executives;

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

import com.bumptech.glide.Glide;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.ExecutivesModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;
import dynamic.school.viewholder.ContactViewHolder;
import dynamic.school.viewmodel.ExecutivesViewModel;

import java.util.List;

/**
 * The school's executives: photo, name, designation, address and phone.
 */
public class ExecutivesFragment extends InformaticsBaseFragment {

    /**
     * Title given to the base class at construction; onResume applies it again.
     */
    public ExecutivesFragment() {
        setTitleResId(R.string.executives);
    }

    /**
     * The progress bar is hidden in both outcomes. A null or empty list makes only the empty
     * layout visible and leaves the RecyclerView as the layout defines it.
     */
    private void showExecutives(View view, List<ExecutivesModel> executives) {
        view.findViewById(R.id.progressbar).setVisibility(View.GONE);
        if (executives == null || executives.isEmpty()) {
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The anonymous adapter reads the emitted list directly, so its item count and rows follow
        // that list object.
        recyclerView.setAdapter(new RecyclerView.Adapter<ContactViewHolder>() {
            @NonNull
            @Override
            public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ContactViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_item_contacts, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
                ExecutivesModel model = executives.get(position);
                holder.name.setText(model.getName());
                // The holder field named destination receives the designation text.
                holder.destination.setText(model.getDesignation());
                holder.address.setText(model.getAddress());
                holder.phoneNumber.setText(model.getContactNo());
                // Glide is bound to the image view, so the request follows that view's lifecycle.
                // Loading into a recycled view replaces any earlier request for it.
                Glide.with(holder.image).load(model.getImagePath()).into(holder.image);
            }

            @Override
            public int getItemCount() {
                return executives.size();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the shared recycler_view layout, which supplies the progressbar, empty_layout and
        // recycler_view ids used above.
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view lifecycle owner keeps the callback from reaching a destroyed view.
        new ViewModelProvider(this).get(ExecutivesViewModel.class).getExecutives()
                .observe(getViewLifecycleOwner(), executives -> showExecutives(view, executives));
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
        setTitleRes(R.string.executives);
        setHasOptionsMenu(true);
        // The settings menu is hidden only when the host is DashboardActivity; other hosts are
        // left unchanged.
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }
}
