// Stand-in for PRDownloader's com.downloader.OnPauseListener (R8 name f.b.d; not served by any registry here).
package f.b;

public interface d {
    void onPause();
}
