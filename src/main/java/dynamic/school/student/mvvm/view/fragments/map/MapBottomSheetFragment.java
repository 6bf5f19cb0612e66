/*
 * Shows the bottom_sheet_map layout as a bottom-sheet dialog styled with a custom theme.
 */
package dynamic.school.student.mvvm.view.fragments.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dynamic.school.eisJanNep.R;

public class MapBottomSheetFragment extends BottomSheetDialogFragment {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run in onCreate, before the dialog is built, or the custom theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view to its window
        // itself.
        View v = inflater.inflate(R.layout.bottom_sheet_map, container, false);
        return v;
    }
}
