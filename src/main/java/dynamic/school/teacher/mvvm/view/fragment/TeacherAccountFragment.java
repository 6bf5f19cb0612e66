/*
 * Shows the teacher account screen by inflating its layout and passes mode handling straight to
 * TeacherBaseFragment.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dynamic.school.eisJanNep.R;

public class TeacherAccountFragment extends TeacherBaseFragment {

    @Override
    public FragmentMode getMode() {
        return super.getMode();
    }

    @Override
    public void setMode(FragmentMode mode) {
        super.setMode(mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_teacher_account, container, false);
    }
}
