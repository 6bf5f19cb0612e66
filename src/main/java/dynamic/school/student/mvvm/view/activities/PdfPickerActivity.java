/*
 * Lets the user pick a PDF and hands its path to ViewPdfActivity. onCreate finds the pick button
 * and wires it to launchFilePicker, which opens a content picker filtered to application/pdf under
 * request code 100. onActivityResult accepts only that code with RESULT_OK and a non-null data,
 * Uri and path, rejects paths not ending in ".pdf", then starts the viewer with the path as an
 * extra.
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

public class PdfPickerActivity extends AppCompatActivity {

    /**
     * Replaced with a new Intent on every click; nothing else reads it.
     */
    Intent pickIntent;

    private void openViewer(String path) {
        Intent intent = new Intent(this, ViewPdfActivity.class);
        intent.putExtra("pdf_path", path);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 100 must stay equal to the request code passed in launchFilePicker, or every pick result
        // would go to the superclass and be ignored here.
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

        // This is the path component of the returned Uri, which for content Uris need not be a
        // filesystem path.
        String path = data.getData().getPath();
        if (isNotPdf(path)){
            Toast.makeText(this, "Please choose a PDF file", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Opening File", Toast.LENGTH_SHORT).show();
        // The viewer gets the path under the "pdf_path" extra key.
        openViewer(path);
    }
    private void setupListeners() {
        // Must run after pickButton is assigned, which is why onCreate calls it last.
        pickButton.setOnClickListener(this::launchFilePicker);
    }
    private boolean isNotPdf(String path){
        // Case-sensitive, so "notes.PDF" counts as not a PDF and shows the toast.
        return !path.endsWith(".pdf");
    }
    Button pickButton;
    private void launchFilePicker(View view) {
        // Launches a file picker restricted to pdf files
        pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.setType("application/pdf");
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
