/*
 * Lets a student write a complaint with a title and message, checks that both are filled in, and
 * sends it through ComplainViewModel, which reports back through an observed ApiResponse.
 * onViewCreated binds the input layouts and wires the send button with the stored student id.
 * onActivityCreated creates the view model and observes its result. Sending disables the button,
 * and showResult enables it again, shows the reply message and clears the form on success.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.customview.pwchange.ApiResponse;
import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.mvvm.view.activities.StudentDashBoardActivity;
import dynamic.school.student.viewmodel.ComplainViewModel;
import dynamic.school.utils.PreferenceStore;

public class ComposeComplainFragment extends Fragment {

    private TextInputLayout titleLayout, messageLayout;
    private Button sendButton;
    private ComplainViewModel viewModel;

    public static ComposeComplainFragment newInstance() {
        return new ComposeComplainFragment();
    }

    /**
     * Builds the request and returns without sending if the layouts or their edit texts are
     * missing. The title is checked before the message and only the first empty one is flagged.
     * For example, a title of "   " trims to empty, so it shows an error and the message is not
     * checked.
     */
    private void sendComplaint(int studentId) {
        ComplainPojo p = new ComplainPojo();
        p.setStudentId(studentId);

        if (titleLayout == null || messageLayout == null) {
            return;
        }

        EditText titleText = titleLayout.getEditText();
        EditText messageText = messageLayout.getEditText();

        if (titleText == null || messageText == null) {
            return;
        }

        String title = titleText.getText().toString().trim();
        String message = messageText.getText().toString().trim();

        if (title.isEmpty()) {
            titleLayout.setErrorEnabled(true);
            titleLayout.setError(getString(R.string.error_message));
            return;
        } else {
            titleLayout.setErrorEnabled(false);
        }

        if (message.isEmpty()) {
            messageLayout.setErrorEnabled(true);
            messageLayout.setError(getString(R.string.error_message));
            return;
        } else {
            messageLayout.setErrorEnabled(false);
        }

        // Blocks repeated taps while a request is pending. Only showResult turns the button back
        // on, so it stays off until a result is posted.
        sendButton.setEnabled(false);

        p.setTitle(titleText.getText().toString());
        p.setMessage(messageText.getText().toString());


        viewModel.sendComplain2(p);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_compose_complain, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title on every resume, so it is restored after returning from another
        // screen.
        AppCompatActivity activity = (StudentDashBoardActivity) getActivity();

        if (activity == null) {
            return;
        }
        activity.getSupportActionBar().setTitle(getString(R.string.complain));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PreferenceStore prefs = PreferenceStore.getInstance();
        // The id is read once, when the view is created, and captured by the click listener.
        final int studentId = prefs.getIntPref("student_id");

        titleLayout = view.findViewById(R.id.fccTitle);
        messageLayout = view.findViewById(R.id.fccMessage);
        sendButton = view.findViewById(R.id.fccSend);

        sendButton.setOnClickListener(c -> onSendClick(studentId, c));
    }

    private void onSendClick(int studentId, View c) {
        sendComplaint(studentId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment. The observer is bound to the view lifecycle, so results stop
        // arriving once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(ComplainViewModel.class);
        viewModel.getResultData().observe(getViewLifecycleOwner(), this::showResult);

    }

    /**
     * Re-enables sending for both outcomes and shows the returned message. Only a successful
     * result clears both fields and moves focus back to the title.
     */
    private void showResult(ApiResponse result) {
        sendButton.setEnabled(true);
        Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_LONG).show();
        if (!result.isSuccess()) return;
        titleLayout.getEditText().setText("");
        messageLayout.getEditText().setText("");
        titleLayout.requestFocus();
    }
}
