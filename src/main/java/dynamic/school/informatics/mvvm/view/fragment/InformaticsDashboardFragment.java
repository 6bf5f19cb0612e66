/*
 * Shows the school dashboard: an image slider, a horizontal gallery strip, a notice list and a
 * button that opens the admission screen. Views are looked up in onViewCreated, and
 * onActivityCreated then gets the view models and subscribes to their LiveData with the view's
 * lifecycle owner. Each show method is an observer callback that hides a spinner, shows either the
 * list or the empty layout, and binds a new adapter. Clicks on gallery images and notices come
 * back through the adapter listener interfaces and open detail fragments inside DashboardActivity.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.h.a;
import com.glide.slider.library.h.b;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dynamic.school.adapters.GalleryDetailsAdapter;
import dynamic.school.adapters.NoticeAdapter;
import dynamic.school.viewmodel.GalleryViewModel;
import dynamic.school.viewmodel.ImageSliderViewModel;
import dynamic.school.viewmodel.NoticeViewModel;
import dynamic.school.data.local.GalleryObject;
import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.GalleryModel;
import dynamic.school.informatics.mvvm.model.ImageSliderModel;
import dynamic.school.informatics.mvvm.view.activities.DashboardActivity;
import dynamic.school.informatics.mvvm.view.activities.NewAdmissionActivity;
import dynamic.school.informatics.mvvm.view.fragment.gallery.SingleImageFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeDetailsFragment;
import dynamic.school.utils.photoview.PhotoViewHelper;

import java.util.ArrayList;
import java.util.List;

public class InformaticsDashboardFragment extends InformaticsBaseFragment implements GalleryDetailsAdapter.OnImageClickListener, NoticeAdapter.OnNoticeClickListener {

    /**
     * Assigned in onActivityCreated before observeData reads it, so that order must be kept.
     */
    private ImageSliderViewModel dashboardViewModel;
    private SliderLayout sliderLayout;
    /**
     * One shared options object, reused for every slide.
     */
    private RequestOptions requestOptions;
    private RecyclerView noticeRecycler;
    private RecyclerView galleryRecycler;
    private ConstraintLayout emptyLayout;
    private ProgressBar galleryProgress;
    private ProgressBar noticeProgress;
    private FloatingActionButton admissionFab;

    /**
     * Must run after onViewCreated has found admissionFab, or the call would hit a null field.
     */
    private void bindAdmissionButton() {
        admissionFab.setOnClickListener(this::onAdmissionClick);
    }


    private void onAdmissionClick(View view) {
        openAdmission();
    }

    /**
     * Observer for the gallery LiveData; the spinner is hidden first so it goes away whether or
     * not there is data.
     */
    private void showGallery(List<GalleryModel> galleries) {
        galleryProgress.setVisibility(View.GONE);

        // A null and an empty list are handled the same way, and the recycler is left as it was in
        // both cases.
        if (null == galleries) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        } else if (galleries.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        galleryRecycler.setVisibility(View.VISIBLE);

        // Flattens galleries into one item per image path, copying the gallery's title and
        // description; for example, galleries with 3 and 2 paths give 5 items.
        ArrayList<GalleryObject> gList = new ArrayList<>();
        for (GalleryModel g : galleries) {
            for (String path : g.getPathColl()) {
                gList.add(new GalleryObject(path, g.getTitle(), g.getDescription()));
            }
        }

        //Bind the gallery adapter
        GalleryDetailsAdapter adapter = new GalleryDetailsAdapter(gList, this);
        // A new adapter is built each time LiveData emits, so the strip is replaced, not appended
        // to.
        galleryRecycler.setAdapter(adapter);
        galleryRecycler.setHasFixedSize(true);
        galleryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    private void showSliders(List<ImageSliderModel> sliders) {
        // With no sliders the method returns before any transformer, indicator or animation is set
        // on the layout.
        if (null == sliders || sliders.size() <= 0) {
            return;
        }

        // One slide is built for each model and added to sliderLayout in list order.
        for (ImageSliderModel image : sliders) {
            a sliderView;
            sliderView = new b(getContext());
            sliderView.e(image.getTitle());
            sliderView.j(image.getImagePath());
            sliderView.l(requestOptions.centerInside());
            sliderView.d(new Bundle());
            sliderView.f().putString("extra", image.getTitle());
            sliderLayout.d(sliderView);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new com.glide.slider.library.a.a());
        sliderLayout.setDuration(4000);
    }

    /**
     * The list is a raw type and is handed to NoticeAdapter unchecked.
     */
    private void showNotices(View view, List noticeModels) {
        // The recycler is made visible before the empty check, so an empty result shows it
        // together with the empty layout.
        noticeRecycler.setVisibility(View.VISIBLE);
        noticeProgress.setVisibility(View.GONE);
        if (null == noticeModels || noticeModels.size() <= 0) {
            // Looked up again by id on the fragment's root view, which gives the same first match
            // as the emptyLayout field.
            view.findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
            return;
        }
        final NoticeAdapter noticeAdapter = new NoticeAdapter(noticeModels, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        noticeRecycler.setLayoutManager(layoutManager);
        noticeRecycler.setAdapter(noticeAdapter);
    }

    private void openAdmission() {
        Intent intent = new Intent(getActivity(), NewAdmissionActivity.class);
        // getActivity() is null when the fragment is detached, and then the click does nothing.
        if (getActivity() != null) getActivity().startActivity(intent);
    }

    private void observeData() {
        final View view = getView();
        // Needs a created view, because the observers are bound to the view lifecycle and the
        // notice callback captures the view.
        if (view == null) return;
        // Observers bound to getViewLifecycleOwner are removed when the view is destroyed, so a
        // re-created view does not get duplicate callbacks.
        dashboardViewModel.getImageSliders().observe(getViewLifecycleOwner(), this::showSliders);
        ViewModelProviders.of(this)
                .get(NoticeViewModel.class)
                .getNotices()
                .observe(getViewLifecycleOwner(), noticeModels -> showNotices(view, noticeModels));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dashboardViewModel = ViewModelProviders.of(this).get(ImageSliderViewModel.class);
        // The gallery subscription is made here, while the slider and notice subscriptions are
        // made in observeData.
        ViewModelProviders.of(this).get(GalleryViewModel.class).getGallery2().observe(getViewLifecycleOwner(), this::showGallery);
        observeData();
        bindAdmissionButton();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment that is destroyed without its view ever having been
        // created.
        if (sliderLayout != null) sliderLayout.m();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast needs the host activity to be a DashboardActivity and throws ClassCastException
        // otherwise.
        this.setHasOptionsMenu(true);
        ((DashboardActivity)
                getActivity()
        ).setSettingMenuVisible(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        sliderLayout = view.findViewById(R.id.sliderLayout);
        requestOptions = new RequestOptions();

        noticeRecycler = view.findViewById(R.id.recycler_view);
        //Get the gallery for the home screen.
        final LinearLayout gallery = view.findViewById(R.id.recycler_gallery);
        // The id recycler_view is used in more than one place in the layout, so the search is
        // limited to the gallery container to get the gallery's copy, while noticeRecycler takes
        // the first match on the root view.
        galleryRecycler = gallery.findViewById(R.id.recycler_view);
        galleryProgress = gallery.findViewById(R.id.progressbar);
        admissionFab = view.findViewById(R.id.fab_new_admission);
        emptyLayout = view.findViewById(R.id.empty_layout);
        noticeProgress = view.findViewById(R.id.progressbar);
        //Initialize the helper
        PhotoViewHelper.init(getActivity());
    }

    @Override
    public void onImageClick(GalleryObject galleryObject, int position) {
        // The instanceof check makes the click do nothing unless the host is a DashboardActivity.
        if (getActivity() instanceof DashboardActivity) {
            //Forward to single image view of the fragment
            ArrayList<GalleryObject> clickedGalleryObject = new ArrayList<>();
            clickedGalleryObject.add(galleryObject);
            // Only the clicked image goes into the list, and the adapter position is passed along
            // with it.
            SingleImageFragment fragment = new SingleImageFragment(clickedGalleryObject, position);
            //Open the fragment
            openFragment(fragment, getString(fragment.getTitleResId()));
        }
    }

    @Override
    public void onNoticeClick(String title, String description, String body, String banner, ArrayList<String> attachments) {
        // Null title, description, body and banner become empty strings, but attachments are
        // passed unchanged and may be null.
        if (getActivity() instanceof DashboardActivity) {
            //Open the details page
            NoticeDetailsFragment fragment = new NoticeDetailsFragment(
                    title == null ? "" : title,
                    description == null ? "" : description,
                    body == null ? "" : body,
                    banner == null ? "" : banner,
                    attachments
            );
            openFragment(fragment, getString(R.string.notice));
        }
    }
}
