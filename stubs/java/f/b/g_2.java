// Stand-in for PRDownloader's com.downloader.PRDownloader (R8 name f.b.g_2; not served by any registry here).
// Downloads go through OkHttp (see DownloadRequest).
package f.b;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class g_2 {
    private static volatile OkHttpClient client;

    private g_2() {
    }

    /** initialize(Context, PRDownloaderConfig) */
    public static void c(Context context, h_2 config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** download(url, dirPath, fileName) */
    public static DownloadRequestBuilder b(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    static OkHttpClient client() {
        if (client == null) {
            c(null, h_2.f().a());
        }
        return client;
    }
}
