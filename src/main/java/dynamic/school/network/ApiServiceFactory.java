/*
 * Builds Retrofit service proxies for the app's API interfaces. Each proxy gets a fresh OkHttp
 * client with one-minute timeouts and a Gson converter that skips final, transient and static
 * fields. init must run with a Context before getBaseUrl or createServiceWithBaseUrl, because both
 * read the clientRef that init sets. createService resolves its host through getBaseUrl on every
 * call, so a base URL saved to preferences affects services created afterwards but not proxies
 * already held. createServiceWithBaseUrl uses the caller's URL as given.
 */
package dynamic.school.network;

import android.content.Context;

import com.google.gson.GsonBuilder;

import dynamic.school.utils.PrefKeys;
import dynamic.school.utils.PreferenceStore;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory<K> {

    private static WeakReference<PreferenceStore> clientRef;
    /**
     * Each call replaces the previous store. The new PreferenceStore is referenced only weakly, so
     * it may be collected soon after init returns.
     */
    public static void init(Context context){
        clientRef = new WeakReference<>(new PreferenceStore(context));
    }
    /** The base URL saved at the start screen, else the default host. */
    public static String getBaseUrl() {
        String baseUrl = "https://schoolapi.example/api/";
        // the store init() made is only weakly held: once collected, read the same preferences again
        final PreferenceStore client = clientRef.get() != null ? clientRef.get() : PreferenceStore.getInstance();
        // A blank or whitespace-only saved value counts as unset, so the default host is kept.
        if (client != null && !client.getStringPref(PrefKeys.BASE_URL).trim().isEmpty()) {
            baseUrl = client.getStringPref(PrefKeys.BASE_URL).trim();
        }
        // Retrofit rejects a base URL that lacks a trailing slash. For example, a saved value
        // padded with spaces and ending in "api" is trimmed and then gets a "/" appended.
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static <K> K createService(Class<K> serviceClass) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        // The interceptor sends its lines to Timber under the tag OkHttp. At level NONE, which is
        // set just below, it emits nothing.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> timber.log.Timber.tag("OkHttp").d(message));

        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(logging);

        OkHttpClient client1 = builder.build();

        // This exclusion set replaces Gson's default of transient and static and adds FINAL, so
        // final fields in models are neither written nor read.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client1)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithModifiers
                                (
                                        Modifier.FINAL,
                                        Modifier.TRANSIENT,
                                        Modifier.STATIC)
                                .create()))
                .build();
        // Nothing is cached: every call builds a new OkHttpClient, which has its own connection
        // pool, and a new Retrofit instance.
        return retrofit.create(serviceClass);
    }
    
    /**
     * baseUrl goes to Retrofit without trimming or slash handling, so it must already end with
     * "/". This path adds no logging interceptor.
     */
    public static <K> K createServiceWithBaseUrl(Class<K> serviceClass, String baseUrl) {
        final PreferenceStore client = clientRef.get();
        if (client != null) {
            client.getStringPref(PrefKeys.BASE_URL);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        OkHttpClient client1 = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client1)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithModifiers
                                (
                                        Modifier.FINAL,
                                        Modifier.TRANSIENT,
                                        Modifier.STATIC)
                                .create()))
                .build();
        return retrofit.create(serviceClass);
    }
    
    
}
