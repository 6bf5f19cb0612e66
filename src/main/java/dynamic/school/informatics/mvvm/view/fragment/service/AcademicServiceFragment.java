/*
 * Shows the details of one service: a title, an image and a web page. The three strings travel as
 * one string array under the "service" argument key. The three-argument constructor stores them
 * and onCreate unpacks them, so they come back when the fragment is re-created from its arguments.
 * onViewCreated looks up the three views, and onActivityCreated, which runs after it, fills them.
 * onResume hides the dashboard's settings menu and onCreateOptionsMenu empties the menu.
 */
package dynamic.school.informatics.mvvm.view.fragment.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.fragment.InformaticsBaseFragment;

import java.util.HashMap;

public final class AcademicServiceFragment extends InformaticsBaseFragment {

    /**
     * Emptied by clearViewCache when the view is destroyed; the field may be null, which
     * clearViewCache checks before clearing.
     */
    private HashMap _$_findViewCache;

    private String description;
    private ImageView imageView;
    private String imagePath;
    private TextView titleView;
    private WebView webView;
    private String title;

    public AcademicServiceFragment() {
        setTitleResId(R.string.service);
    }

    public AcademicServiceFragment(String serviceTitle, String imagePath, String description) {
        // Chains to the no-argument constructor so the title resource is set before the arguments
        // are attached.
        this();
        Bundle args = new Bundle();
        // The order is fixed: onCreate reads index 0 as the title, 1 as the image path and 2 as
        // the string that the WebView loads as a URL.
        args.putStringArray("service", new String[]{serviceTitle, imagePath, description});
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when no arguments were set, so the fragment must carry a
        // "service" array of at least three entries.
        String[] service = requireArguments().getStringArray("service");
        this.title = service[0];
        this.imagePath = service[1];
        this.description = service[2];
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(this.title);
        }
        ImageView imageView2 = this.imageView;
        // Glide loads the image path into the view asynchronously; unlike the title and web views,
        // imageView is not null-checked here.
        Glide.with(imageView2.getContext()).load(this.imagePath).into(this.imageView);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.loadUrl(this.description);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Removes every item so that no menu entries show on this screen.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.activity_service_details, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        // The cast requires the host to be DashboardActivity; any other host throws
        // ClassCastException.
        dashboardActivity.setSettingMenuVisible(Boolean.FALSE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.titleView = view.findViewById(R.id.activity_service_details_txtTitle);
        this.imageView = view.findViewById(R.id.activity_service_details_imageView);
        this.webView = view.findViewById(R.id.activity_service_details_webView);
    }
}
