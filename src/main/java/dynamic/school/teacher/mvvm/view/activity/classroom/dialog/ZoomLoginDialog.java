/*
 * Shows a login dialog with username and password fields, a save switch, a login button and an
 * exit button, and passes the entered credentials to ZoomSDK.getInstance().y. While the dialog is
 * built, credentials stored in PreferenceStore under ZLD.user and ZLD.pass are written into the
 * fields, and if both are non-empty they are sent at once, without a click. The code given to c0
 * decides the outcome: 0 dismisses the dialog and notifies the LoginResultListener, 2 or 3 shows a
 * mismatch message, and any other code shows a general error. The dialog is passed to the SDK
 * through j in onResume and through J in onPause.
 */
package dynamic.school.teacher.mvvm.view.activity.classroom.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.PreferenceStore;
import dynamic.school.utils.TextInputKt;

import java.util.HashMap;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.y0;

public final class ZoomLoginDialog extends DialogFragment implements y0, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Shared Factory whose create returns a new dialog on each call; the Factory constructor is
     * private, so this is its only instance.
     */
    public static final Factory FACTORY = new Factory();

    private TextView messageView; //mMessage
    private Button loginButton, exitButton; //mLogin, mExit,
    private TextInputLayout userLayout, passLayout; //mUser, mPass
    private EditText usernameField, passwordField; //mUsername, mPassword
    private SwitchCompat saveSwitch; //mSaveUserPass
    private LoginResultListener loginResultListener; //onLoginResult
    private HashMap savedViews;


    public ZoomLoginDialog() {
        // Required empty public constructor
    }


    @Override
    public void t() {
    }

    @Override
    public void J1() {

    }

    @Override
    public void W(long l) {
    }

    /**
     * Casts the long code to int for the switch. Only 0 counts as success: it disables the login
     * button, dismisses the dialog, then calls loginResultListener.onSuccess, so
     * setLoginResultListener must have been called before a 0 arrives. Codes 2 and 3 share the
     * mismatch message, and every other value, negatives included, falls to default. Both failure
     * branches enable the login button again so the user can retry.
     */
    @Override
    public void c0(long l) {

        timber.log.Timber.d("we got onZoomSDKLoginResult("+String.valueOf(l)+")");

        switch ((int) l)
        {
            case 0:
                TextInputKt.showPlainText(messageView, "You are logged in successfully.");
                timber.log.Timber.d("ZoomAuthenticationError.ZOOM_AUTH_ERROR_SUCCESS");
                loginButton.setEnabled(false);
                dismiss();
                loginResultListener.onSuccess();
                break;

            case 2: // ZoomAuthenticationError.ZOOM_AUTH_ERROR_USER_NOT_EXIST:
            case 3:
                TextInputKt.showErrorText(messageView, "Username or password doesn't match.");
                timber.log.Timber.d("ZoomAuthenticationError.ZOOM_AUTH_ERROR_USER_NOT_EXIST");
                loginButton.setEnabled(true);
                break;

            default:
                TextInputKt.showErrorText(messageView, "There was an error while logging you in. Please try again later.");
                timber.log.Timber.d("Login failed, error code: %s", l);
                loginButton.setEnabled(true);
                break;
        }

    }

    private boolean isInputValid() {

        // no validation is done; the input is always accepted
        final boolean valid = true;

        return valid;

    }

    /**
     * getTextOrEmpty means empty fields are still sent, as empty strings. A 0 return leaves the
     * button disabled and shows "Logging in ..." until c0 either dismisses the dialog on 0 or
     * enables the button on a failure code. Any other return enables the button at once and shows
     * the general error.
     */
    private void attemptLogin() {

        ZoomSDK zoomSDK=ZoomSDK.getInstance();

        timber.log.Timber.d("is zoom initialized : " + zoomSDK.w());

        String username = TextInputKt.getTextOrEmpty(usernameField);
        String password = TextInputKt.getTextOrEmpty(passwordField);

        timber.log.Timber.d("logging in ... " + username);

        int ret = ZoomSDK.getInstance().y(username, password);

        // 0 means the login request was accepted
        if (ret == 0) {
            loginButton.setEnabled(false);
            TextInputKt.showPlainText(messageView, "Logging in ...");
            timber.log.Timber.d("Logging in user ...");
        } else {
            loginButton.setEnabled(true);
            TextInputKt.showErrorText(messageView, "There was an error while logging you in. Please try again later.");
            timber.log.Timber.d("Cannot login right now, error code: %s", ret);
        }

    }

    public void clearSavedViews(){

        if (savedViews!=null) {
            savedViews.clear();
        }
    }

    /**
     * Writes the stored values into the fields whatever they hold, then returns true only when
     * both are non-empty; TextUtils.isEmpty treats null and "" alike. It needs usernameField and
     * passwordField to be bound already, which onCreateDialog does before calling it.
     */
    public final boolean restoreSavedCredentials(){

        PreferenceStore store = new PreferenceStore(requireContext());
        String username = store.getStringPref("ZLD.user");
        String password = store.getStringPref("ZLD.pass");

        usernameField.setText(username);
        passwordField.setText(password);

        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ZoomLoginViewModel mViewModel = new ViewModelProvider(this).get(ZoomLoginViewModel.class);

    }


    /**
     * Turning the switch on saves the text that is in the fields at that moment, so later edits
     * are not stored unless the switch is toggled again. Turning it off removes both keys, so
     * restoreSavedCredentials no longer finds them.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        PreferenceStore store = new PreferenceStore(requireContext());

        if (checked) {

            String username = TextInputKt.getTextOrEmpty(usernameField);
            String password = TextInputKt.getTextOrEmpty(passwordField);

            store.setStringPref("ZLD.user", username);
            store.setStringPref("ZLD.pass", password);

        }else{

            store.removePref("ZLD.user");
            store.removePref("ZLD.pass");

        }

    }

    /**
     * button14 is the login button and button17 the exit button wired in onCreateDialog. Because
     * isInputValid returns true, a login click always disables the button and calls attemptLogin.
     * Exit finishes the hosting activity, not only the dialog, and does nothing when the fragment
     * has no activity.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.button14:
                if (this.isInputValid()) {
                    loginButton.setEnabled(false);
                    this.attemptLogin();
                } else {
                    loginButton.setEnabled(true);
                    timber.log.Timber.d("Input are not valid.");
                }
                break;

            case R.id.button17:

                Activity mainActivity = this.getActivity();

                if (mainActivity != null) {
                    mainActivity.finish();
                }

                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        ZoomSDK zoomSdk = ZoomSDK.getInstance();
        zoomSdk.J(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        ZoomSDK zoomSDK = ZoomSDK.getInstance();
        zoomSDK.j(this);

    }

    public final void setLoginResultListener(LoginResultListener listener) {
        this.loginResultListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSavedViews();
    }

    /**
     * Every view and listener is bound before restoreSavedCredentials and attemptLogin run,
     * because both write to the fields, the button and the message view. An automatic login
     * therefore starts before the dialog is created or shown. With no context, or when the builder
     * returns null, the base DialogFragment dialog is returned instead.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context mainCtx = getContext();
        Dialog dialog;

        if (mainCtx!=null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mainCtx);
            LayoutInflater inflater = LayoutInflater.from(mainCtx);

            @SuppressLint("InflateParams") View _view = inflater.inflate(R.layout.zoom_login_dialog_fragment, null, false);

            saveSwitch = _view.findViewById(R.id.switch1);
            saveSwitch.setOnCheckedChangeListener(this);

            userLayout = _view.findViewById(R.id.textInputLayout8);
            usernameField = userLayout.getEditText();
            passLayout = _view.findViewById(R.id.textInputLayout10);
            passwordField = passLayout.getEditText();

            loginButton = _view.findViewById(R.id.button14);
            exitButton = _view.findViewById(R.id.button17);
            messageView = _view.findViewById(R.id.textView109);

            loginButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);

            builder.setView(_view);

            if (this.restoreSavedCredentials()) {
                this.attemptLogin();
            }

            dialog = builder.create();

            if (dialog == null) {
                dialog = super.onCreateDialog(savedInstanceState);
            }

        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        return dialog;
    }

    /**
     * Receives onSuccess from c0 on code 0, after dismiss has already been called.
     */
    public interface LoginResultListener {
        void onSuccess();
    }

    public static final class Factory {
        private Factory() {
        }

        public final ZoomLoginDialog create() {
            return new ZoomLoginDialog();
        }
    }

}
