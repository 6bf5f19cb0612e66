/*
 * Shows one TeacherResultSummaryPojo in a bottom sheet as a name line and a details line built
 * from a formatted string resource with ten values. The summary is set only through newInstance
 * and kept in a plain field. The ten arguments fill the resource's placeholders in the order they
 * are passed, so reordering them here or in the resource changes what each number is labelled as.
 */
package dynamic.school.customview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryPojo;

// One student's result summary (marks, grade, rank) from the class result list.
public class ResultSummaryBottomSheet extends BottomSheetDialogFragment {

    private TeacherResultSummaryPojo summary;

    public static ResultSummaryBottomSheet newInstance(TeacherResultSummaryPojo summary) {
        ResultSummaryBottomSheet sheet = new ResultSummaryBottomSheet();
        sheet.summary = summary;
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_result_summary, container, false);
        // A summary is absent when the sheet was not built by newInstance, such as after the
        // system recreates it; the sheet then dismisses itself and returns the bare layout,
        // because every getter call below needs a summary object.
        if (summary == null) {
            dismiss();
            return view;
        }
        ((TextView) view.findViewById(R.id.brs_name)).setText(summary.getName());
        ((TextView) view.findViewById(R.id.brs_details)).setText(getString(R.string.result_summary_details,
                summary.getRollNo(), summary.getFullMark(), summary.getObtainMark(), summary.getObtainPer(),
                summary.getObtainGrade(), summary.getObtainGradePoint(), summary.getResult(),
                summary.getDivision(), summary.getRankInClass(), summary.getRankInSection()));
        return view;
    }
}
