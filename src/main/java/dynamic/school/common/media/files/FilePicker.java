package dynamic.school.common.media.files;

import android.content.Intent;

import androidx.fragment.app.Fragment;

// Opens the system document picker (several files at once); the fragment gets them in onActivityResult, request 1002.
public class FilePicker {

    private static final int REQUEST_PICK_FILES = 1002;

    private final Fragment fragment;

    public FilePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public void open() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(intent, REQUEST_PICK_FILES);
    }
}
