/*
 * A fragment that only inflates the fragment_more_student layout, with no listeners, data loading
 * or state of its own.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dynamic.school.eisJanNep.R;

public class MoreFragment extends Fragment {

    /**
     * A public no-argument constructor, which the fragment framework needs to recreate the
     * fragment.
     */
    public MoreFragment() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_student, container, false);
    }

}
