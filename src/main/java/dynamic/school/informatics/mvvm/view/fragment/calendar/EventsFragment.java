/*
 * Shows events in a RecyclerView built in code, fetched through EventViewModel with the stored
 * dates and the monthly flag. The flag travels in the arguments bundle, so it survives
 * re-creation; the dates and the listener are plain fields set by the host. loadEvents does
 * nothing until onViewCreated has created the view model and then called it. Each load observes a
 * new LiveData with the same observer, and each result replaces the adapter.
 */
package dynamic.school.informatics.mvvm.view.fragment.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.informatics.mvvm.model.EventModel;
import dynamic.school.upcoming.adapter.UpcomingEventAdapter;
import dynamic.school.viewmodel.EventViewModel;

import java.util.ArrayList;

/** The events from start to end date (monthly) or all of the school's events, listed; the fetched events go to the listener. */
public class EventsFragment extends Fragment {

    public interface OnEventClickListener {
        void onEventClick(EventModel eventModel);
    }

    private boolean monthly;
    /**
     * The empty defaults mean fetchEvents never receives null when the host sets no range.
     */
    private String startDate = "";
    private String endDate = "";
    private OnEventClickListener listener;
    private RecyclerView recyclerView;
    private EventViewModel viewModel;

    /**
     * A null data list becomes an empty adapter, and the listener gets the whole model, but only
     * when isStatus() is true.
     */
    private final Observer<EventModel> eventObserver = model -> {
        recyclerView.setAdapter(new UpcomingEventAdapter(model.getData() != null ? model.getData() : new ArrayList<>()));
        if (model.isStatus() && listener != null) listener.onEventClick(model);
    };

    public static EventsFragment newInstance(boolean monthly) {
        EventsFragment fragment = new EventsFragment();
        // Also set on the field so the value holds at once; onViewCreated reads it back from the
        // bundle, which is what survives re-creation.
        fragment.monthly = monthly;
        Bundle args = new Bundle();
        args.putBoolean("monthly", monthly);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /** Fetches the events once the list is shown; a call before that is answered when it is made. */
    public void loadEvents() {
        if (viewModel == null) return;
        // Arguments go in the order end date, start date, monthly. The observer is tied to the
        // view's lifecycle, so it is removed when the view is destroyed.
        viewModel.fetchEvents(endDate, startDate, monthly).observe(getViewLifecycleOwner(), eventObserver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same EventViewModel instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(EventViewModel.class);
        // When the key is missing, the flag keeps the value already on the field.
        if (getArguments() != null) monthly = getArguments().getBoolean("monthly", monthly);
        loadEvents();
    }
}
