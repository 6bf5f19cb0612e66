/*
 * Renders a PDF into a vertical list of page images. onCreate either takes a local path from the
 * intent and shows it at once, or turns a server address into a full URL, picks a local save path
 * and downloads to it, skipping the download for an eLibrary file already saved. localPath is the
 * state shared by onCreate, showFile and the download listener, so it is set before any download
 * starts; with neither extra the activity just finishes.
 */
package dynamic.school.student.mvvm.view.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import dynamic.school.eisJanNep.R;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.BaseActivity;
import dynamic.school.utils.FileDownloader;

import f.b.a;
import f.b.j_2;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Shows a PDF page by page: a local file (extra "pdf_path") or a file of the server (extra "uri", a URL or a
 * path under the server root) that is downloaded first; report cards go to the temporary report-card folder.
 */
public class ViewPdfActivity extends BaseActivity {

    private ProgressBar progressBar;
    private String localPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);
        Toolbar toolbar = findViewById(R.id.avp_toolbar);
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("actionbar_title");
        setActionBarTitle(title != null ? title : "PDF");
        progressBar = findViewById(R.id.avp_progress);

        String pdfPath = getIntent().getStringExtra("pdf_path");
        String uri = getIntent().getStringExtra("uri");
        if (pdfPath != null) {
            localPath = pdfPath;
            showFile();
        } else if (uri != null) {
            // Backslashes become slashes, and a value not starting with http has its leading
            // slashes dropped and is appended to the base URL with api/ removed; a base ending in
            // api/ with \docs\a.pdf gives that base without api/ followed by docs/a.pdf.
            String url = uri.trim().replace("\\", "/");
            if (!url.startsWith("http")) {
                url = ApiServiceFactory.getBaseUrl().replace("api/", "") + url.replaceFirst("^/+", "");
            }
            String fileName = FileDownloader.INSTANCE.getFileNameFromUrl(url);
            // A report card is recognised by the title extra matching the report_card string; it
            // goes to the report-card path and is downloaded on every open.
            if (getString(R.string.report_card).equals(title)) {
                localPath = FileDownloader.INSTANCE.getReportCardPath(fileName);
                FileDownloader.INSTANCE.downloadReportCard(url, downloadListener);
            } else {
                localPath = FileDownloader.INSTANCE.getSavePath(fileName, "eLibrary");
                if (new File(localPath).exists()) showFile();
                else FileDownloader.INSTANCE.downloadFile(url, downloadListener, "eLibrary");
            }
        } else {
            finish();
        }
    }

    /**
     * Each page becomes a bitmap as wide as the screen with its height scaled by integer math,
     * e.g. a 600 x 800 page on a 1080 px screen gives 1080 x 1440. The bitmap is filled white
     * first because the page is rendered over whatever the bitmap already holds.
     */
    private void showPages(File file) throws IOException {
        LinearLayout pages = findViewById(R.id.avp_pages);
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next is opened, since PdfRenderer allows only one
                // open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        }
    }

    private void showFile() {
        progressBar.setVisibility(View.GONE);
        try {
            showPages(new File(localPath));
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "cannot show %s", localPath);
            Toast.makeText(this, "Could not open the PDF.", Toast.LENGTH_SHORT).show();
        }
    }

    private final FileDownloader.DownloadListener downloadListener = new FileDownloader.DownloadListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(@NonNull j_2 progress) {
        }

        @Override
        public void onError(a error) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(ViewPdfActivity.this, "Could not download the file.", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
            showFile();
        }

        @Override
        public void onPause() {
        }
    };
}
