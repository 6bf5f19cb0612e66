// Stand-in for PRDownloader's com.downloader.OnDownloadListener (R8 name f.b.c; not served by any registry here).
package f.b;

public interface c {
    /** onError(Error) */
    void J(a error);

    /** onDownloadComplete() */
    void K();
}
