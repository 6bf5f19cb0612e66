/*
 * A dialog that shows one homework item's title, content, dates, notes, page number and chapter,
 * and lets the user open its attached documents in MyDownloadsActivity. The item is handed in
 * through newInstance and held only in a plain field. If the system recreates the dialog, homework
 * is null and the dialog dismisses itself in onViewCreated. The download button goes through
 * askForPermissionAndOpenDownloads, which asks EasyPermissions for storage read and write access
 * under request code 111. The platform's result is forwarded to EasyPermissions, which calls back
 * onPermissionsGranted or onPermissionsDenied. Once both permissions are held, the attachment list
 * goes to the downloads screen and the dialog closes.
 */
package dynamic.school.student.mvvm.view.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.mvvm.view.activities.MyDownloadsActivity;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeworkDetailDialogFragment extends DialogFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set only by newInstance and not saved in arguments or instance state, so it is lost if the
     * dialog is recreated.
     */
    private HomeworkModel homework;

    public HomeworkDetailDialogFragment() {

    }

    /**
     * The annotation lets EasyPermissions call this method again when request 111 is granted in
     * full. onPermissionsGranted also calls it directly.
     */
    @AfterPermissionGranted(111)
    private void askForPermissionAndOpenDownloads() {
        // Both permissions must be held. If either is missing, a request is made with the
        // rationale text and the method returns without opening anything.
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(
                    this,
                    "To download files access to storage is required.",
                    111,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
            return;
        }
        // have permission
        if (homework.getAttachedDocuments() != null && !homework.getAttachedDocuments().isEmpty()) {
            Intent i = new Intent(getActivity(), MyDownloadsActivity.class);
            // The downloads screen receives the attachment list under "data" and the folder label
            // "Homework" under "fileSavedPath".
            i.putStringArrayListExtra("data", homework.getAttachedDocuments());
            i.putExtra("fileSavedPath","Homework");
            startActivity(i);
            // Dismissed only after the activity has been started, so the downloads screen replaces
            // the dialog.
            HomeworkDetailDialogFragment.this.dismiss();
        }
    }

    private void setDownloadClickListener(Button downloadButton) {
        downloadButton.setOnClickListener(this::onDownloadClicked);
    }

    private void onDownloadClicked(View v) {
        // Guards against a click arriving after the dialog has detached, since the permission
        // check calls requireContext.
        if (getContext() == null) {
            return;
        }
        askForPermissionAndOpenDownloads();
    }

    public static HomeworkDetailDialogFragment newInstance(HomeworkModel model) {
        HomeworkDetailDialogFragment f = new HomeworkDetailDialogFragment();
        f.homework = model;
        return f;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a short toast is shown. The dialog stays open, and the user can tap download again
        // to ask once more.
        Toast.makeText(requireContext(), "Please grant permission to view downloads.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Registered only on the cancel button, so any click routed here closes the dialog.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar and applies the app's DialogStyle theme; it must be
        // called before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_homework_detail_dialog, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // EasyPermissions needs the raw result to decide which callback to fire for request 111.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Closing at once avoids filling views from a null item, for example after the dialog is
        // recreated without newInstance.
        if (getContext() == null || homework == null) {
            dismiss();
            return;
        }

        TextView title = view.findViewById(R.id.fhddTitle);
        title.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_books),
                null, null, null);
        title.setText(homework.getTitle());


        TextView description = view.findViewById(R.id.fhddDescription);
        description.setText(homework.getContent());

        TextView assignmentDate = view.findViewById(R.id.fhddAssignmentDate);
        assignmentDate.setText(homework.getFromDate());

        TextView dateOfSubmission = view.findViewById(R.id.fhddDueDate);
        dateOfSubmission.setText(homework.getToDate());

        TextView note = view.findViewById(R.id.fhddNote);
        note.setText(homework.getNotes());

        TextView pageNumber = view.findViewById(R.id.fhddPageNumber);
        pageNumber.setText(homework.getPageNumber());

        TextView chapter = view.findViewById(R.id.fhddChapter);
        chapter.setText(homework.getChapter());

        // Built from the item's document path but not read later in this method.
        String documentUrl = "http://backend.example" + homework.getDocumentPath();

        Button downloadButton = view.findViewById(R.id.fhddDownload);
        // The button is hidden, not removed, when there are no attachments, so the listener below
        // is still attached but cannot be reached.
        if(homework.getAttachedDocuments() == null || homework.getAttachedDocuments().isEmpty()) {
            downloadButton.setVisibility(View.GONE);
        }

        setDownloadClickListener(downloadButton);

        Button cancelButton = view.findViewById(R.id.fhddOkay);
        cancelButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_close), null);
        // Passes this fragment as the listener, so onClick handles the cancel button.
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Calling the method again re-checks both permissions, then opens the downloads once both
        // are held.
        askForPermissionAndOpenDownloads();
    }
}
