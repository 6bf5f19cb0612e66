/*
 * Shows the school profile from AboutSchoolViewModel. When data arrives it hides the progress bar,
 * fills the picture and contact text views from the first list entry, and loads the description
 * page into a WebView. The observer is tied to the view lifecycle. onResume resets the title and
 * hides the dashboard settings menu each time the fragment returns.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.AboutSchoolModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.viewmodel.AboutSchoolViewModel;

import java.util.List;

/**
 * About the school: its picture, name, address, phone, email and the page of its description.
 */
public class AboutSchoolFragment extends InformaticsBaseFragment {

    /**
     * Title given to InformaticsBaseFragment at construction; onResume applies it again through
     * setTitleRes.
     */
    public AboutSchoolFragment() {
        setTitleResId(R.string.about_school);
    }

    /**
     * Only the first entry is used. With a null or empty list the progress bar is hidden and every
     * field stays as the layout defines it.
     */
    private void showAbout(View view, List<AboutSchoolModel> aboutList) {
        view.findViewById(R.id.progressbar).setVisibility(View.GONE);
        if (aboutList == null || aboutList.isEmpty()) return;
        AboutSchoolModel model = aboutList.get(0);
        Glide.with(view).load(model.getImagePath()).into((ImageView) view.findViewById(R.id.fas_imgSchool));
        ((TextView) view.findViewById(R.id.fas_txtName)).setText(model.getName());
        ((TextView) view.findViewById(R.id.fas_txtAddress)).setText(model.getAddress());
        ((TextView) view.findViewById(R.id.fas_txtPhone)).setText(model.getPhoneNo());
        ((TextView) view.findViewById(R.id.fas_txtEmail)).setText(model.getEmailId());
        // A null content path leaves the WebView unloaded; an empty string is still passed to
        // loadUrl.
        if (model.getContentPath() != null)
            ((WebView) view.findViewById(R.id.fas_webContent)).loadUrl(model.getContentPath());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_school, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observed with the view lifecycle owner, so the captured view is not touched after
        // onDestroyView.
        new ViewModelProvider(this).get(AboutSchoolViewModel.class).getAboutList2()
                .observe(getViewLifecycleOwner(), aboutList -> showAbout(view, aboutList));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the whole shared options menu, including items the host activity created, so this
        // screen shows no option items.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitleRes(R.string.about_school);
        // Turning on the options menu here is what lets onCreateOptionsMenu run and clear the
        // menu.
        setHasOptionsMenu(true);
        if (getActivity() instanceof DashboardActivity)
            ((DashboardActivity) getActivity()).setSettingMenuVisible(false);
    }
}
