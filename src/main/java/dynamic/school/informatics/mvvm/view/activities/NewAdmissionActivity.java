/*
 * Fetches the admission form address from NewAdmissionViewModel and loads it into a
 * JavaScript-enabled WebView. When no usable address arrives, it shows a message and closes
 * instead. The back button steps through the WebView history before leaving the activity.
 */
package dynamic.school.informatics.mvvm.view.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;
import dynamic.school.student.viewmodel.NewAdmissionViewModel;

/**
 * Online admission: asks the school for the address of its admission form and shows the form.
 */
public class NewAdmissionActivity extends AppCompatActivity {

    private WebView webView;

    /**
     * The address is trimmed both for the emptiness check and for loading, so a successful
     * response whose message is only spaces counts as having no address. On the fallback path, the
     * stock closed message replaces the server text only when that text is exactly empty;
     * otherwise the server text is shown as is.
     */
    private void showForm(NewAdmissionResponse response) {
        findViewById(R.id.ana_progress).setVisibility(View.GONE);
        if (response.isSuccess() && !response.getResponseMSG().trim().isEmpty()) {
            webView.loadUrl(response.getResponseMSG().trim());
        } else {
            Toast.makeText(this, response.getResponseMSG().isEmpty()
                    ? getString(R.string.new_admission_closed) : response.getResponseMSG(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_admission);
        setTitle(R.string.new_admission);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.ana_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView, which is what gives
        // onBackPressed a history to walk.
        webView.setWebViewClient(new WebViewClient());

        // The activity is the lifecycle owner, so showForm runs only while the activity is started
        // and is no longer called once it is destroyed.
        new ViewModelProvider(this).get(NewAdmissionViewModel.class).fetchNewAdmission().observe(this, this::showForm);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button closes the activity at once, unlike back, which first returns through
            // pages visited in the form.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
