// Stand-in for PRDownloader's com.downloader.request.DownloadRequest (not served by any registry here).
// start() fetches the url with OkHttp on its own threads, writes dirPath/fileName (through a ".temp" file) and
// calls the listeners on the main thread, as PRDownloader does.
package f.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Starts the callback, streams the body on OkHttp's thread into a .temp file with throttled
 * progress, renames it over the target and posts completion; connection, server and file errors go
 * to the listener's error call.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private f_2 onStartOrResumeListener;
    private e_2 onProgressListener;
    /**
     * Pause and cancel listeners are stored but never called, and nothing here pauses or cancels,
     * unlike PRDownloader.
     */
    private b onCancelListener;
    private d onPauseListener;
    private c onDownloadListener;
    private int downloadId;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** setOnCancelListener */
    public DownloadRequest C(b listener) {
        onCancelListener = listener;
        return this;
    }

    /** setOnPauseListener */
    public DownloadRequest D(d listener) {
        onPauseListener = listener;
        return this;
    }

    /** setOnProgressListener */
    public DownloadRequest E(e_2 listener) {
        onProgressListener = listener;
        return this;
    }

    /** setOnStartOrResumeListener */
    public DownloadRequest F(f_2 listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** start(OnDownloadListener): returns the download id */
    public int K(c listener) {
        onDownloadListener = listener;
        // Ids come from a counter, whereas PRDownloader derives them from url, directory and file
        // name.
        downloadId = NEXT_ID.getAndIncrement();
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliverError(a.connection(e));
            return downloadId;
        }
        if (onStartOrResumeListener != null) {
            mainHandler.post(() -> onStartOrResumeListener.L());
        }
        g_2.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(a.connection(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        String message;
                        try {
                            message = r.body() != null ? r.body().string() : r.message();
                        } catch (IOException e) {
                            message = r.message();
                        }
                        deliverError(a.server(r.code(), message, r.headers().toMultimap()));
                        return;
                    }
                    save(r.body());
                    mainHandler.post(() -> {
                        if (onDownloadListener != null) onDownloadListener.K();
                    });
                } catch (IOException e) {
                    deliverError(a.connection(e));
                }
            }
        });
        return downloadId;
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dirPath);
        }
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        long total = body.contentLength();
        long done = 0;
        long lastPost = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                    lastPost = now;
                    postProgress(done, total);
                }
            }
        }
        postProgress(done, total < 0 ? done : total);
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot write " + target);
        }
    }

    private void postProgress(long current, long total) {
        if (onProgressListener == null) return;
        final j_2 progress = new j_2(current, total);
        mainHandler.post(() -> onProgressListener.E(progress));
    }

    private void deliverError(a error) {
        mainHandler.post(() -> {
            if (onDownloadListener != null) onDownloadListener.J(error);
        });
    }
}
