/*
 * Collects a name, email, phone and message, and on Send builds a SuggestionViewModel through
 * SuggestionViewModelFactory from the four texts, then observes its result LiveData. Only the
 * message is required. showResult clears the form after a success and reports the outcome in a
 * toast. While the page is shown it empties the options menu and, under DashboardActivity, hides
 * the settings group.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.nepali.date.SuggestionViewModelFactory;
import dynamic.school.viewmodel.SuggestionViewModel;

/**
 * Sends a suggestion (name, email, phone, message) to the school.
 */
public class SuggestionFragment extends InformaticsBaseFragment {

    /**
     * Bound in onViewCreated and read by send and showResult, so they are valid only while the
     * view exists.
     */
    private EditText name, email, phone, message;

    public SuggestionFragment() {
        setTitleResId(R.string.suggestion);
    }

    /**
     * An empty message stops here with an inline error; the name, email and phone may be empty.
     */
    private void send(View button) {
        if (TextUtils.isEmpty(message.getText())) {
            message.setError(getString(R.string.suggestion_required));
            return;
        }
        // Made straight from the factory rather than through a ViewModelProvider, so each tap
        // creates a new instance with its own LiveData and observer.
        SuggestionViewModel viewModel = new SuggestionViewModelFactory(name.getText().toString(),
                email.getText().toString(), phone.getText().toString(), message.getText().toString())
                .create(SuggestionViewModel.class);
        viewModel.getSuggestionResult().observe(getViewLifecycleOwner(), this::showResult);
    }

    private void showResult(SuggestionReturnParams result) {
        // A null result is reported as a connection error and leaves the fields untouched.
        if (result == null) {
            Toast.makeText(requireContext(), "There was an error sending data. Check internet connection.", Toast.LENGTH_LONG).show();
            return;
        }
        if (result.isIsSuccess()) {
            name.setText("");
            email.setText("");
            phone.setText("");
            message.setText("");
        }
        // A success shows the suggestion_sent string; a failure shows the server's ResponseMSG
        // when it has text.
        Toast.makeText(requireContext(), result.isIsSuccess() || TextUtils.isEmpty(result.getResponseMSG())
                ? getString(R.string.suggestion_sent) : result.getResponseMSG(), Toast.LENGTH_LONG).show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suggestion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        name = view.findViewById(R.id.fsg_edtName);
        email = view.findViewById(R.id.fsg_edtEmail);
        phone = view.findViewById(R.id.fsg_edtPhone);
        message = view.findViewById(R.id.fsg_edtMessage);
        view.findViewById(R.id.fsg_btnSend).setOnClickListener(this::send);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes every item, including those the activity inflated, so this
        // page shows no options.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.suggestion);
        setHasOptionsMenu(true);
        // Only DashboardActivity has the settings group to hide; under any other host this step is
        // skipped.
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }
}
