/*
 * Builds a fixed list of profile rows, each made of a label, a value and an icon loaded from the
 * given context's resources.
 */
package dynamic.school.teacher.profile;

import android.content.Context;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ProfileModel;

import java.util.ArrayList;
import java.util.List;

/*
this ProfileModelFactory creates ProfileModel and returns it as LIST.
 */
public class ProfileModelFactory {

    public static final List<ProfileModel> createProfiles(Context mContext) {

        // Rows come back in the order added: name, contact number, email, then ID. The name and ID
        // rows share the ic_id_card icon.
        List<ProfileModel> profileModelList = new ArrayList<>();

        ProfileModel model = new ProfileModel("Teacher's Name", "Alex Sample", mContext.getResources().getDrawable(R.drawable.ic_id_card));
        profileModelList.add(model);

        model = new ProfileModel("Contact Number", "0000000000", mContext.getResources().getDrawable(R.drawable.ic_contact));
        profileModelList.add(model);

        model = new ProfileModel("Email", "teacher@mail.example", mContext.getResources().getDrawable(R.drawable.ic_email));
        profileModelList.add(model);

        model= new ProfileModel("Teacher ID","00000000",mContext.getResources().getDrawable(R.drawable.ic_id_card));
        profileModelList.add(model);

        return profileModelList;
    }
}
