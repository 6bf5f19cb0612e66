/*
 * Shows login profiles as rows of label/value pairs. Each bound row takes its labels from context
 * string resources and its values from the LoginModel at that position. Date of birth is
 * reformatted through DateHelper; every other field is shown as stored.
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
import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.staff.homework.holder.ProfileViewHolder;
import dynamic.school.utils.DateHelper;

import java.util.List;

public class LoginProfileAdapter extends RecyclerView.Adapter<ProfileViewHolder> {
    private final Context context;
    private final List<LoginModel> profiles;

    public LoginProfileAdapter(Context context, List<LoginModel> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileViewHolder holder, final int i) {
        final LoginModel profileModel = profiles.get(i);
        // Logged at info level on every bind, so scrolling back and forth writes one line per
        // rebind.
        Log.i("TeacherProfileProfileAd", "onBindViewHolder: " + profileModel.getName());
        // Labels come from the adapter's context, so they follow its locale. They are set again on
        // each bind along with the values.
        holder.nameLabel.setText(context.getString(R.string.label_profile_name));
        holder.nameValue.setText(profileModel.getName());
        holder.addressLabel.setText(context.getString(R.string.label_profile_address));
        holder.addressValue.setText(profileModel.getAddress());
        holder.citizenshipNoLabel.setText(context.getString(R.string.label_profile_citizenship_no));
        holder.citizenshipNoValue.setText(profileModel.getCitizenshipNo());
        holder.fatherNameLabel.setText(context.getString(R.string.label_profile_fathers_name));
        holder.fatherNameValue.setText(profileModel.getFatherName());
        holder.motherNameLabel.setText(context.getString(R.string.label_profile_mothers_name));
        holder.motherNameValue.setText(profileModel.getMotherName());
        holder.dobLabel.setText(context.getString(R.string.label_profile_dob));
        // Only the date goes through a formatter; the AD value from the model is turned into
        // display text by DateHelper.formatDate.
        holder.dobValue.setText(DateHelper.formatDate(profileModel.getDateOfBirthAD()));
        holder.contactNumberLabel.setText(context.getString(R.string.label_profile_contact_number));
        holder.contactNumberValue.setText(profileModel.getContactNo());
        holder.emailLabel.setText(context.getString(R.string.label_profile_email));
        holder.emailValue.setText(profileModel.getEmailId());
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the stored context rather than the parent's, with attachToRoot false so
        // RecyclerView can attach the row. The layout is shared with TeacherProfileAdapter.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_teacher_profile_row, viewGroup, false);
        return new ProfileViewHolder(view);
    }
}
