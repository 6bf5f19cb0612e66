// Stand-in for PRDownloader's com.downloader.OnCancelListener (R8 name f.b.b; not served). The callers implement it
// with no body and never cancel, so it declares nothing.
package f.b;

public interface b {
}
