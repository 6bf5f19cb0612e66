/*
 * Lets the user pick a PDF and opens a cached copy of it in ViewPdfActivity. onCreate wires the
 * pick button to launchFilePicker, which sends a content request with code 100. onActivityResult
 * accepts the returned uri if its path ends in ".pdf" or the resolver reports application/pdf. It
 * then copies the content into the cache and passes that file's path to the viewer.
 */
package dynamic.school.student.mvvm.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import dynamic.school.eisJanNep.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfPickerActivity extends AppCompatActivity {

    /**
     * Replaced on each launch of the picker.
     */
    Intent pickIntent;

    private void openViewer(String path) {
        Intent intent = new Intent(this, ViewPdfActivity.class);
        // The cached file's path goes under the "pdf_path" key.
        intent.putExtra("pdf_path", path);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 100) {
            // Not from the result of the picker
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK) {
            // No file was picked
            return;
        }

        if (data == null || data.getData() == null)
            return;
        if (data.getData().getPath() == null) {
            return;
        }

        String path = data.getData().getPath();
        // A file is rejected only when both checks fail, so a path such as "/document/42" whose
        // type is application/pdf still passes.
        if (isNotPdf(path) && !"application/pdf".equals(getContentResolver().getType(data.getData()))){
            Toast.makeText(this, "Please choose a PDF file", Toast.LENGTH_SHORT).show();
            return;
        }
        // A content uri's path names no file: the viewer opens a copy in the cache
        File copy = new File(getCacheDir(), "picked.pdf");
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Reads up to 8192 bytes at a time until read returns -1, writing only the n bytes
            // that each read filled.
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            Toast.makeText(this, "Could not open the file", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Opening File", Toast.LENGTH_SHORT).show();
        openViewer(copy.getPath());
    }
    private void setupListeners() {
        pickButton.setOnClickListener(this::launchFilePicker);
    }
    private boolean isNotPdf(String path){
        return !path.endsWith(".pdf");
    }
    /**
     * Assigned in onCreate before setupListeners runs, which reads it.
     */
    Button pickButton;
    private void launchFilePicker(View view) {
        // Launches a file picker restricted to pdf files
        pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("application/pdf");
        // Code 100 must match the check in onActivityResult.
        startActivityForResult(pickIntent, 100);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        // Find the button for requesting to pick
        pickButton = findViewById(R.id.btn_pick_pdf);

        // Setup click listeners
        setupListeners();
    }
}
