/*
 * Checks that the title and message are non-blank, then posts them with the stored employee id
 * through ComplainViewModel. sendComplaint disables the send button. showResult is observed on the
 * view model's result; it re-enables the button, reports the outcome in a toast and clears the
 * form when the result is non-null.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.TeacherComplainPojo;
import dynamic.school.utils.PreferenceStore;

// The teacher's complaint: title and message sent to the school (same screen as the student's ComposeComplainFragment).
public class TeacherComposeComplainFragment extends TeacherBaseFragment {

    private TextInputLayout titleLayout, messageLayout;
    private Button sendButton;
    private ComplainViewModel viewModel;

    public static TeacherComposeComplainFragment newInstance() {
        return new TeacherComposeComplainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compose_complain, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleLayout = view.findViewById(R.id.fccTitle);
        messageLayout = view.findViewById(R.id.fccMessage);
        sendButton = view.findViewById(R.id.fccSend);
        viewModel = new ViewModelProvider(this).get(ComplainViewModel.class);
        // The observer is registered with the view's lifecycle owner, not the fragment's, so a
        // recreated view gets a fresh observer instead of stacking onto an old one.
        viewModel.getComplainResult().observe(getViewLifecycleOwner(), this::showResult);
        sendButton.setOnClickListener(v -> sendComplaint());
    }

    /**
     * Returns true only when the field holds non-whitespace text, and sets or clears the inline
     * error as a side effect. For example, "  " trims to empty, shows error_message and returns
     * false.
     */
    private boolean isFilled(TextInputLayout layout) {
        boolean filled = layout.getEditText() != null && !layout.getEditText().getText().toString().trim().isEmpty();
        layout.setError(filled ? null : getString(R.string.error_message));
        return filled;
    }

    private void sendComplaint() {
        // The non-short-circuit | runs both checks, so an empty title and an empty message are
        // flagged together rather than only the title.
        if (!isFilled(titleLayout) | !isFilled(messageLayout))
            return;
        TeacherComplainPojo complain = new TeacherComplainPojo();
        complain.setEmployeeId(PreferenceStore.getInstance().getIntPref("employee_id"));
        complain.setTitle(titleLayout.getEditText().getText().toString().trim());
        complain.setMessage(messageLayout.getEditText().getText().toString().trim());
        // The button stays disabled until showResult runs, so repeated taps cannot post duplicate
        // complaints while a request is pending.
        sendButton.setEnabled(false);
        viewModel.submitComplain(complain);
    }

    private void showResult(ApiResponse result) {
        sendButton.setEnabled(true);
        // A null result counts as a failed send: the toast blames the connection and the typed
        // text stays for another try.
        if (result == null) {
            Toast.makeText(getContext(), "There was an error sending data. Check internet connection.", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_LONG).show();
        EditText title = titleLayout.getEditText(), message = messageLayout.getEditText();
        title.setText("");
        message.setText("");
        titleLayout.requestFocus();
    }
}
