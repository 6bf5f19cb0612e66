/*
 * Caches the text views of one profile card so the binding code can fill them without calling
 * findViewById again. Each profile item pairs a title view with a value view. The value views are
 * public fields for direct assignment, and only two title views, citizenship and class section,
 * are kept as fields. All lookups happen once, in the constructor, against the same row view.
 */
package dynamic.school.student.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class TeacherProfileHolder extends RecyclerView.ViewHolder {

    public TextView nameValue;
    public TextView addressValue;
    /**
     * The citizenship title is public next to its value, so outside code can change or hide the
     * label together with the number.
     */
    public TextView citizenshipTitle;
    public TextView citizenshipValue;
    public TextView fatherNameValue;
    public TextView motherNameValue;
    public TextView dobValue;
    public TextView contactNumberValue;
    public TextView emailValue;
    /**
     * Like the citizenship pair, the class-section title is kept as a public field next to its
     * value.
     */
    public TextView classSectionTitle;
    public TextView classSectionValue;
    public TextView fatherContactValue;

    public TeacherProfileHolder(View view) {
        super(view);
        // Title views held only in locals like this one cannot be reached after the constructor
        // returns.
        TextView nameTitle = view.findViewById(R.id.single_item_teacher_profile_txtName_title);
        nameValue = view.findViewById(R.id.single_item_teacher_profile_txtName_value);
        TextView addressTitle = view.findViewById(R.id.single_item_teacher_profile_txtAddress_title);
        addressValue = view.findViewById(R.id.single_item_teacher_profile_txtAddress_value);
        citizenshipTitle = view.findViewById(R.id.single_item_teacher_profile_txtCitizenshipno_title);
        citizenshipValue = view.findViewById(R.id.single_item_teacher_profile_txtCitizenshipno_value);
        TextView fatherNameTitle = view.findViewById(R.id.single_item_teacher_profile_txtFatherName_title);
        fatherNameValue = view.findViewById(R.id.single_item_teacher_profile_txtFatherName_value);
        TextView motherNameTitle = view.findViewById(R.id.single_item_teacher_profile_txtMontherName_title);
        motherNameValue = view.findViewById(R.id.single_item_teacher_profile_txtMontherName_value);
        TextView dobTitle = view.findViewById(R.id.single_item_teacher_profile_txtDOB_title);
        dobValue = view.findViewById(R.id.single_item_teacher_profile_txtDOB_value);
        TextView contactNumberTitle = view.findViewById(R.id.single_item_teacher_profile_txtContactNumber_title);
        contactNumberValue = view.findViewById(R.id.single_item_teacher_profile_txtContactNumber_value);
        TextView emailTitle = view.findViewById(R.id.single_item_teacher_profile_txtEmail_title);
        emailValue = view.findViewById(R.id.single_item_teacher_profile_txtEmail_value);
        classSectionTitle = view.findViewById(R.id.single_item_teacher_profile_txtClass_section);
        classSectionValue = view.findViewById(R.id.single_item_teacher_profile_txtClass_section_value);
        TextView fatherContactTitle = view.findViewById(R.id.sitp_father_contact_title);
        fatherContactValue = view.findViewById(R.id.sitp_father_contact_value);
    }
}
