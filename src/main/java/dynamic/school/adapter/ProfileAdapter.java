/*
 * Shows a student's profile as title and value rows, read from the list passed to the constructor.
 * A "date of birth" title, matched in any case, has its value reformatted through DateHelper. The
 * row whose title equals the guardian_number string resource gets a click that dials the value it
 * shows.
 */
package dynamic.school.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;
import dynamic.school.ui.teacher.holder.ProfileViewHolder;
import dynamic.school.teacher.mvvm.model.ProfileModel;
import dynamic.school.utils.DateHelper;
import dynamic.school.utils.PhoneUtils;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {

    private final Context context;
    private final List<ProfileModel> profiles;

    public ProfileAdapter(Context context, List<ProfileModel> profileList) {
        this.context = context;
        this.profiles = profileList;
    }

    /**
     * Dials, through PhoneUtils, whatever text the value view shows at the moment it is tapped.
     */
    private void copyValue(ProfileViewHolder holder, View v) {
        PhoneUtils.instance.dial(context, holder.valueText.getText().toString());
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder profileViewHolder, int i) {
        ProfileModel profileModel = profiles.get(i);
        profileViewHolder.titleText.setText(profileModel.getTitle());
        if (profileModel.getTitle().equalsIgnoreCase("date of birth")) {
            profileViewHolder.valueText.setText(DateHelper.formatDate(profileModel.getValue()));
        } else {
            profileViewHolder.valueText.setText(profileModel.getValue());
        }
        // Compared exactly against the localized resource string, unlike the case-insensitive
        // date-of-birth check above.
        if (profileModel.getTitle().equals(profileViewHolder.titleText.getContext().getString(R.string.guardian_number))) {
            profileViewHolder.valueText.setOnClickListener(view -> copyValue(profileViewHolder, view));
        }
        Log.i("aq7ch72", "Title :: " + profileModel.getTitle());
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_student_profile_row, viewGroup, false);
        return new ProfileViewHolder(view);
    }

}
