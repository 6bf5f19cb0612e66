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
    public static void init(Context context){
        clientRef = new WeakReference<>(new PreferenceStore(context));
    }
    public static <K> K createService(Class<K> serviceClass) {
        final PreferenceStore client = clientRef.get();
        if (client != null) {
            client.getStringPref(PrefKeys.BASE_PATH);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.e(1, TimeUnit.MINUTES);
        builder.J(1, TimeUnit.MINUTES);
        builder.K(1, TimeUnit.MINUTES);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> o.a.a.f("OkHttp").a(message));

        logging.d(HttpLoggingInterceptor.Level.NONE);
        builder.a(logging);

        OkHttpClient client1 = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://schoolapi.example/api/")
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
    
    public static <K> K createServiceWithBaseUrl(Class<K> serviceClass, String baseUrl) {
        final PreferenceStore client = clientRef.get();
        if (client != null) {
            client.getStringPref(PrefKeys.BASE_PATH);
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.e(1, TimeUnit.MINUTES);
        builder.J(1, TimeUnit.MINUTES);
        builder.K(1, TimeUnit.MINUTES);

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
