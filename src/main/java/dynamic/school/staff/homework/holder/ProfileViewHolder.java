/*
 * Holds the sixteen text views of one profile row: eight caption-and-value pairs for name,
 * address, citizenship number, father's and mother's names, date of birth, contact number and
 * email. The constructor looks each one up by id once, so binding code writes to the public fields
 * directly without searching the row again.
 */
package dynamic.school.staff.homework.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class ProfileViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each line declares a caption view and the value view shown beside it; ids ending in _title
     * fill the first and ids ending in _value the second.
     */
    public TextView nameLabel, nameValue;
    public TextView addressLabel, addressValue;
    public TextView citizenshipNoLabel, citizenshipNoValue;
    public TextView fatherNameLabel, fatherNameValue;
    public TextView motherNameLabel, motherNameValue;
    public TextView dobLabel, dobValue;
    public TextView contactNumberLabel, contactNumberValue;
    public TextView emailLabel, emailValue;

    /**
     * The row must come from a layout that has all sixteen ids; findViewById gives null for an id
     * the layout lacks, and that field then stays null.
     */
    public ProfileViewHolder(View view) {
        super(view);
        nameLabel = view.findViewById(R.id.single_item_teacher_profile_txtName_title);
        nameValue = view.findViewById(R.id.single_item_teacher_profile_txtName_value);
        addressLabel = view.findViewById(R.id.single_item_teacher_profile_txtAddress_title);
        addressValue = view.findViewById(R.id.single_item_teacher_profile_txtAddress_value);
        citizenshipNoLabel = view.findViewById(R.id.single_item_teacher_profile_txtCitizenshipno_title);
        citizenshipNoValue = view.findViewById(R.id.single_item_teacher_profile_txtCitizenshipno_value);
        fatherNameLabel = view.findViewById(R.id.single_item_teacher_profile_txtFatherName_title);
        fatherNameValue = view.findViewById(R.id.single_item_teacher_profile_txtFatherName_value);
        motherNameLabel = view.findViewById(R.id.single_item_teacher_profile_txtMontherName_title);
        motherNameValue = view.findViewById(R.id.single_item_teacher_profile_txtMontherName_value);
        dobLabel = view.findViewById(R.id.single_item_teacher_profile_txtDOB_title);
        dobValue = view.findViewById(R.id.single_item_teacher_profile_txtDOB_value);
        contactNumberLabel = view.findViewById(R.id.single_item_teacher_profile_txtContactNumber_title);
        contactNumberValue = view.findViewById(R.id.single_item_teacher_profile_txtContactNumber_value);
        emailLabel = view.findViewById(R.id.single_item_teacher_profile_txtEmail_title);
        emailValue = view.findViewById(R.id.single_item_teacher_profile_txtEmail_value);
    }
}
