package dynamic.school.informatics.mvvm.view.activities;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import dynamic.school.eisJanNep.R;
import dynamic.school.informatics.mvvm.model.AboutSchoolModel;
import dynamic.school.utils.PreferenceStore;

/**
 * How to apply for admission: the school's contacts, from the copy of "About" the start screen saved.
 */
public class NewAdmissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_admission);
        setTitle(R.string.new_admission_title);
        TextView contacts = findViewById(R.id.new_admission_contacts);
        String json = new PreferenceStore(this).getStringPref(AboutSchoolModel.PREF_KEY);
        AboutSchoolModel school = json.isEmpty() ? null : AboutSchoolModel.fromJson(json);
        if (school == null) {
            contacts.setText(R.string.new_admission_no_contacts);
            return;
        }
        contacts.setText(getString(R.string.new_admission_contacts, school.getName(), school.getAddress(),
                school.getPhoneNo(), school.getEmailId(), school.getContentPath()));
        Linkify.addLinks(contacts, Linkify.ALL);
    }
}
