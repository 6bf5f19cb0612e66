/*
 * Downloads the file at the URL given as the first execute argument into dynamic_school on
 * external storage, prefixing the name with a yyyy_MM_dd_HH_mm timestamp. A non-cancelable
 * horizontal progress dialog shows meanwhile. onPreExecute creates the dialog, doInBackground
 * publishes percentage strings that onProgressUpdate parses into it, and onPostExecute dismisses
 * it. On success the saved path goes to the listener, and on failure the message is toasted.
 */
package dynamic.school.student.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DownloadFileTask extends AsyncTask<String, String, String>  {

    private WeakReference<Context> contextRef;
    private String downloadDir;
    private String fileName;
    private ProgressDialog progressDialog;

    private DownloadListener listener;
    /**
     * Set only after the whole file is written and both streams are closed. onPostExecute tests
     * it, not the returned text, to tell success from failure.
     */
    private boolean downloaded;


    public DownloadFileTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    protected String doInBackground(String... strings) {

        int count;
        try {

            URL url = new URL(strings[0]);
            URLConnection connection = url.openConnection();
            connection.connect();

            // getting file length
            int lengthOfFile = connection.getContentLength();

            // input stream to read file - with 8k buffer
            InputStream input = new BufferedInputStream(url.openStream(), 8192);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.US);
            Date date = new Date();

            // Splits on either slash or backslash and keeps the last piece, so
            // ".../docs/notes.pdf" gives "notes.pdf", stored as yyyy_MM_dd_HH_mm_notes.pdf.
            int fileNameLength = strings[0].split("[\\\\/]").length;
            fileName = strings[0].split("[\\\\/]")[fileNameLength - 1];
            Log.i("BQ7CH72", "URLLLL :: " + fileName);

            fileName = sdf.format(date) + "_" + fileName;

            downloadDir = Environment.getExternalStorageDirectory()
                    + File.separator+"dynamic_school/";

            File file = new File(downloadDir);
            if(!file.exists()){
                file.mkdirs();
            }

            File outputFile = new File(downloadDir + fileName);
            // Rejects a name whose canonical path falls outside the download directory, such as
            // one containing "..". It closes the input first, and the catch below turns the
            // exception into the failure message.
            if (!outputFile.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                input.close();
                throw new IOException("Invalid file name: " + fileName);
            }

            // Output stream to write file
            OutputStream output = new FileOutputStream(outputFile);

            byte data[] = new byte[1024];

            long total = 0;

            // Percent is total*100/lengthOfFile computed as a long, so 512 of 2048 bytes gives 25
            // and the product does not overflow an int.
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress("" + (int) ((total * 100) / lengthOfFile));

                Log.d("DownloadFile", "Progress: " + (int) ((total * 100) / lengthOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

            downloaded = true;
            return "Downloaded at: "+ downloadDir + fileName;

        } catch (Exception e) {
            // Every exception, including the file-name rejection, ends here with downloaded still
            // false.
            Log.i("BQ7CH72ERR", String.valueOf(e.getMessage()));
            return "Could not download file please try again.";
        }
    }

    @Override
    protected void onPostExecute(String message) {
        // Runs on the main thread and dismisses the dialog from onPreExecute before reporting.
        // listener is called without a null check, so setListener must come first for a successful
        // download.
        progressDialog.dismiss();
        if (downloaded) {
            listener.onDownloaded(downloadDir+fileName);
        } else {
            Context context = contextRef.get();
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(contextRef.get());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public interface DownloadListener {
        void onDownloaded(String path);
    }
}
