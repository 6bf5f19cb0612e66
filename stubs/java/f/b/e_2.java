// Stand-in for PRDownloader's com.downloader.OnProgressListener (R8 name f.b.e_2; not served by any registry here).
package f.b;

public interface e_2 {
    /** onProgress(Progress) */
    void E(j_2 progress);
}
