// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener (R8 name f.b.f_2; not served by any registry here).
package f.b;

public interface f_2 {
    /** onStartOrResume() */
    void L();
}
