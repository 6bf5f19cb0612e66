// Stand-in for PRDownloader's com.downloader.Error (R8 name f.b.a; not served by any registry here).
package f.b;

import java.util.List;
import java.util.Map;

public class a {
    private boolean connectionError;
    private Throwable connectionException;
    private int responseCode;
    private String serverErrorMessage;
    private Map<String, List<String>> headerFields;

    static a connection(Throwable cause) {
        a error = new a();
        error.connectionError = true;
        // Only the library URL, folder and file name reach the request; the library's builder also
        // sets headers, tag and priority.
        error.connectionException = cause;
        return error;
    }

    /**
     * Sets no server-error flag; the library's Error also has isServerError, which is true for
     * such failures.
     */
    static a server(int code, String message, Map<String, List<String>> headers) {
        a error = new a();
        error.responseCode = code;
        error.serverErrorMessage = message;
        error.headerFields = headers;
        return error;
    }

    /** getConnectionException() */
    public Throwable a() {
        return connectionException;
    }

    /** getHeaderFields() */
    public Map<String, List<String>> b() {
        return headerFields;
    }

    /** getResponseCode() */
    public int c() {
        return responseCode;
    }

    /** getServerErrorMessage() */
    public String d() {
        return serverErrorMessage;
    }

    /** isConnectionError() */
    public boolean e() {
        return connectionError;
    }
}
