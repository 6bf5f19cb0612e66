/*
 * Dialog that asks for the old password, a new one and its confirmation, checks them locally, then
 * sends the change to the server for the user id stored under "user_id". The user type picks the
 * area string sent with the request; newInstance stores it both in a field and in the arguments,
 * and onCreateView reads the arguments back so the type survives re-creation. Whatever message
 * comes back, or the failure's message, is handed to the optional listener.
 */
package dynamic.school.customview.pwchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.utils.ApiClient;
import dynamic.school.utils.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Change the signed-in user's password; the listener gets the server's message.
public class ChangePasswordFragment extends DialogFragment {

    public enum UserType {
        STUDENT("Student"), TEACHER("Teacher");

        /**
         * The string sent as the first value of the change request, "Student" or "Teacher".
         */
        final String area;

        UserType(String area) {
            this.area = area;
        }
    }

    public interface OnPasswordChangeListener {
        void onPasswordChanged(String message);
    }

    /**
     * Used when no type argument was given.
     */
    private UserType userType = UserType.TEACHER;
    private OnPasswordChangeListener listener;

    public static ChangePasswordFragment newInstance(UserType userType) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.userType = userType;
        Bundle args = new Bundle();
        args.putSerializable("user_type", userType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPasswordChangeListener(OnPasswordChangeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().getSerializable("user_type") != null)
            userType = (UserType) getArguments().getSerializable("user_type");
        View view = inflater.inflate(R.layout.dialog_change_password, container, false);
        EditText oldPassword = view.findViewById(R.id.dcp_old);
        EditText newPassword = view.findViewById(R.id.dcp_new);
        EditText confirm = view.findViewById(R.id.dcp_confirm);
        view.findViewById(R.id.dcp_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dcp_submit).setOnClickListener(v -> {
            // An empty old password is flagged before an empty new one; only one error is shown at
            // a time.
            if (oldPassword.getText().length() == 0 || newPassword.getText().length() == 0) {
                (oldPassword.getText().length() == 0 ? oldPassword : newPassword).setError(getString(R.string.should_not_be_empty));
                return;
            }
            // An empty confirmation with a filled new password counts as a mismatch.
            if (!newPassword.getText().toString().equals(confirm.getText().toString())) {
                confirm.setError(getString(R.string.passwords_do_not_match));
                return;
            }
            // Submit stays disabled until the request answers, whether it succeeds or fails, so
            // only one change request at a time is sent from this button.
            v.setEnabled(false);
            changePassword(oldPassword.getText().toString(), newPassword.getText().toString(), v);
        });
        return view;
    }

    private void changePassword(String oldPassword, String newPassword, View submit) {
        int userId = PreferenceStore.getInstance().getIntPref("user_id");
        ApiClient.getService().changePassword(userType.area, "YOUR_API_KEY", userId, oldPassword, newPassword)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                        submit.setEnabled(true);
                        // With no body, as for an error status, the HTTP reason phrase is passed
                        // instead; on failure the throwable's message, which may be null, is
                        // passed.
                        if (listener != null)
                            listener.onPasswordChanged(response.body() != null ? response.body().getMessage() : response.message());
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                        submit.setEnabled(true);
                        if (listener != null)
                            listener.onPasswordChanged(t.getMessage());
                    }
                });
    }
}
