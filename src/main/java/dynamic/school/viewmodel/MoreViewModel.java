/*
 * Builds the entries of the "more" menu and turns a chosen entry into the fragment to show.
 * loadMoreModels picks English or non-English titles by the current locale and writes them into
 * static fields. It pairs them with icons and type codes 0 to 6, then posts the list.
 * createFragment maps the same codes back to fragments, so a code added to the list also needs a
 * case in the switch, or selecting it yields null. The static titles are shared by all instances
 * and keep the language of the latest load.
 */
package dynamic.school.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.informatics.mvvm.view.fragment.AboutSchoolFragment;
import dynamic.school.informatics.mvvm.view.fragment.SuggestionFragment;
import dynamic.school.informatics.mvvm.view.fragment.Executives.ExecutivesFragment;
import dynamic.school.informatics.mvvm.view.fragment.gallery.GalleryFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.informatics.mvvm.view.fragment.service.ServiceFragment;
import dynamic.school.utils.LocaleHelper;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MoreViewModel extends ViewModel {
    /**
     * Public so other classes can read the titles in the current language; they stay null until
     * loadMoreModels has run once.
     */
    public static String
            aboutTitle
            , academicProgramsTitle
            , servicesAndFacilitiesTitle
            , servicesTitle,
    facilitiesTitle;
    private static String
            executivesTitle
            , noticeTitle
            , galleryTitle
            , suggestionsTitle;
    /**
     * Created empty and has no value until loadMoreModels posts the list.
     */
    private MutableLiveData<List<MoreModel>> moreModels;

    public MoreViewModel() {

        moreModels = new MutableLiveData<>();
    }

    public Fragment createFragment(MoreModel moreModel) {

        Logger.debug("we have %s", moreModel);
        // Codes match the third argument given to each MoreModel in loadMoreModels; for example,
        // the gallery entry carries 5 and yields GalleryFragment.
        switch (moreModel.getFragType()) {

            case 0:
                return new AboutSchoolFragment();

            case 1:
                return new ExecutivesFragment();

            case 2:
                return new NoticeFragment();

            case 3:
                // Codes 3 and 4 both open ServiceFragment. The bundle carries the tapped title and
                // the code, so the fragment can tell academic programs (3) from services and
                // facilities (4). The constructor argument supplies the matching string resource.
                Bundle bundle = new Bundle();
                bundle.putString("SF.bundle_extra", moreModel.getTitle());
                bundle.putInt("frgType", 3);
                ServiceFragment serviceFragment = new ServiceFragment(R.string.academic_programs);
                serviceFragment.setArguments(bundle);
                return serviceFragment;

            case 4:
                Bundle serviceAndFacilitiesBundle = new Bundle();
                serviceAndFacilitiesBundle.putString("SF.bundle_extra", moreModel.getTitle());
                serviceAndFacilitiesBundle.putInt("frgType", 4);
                ServiceFragment serviceAndFacilitiesFragment = new ServiceFragment(R.string.title_services_and_facilities);
                serviceAndFacilitiesFragment.setArguments(serviceAndFacilitiesBundle);
                return serviceAndFacilitiesFragment;

            case 5:
                return new GalleryFragment();

            case 6:
                return new SuggestionFragment();

            // An unknown code returns null, so callers must check the result before showing it.
            default:
                return null;
        }
    }

    public MutableLiveData<List<MoreModel>> getMoreModels() {
        return moreModels;
    }

    public void loadMoreModels() {
        List<MoreModel> moreModelList = new ArrayList<>();
        // The locale is checked on each load, so calling again after a language change re-posts
        // the list with the new titles.
        if (LocaleHelper.isEnglishLanguage()) {
            aboutTitle = "About Us";
            executivesTitle = "Executive Details";
            noticeTitle = "Notice Board";
            academicProgramsTitle = "Academic Programs";
            servicesAndFacilitiesTitle = "Services & Facilities";
            servicesTitle = "Services";
            facilitiesTitle = "Facilities";
            galleryTitle = "Gallery";
            suggestionsTitle = "Suggestions";
        } else {
            aboutTitle = "हाम्रो बारेमा";
            executivesTitle = "कार्यकारी विवरण";
            noticeTitle = "सूचना पाटी";
            academicProgramsTitle = "शैक्षिक कार्यक्रम";
            servicesAndFacilitiesTitle = "सेवा र सुविधा";
            servicesTitle = "सेवा";
            facilitiesTitle = "सुविधा";
            galleryTitle = "ग्यालरी";
            suggestionsTitle = "सुझावहरू";
        }
        moreModelList.add(new MoreModel(aboutTitle, R.drawable.ic_about_us, 0));
        moreModelList.add(new MoreModel(executivesTitle, R.drawable.ic_executive_details, 1));
        moreModelList.add(new MoreModel(noticeTitle, R.drawable.ic_news_notices, 2));
        moreModelList.add(new MoreModel(academicProgramsTitle, R.drawable.ic_academic_programs, 3));
        moreModelList.add(new MoreModel(servicesAndFacilitiesTitle, R.drawable.ic_services_facilities, 4));
        moreModelList.add(new MoreModel(galleryTitle, R.drawable.ic_gallery, 5));
        moreModelList.add(new MoreModel(suggestionsTitle, R.drawable.ic_suggestion, 6));

        // postValue delivers the list to observers later on the main thread, not before this
        // method returns.
        moreModels.postValue(moreModelList);
    }
}
