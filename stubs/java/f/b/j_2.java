// Stand-in for PRDownloader's com.downloader.Progress (R8 name f.b.j_2; not served by any registry here).
package f.b;

public class j_2 {
    public long currentBytes;
    public long totalBytes;

    public j_2(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
