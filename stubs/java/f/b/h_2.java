// Stand-in for PRDownloader's com.downloader.PRDownloaderConfig (R8 name f.b.h_2; not served by any registry here).
package f.b;

public class h_2 {
    final boolean databaseEnabled;
    final int readTimeout;
    final int connectTimeout;

    h_2(b builder) {
        databaseEnabled = builder.databaseEnabled;
        readTimeout = builder.readTimeout;
        connectTimeout = builder.connectTimeout;
    }

    /** newBuilder() */
    public static b f() {
        return new b();
    }

    /** PRDownloaderConfig.Builder */
    public static class b {
        boolean databaseEnabled;
        int readTimeout = 20000;
        int connectTimeout = 20000;

        /** build() */
        public h_2 a() {
            return new h_2(this);
        }

        /** setConnectTimeout(int millis) */
        public b b(int millis) {
            connectTimeout = millis;
            return this;
        }

        /** setDatabaseEnabled(boolean): kept; this stand-in does not resume downloads across restarts */
        public b c(boolean enabled) {
            databaseEnabled = enabled;
            return this;
        }

        /** setReadTimeout(int millis) */
        public b d(int millis) {
            readTimeout = millis;
            return this;
        }
    }
}
