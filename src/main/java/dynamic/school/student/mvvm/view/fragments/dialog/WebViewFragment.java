/*
 * Loads the URL from the "link" argument into a WebView with JavaScript enabled, and hides the
 * progress bar once a page finishes. FullScreenChromeClient moves the page's fullscreen custom
 * view onto the activity's decor view. It saves the window's system UI flags and requested
 * orientation while the view is shown and restores them when it is hidden.
 */
package dynamic.school.student.mvvm.view.fragments.dialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dynamic.school.eisJanNep.R;

public class WebViewFragment extends Fragment {
    private WebView webView;

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_web_view, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Bundle arguments = getArguments();
        this.webView = view.findViewById(R.id.fwvWebview);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.setWebChromeClient(new FullScreenChromeClient());

        // The fragment must be given arguments that carry a "link" string.
        this.webView.loadUrl(arguments.getString("link"));

        // This replaces the plain client set above. Because it is set on the main thread before
        // any page callback is delivered, it still receives onPageFinished for the load just
        // started, and again for every later page.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView webView, String str) {
                WebViewFragment.this.webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private class FullScreenChromeClient extends WebChromeClient {
        /**
         * Non-null exactly while a fullscreen view is attached to the decor view; onShowCustomView
         * uses it to detect a second request.
         */
        private View customView;
        private CustomViewCallback customViewCallback;
        /**
         * Together with the next field, holds the window state from before the fullscreen view
         * appeared, for onHideCustomView to restore.
         */
        private int originalOrientation;
        private int originalSystemUiVisibility;

        FullScreenChromeClient() {
        }

        @Override // android.webkit.WebChromeClient
        public Bitmap getDefaultVideoPoster() {
            // No poster is supplied unless a fullscreen view is currently showing; while one is, a
            // bitmap is decoded from a drawable resource.
            View view = this.customView;
            if (view == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebViewFragment.this.getResources(), 2130837573);
        }

        @Override // android.webkit.WebChromeClient
        public void onHideCustomView() {
            ((FrameLayout) WebViewFragment.this.getActivity().getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            // Restores what onShowCustomView saved, then tells the WebView through the saved
            // callback that the view is gone, and drops the callback so a later show starts fresh.
            WebViewFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            WebViewFragment.this.getActivity().setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override // android.webkit.WebChromeClient
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A show request that arrives while a view is already attached tears the current one
            // down and does not attach the new view.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // The originals are captured before anything changes, so onHideCustomView can put them
            // back.
            this.originalSystemUiVisibility = WebViewFragment.this.getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.originalOrientation = WebViewFragment.this.getActivity().getRequestedOrientation();
            // The callback is kept for onHideCustomView; the view is then added with -1, -1 (match
            // parent) layout params so that it fills the decor view.
            this.customViewCallback = customViewCallback;
            ((FrameLayout) WebViewFragment.this.getActivity().getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            WebViewFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}
