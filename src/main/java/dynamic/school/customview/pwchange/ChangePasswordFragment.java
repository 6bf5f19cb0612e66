package dynamic.school.customview.pwchange;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.network.MyNetworkClient;
import dynamic.school.utils.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Change-password dialog of the student and teacher drawers; the server's message goes to the listener. */
public class ChangePasswordFragment extends DialogFragment {

    public enum UserType { STUDENT, TEACHER }

    public interface OnPasswordChangeListener {
        void onPasswordChanged(String message);
    }

    private UserType userType = UserType.STUDENT;
    private OnPasswordChangeListener listener;

    public static ChangePasswordFragment newInstance(UserType userType) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.userType = userType;
        return fragment;
    }

    public void setOnPasswordChangeListener(OnPasswordChangeListener listener) {
        this.listener = listener;
    }

    private EditText addField(LinearLayout form, String hint) {
        EditText field = new EditText(form.getContext());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(field);
        return field;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText oldPassword = addField(form, "Old password");
        EditText newPassword = addField(form, "New password");
        EditText confirmPassword = addField(form, "Confirm new password");
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("Change password")
                .setView(form)
                .setPositiveButton("Change", null)
                .setNegativeButton(android.R.string.cancel, (d, w) -> dismiss())
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String pwd = newPassword.getText().toString();
            if (pwd.isEmpty() || !pwd.equals(confirmPassword.getText().toString())) {
                confirmPassword.setError("Passwords do not match");
                return;
            }
            changePassword(oldPassword.getText().toString(), pwd);
        }));
        return dialog;
    }

    private void changePassword(String oldPassword, String newPassword) {
        String area = userType == UserType.TEACHER ? "Teacher" : "Student";
        int userId = PreferenceStore.getInstance().getIntPref("user_id");
        ApiServiceFactory.createService(MyNetworkClient.class)
                .changePassword(area, "YOUR_API_KEY", userId, oldPassword, newPassword)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ApiResponse body = response.body();
                        notifyListener(body != null ? body.getMessage() : "Error: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        notifyListener("Could not change the password.");
                    }
                });
    }

    private void notifyListener(String message) {
        if (listener != null) listener.onPasswordChanged(message);
    }
}
