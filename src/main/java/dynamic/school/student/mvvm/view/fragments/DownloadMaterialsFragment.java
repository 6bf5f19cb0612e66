/*
 * Inflates the download materials layout and keeps its root in rootView; no other behaviour is
 * attached to this screen.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dynamic.school.eisJanNep.R;

public class DownloadMaterialsFragment extends Fragment {

    private View rootView;

    public static DownloadMaterialsFragment newInstance() {
        return new DownloadMaterialsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept so it stays reachable after onCreateView returns.
        rootView = inflater.inflate(R.layout.fragment_download_materials, container, false);
        return rootView;
    }

}
