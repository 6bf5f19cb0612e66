/*
 * Shows the fields of one homework in a dialog, with a button that opens that homework's
 * submission list in the dashboard. newInstance keeps the homework only in a plain field. A
 * fragment the system recreates therefore has none, and onViewCreated dismisses it at once. The OK
 * button simply closes the dialog.
 */
package dynamic.school.teacher.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.teacher.mvvm.model.ui.HomeworkUi;
import dynamic.school.teacher.mvvm.view.activity.TeacherDashboardActivity;

// One assigned homework (same screen as the student's HomeworkDetailDialogFragment); its button opens the submissions.
public class HomeworkDetailsFragment extends DialogFragment {

    private HomeworkUi homework;

    public static HomeworkDetailsFragment newInstance(HomeworkUi homework) {
        HomeworkDetailsFragment fragment = new HomeworkDetailsFragment();
        fragment.homework = homework;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_detail_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // homework is null whenever the fragment did not come from newInstance, as after the
        // system restores it. With nothing to show, the dialog closes before any view is filled.
        if (homework == null) {
            dismiss();
            return;
        }
        ((TextView) view.findViewById(R.id.fhddTitle)).setText(homework.getTitle());
        ((TextView) view.findViewById(R.id.fhddDescription)).setText(homework.getContent());
        ((TextView) view.findViewById(R.id.fhddAssignmentDate)).setText(homework.getFromDateBS());
        ((TextView) view.findViewById(R.id.fhddDueDate)).setText(homework.getToDateBS());
        ((TextView) view.findViewById(R.id.fhddNote)).setText(homework.getNotes());
        ((TextView) view.findViewById(R.id.fhddPageNumber)).setText(homework.getPageNumber());
        ((TextView) view.findViewById(R.id.fhddChapter)).setText(homework.getChapter());
        // The layout's download button is reused as the submissions button and relabelled here.
        Button submissions = view.findViewById(R.id.fhddDownload);
        submissions.setText(R.string.submissions);
        submissions.setOnClickListener(v -> {
            // A click navigates only when the host is TeacherDashboardActivity, where the
            // submission list for this homework's TranId replaces the content. In every case the
            // dialog is then dismissed.
            if (getActivity() instanceof TeacherDashboardActivity)
                ((TeacherDashboardActivity) getActivity()).replaceFragment(
                        HomeworkSubmitListFragment.Factory.newInstance(homework.getTranId()), getString(R.string.submissions));
            dismiss();
        });
        view.findViewById(R.id.fhddOkay).setOnClickListener(v -> dismiss());
    }
}
