/*
 * Sets up the app process. attachBaseContext wraps the base context in the saved language before
 * any resources are read. onCreate then sets up logging, the network factory, preferences, push
 * notifications, an image pipeline and emoji fonts, in that order. ApiServiceFactory and
 * PreferenceStore are set up once here and are read elsewhere in the app.
 */
package dynamic.school.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.onesignal.OneSignal;

import dynamic.school.eisJanNep.R;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.notification.NotificationClickedHandler;
import dynamic.school.notification.NotificationOpenedHandler;
import dynamic.school.utils.LocaleHelper;
import dynamic.school.utils.PreferenceStore;

import f.b.g_2;
import f.b.h_2;

import timber.log.Timber;

public class MyApplication extends MultiDexApplication {

    static {
        // For vector icon support on older device
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        String savedLanguage = LocaleHelper.getSavedLanguage(base);

        // An empty saved value means no language has been chosen yet, so English is used; any
        // other value is passed through unchanged.
        String defaultLocaleName = savedLanguage.isEmpty() ? "en" : savedLanguage;
        Context localeContext = LocaleHelper.setLanguage(base, defaultLocaleName);
        // The localized context must go to super so that resources loaded through this application
        // use the chosen language.
        super.attachBaseContext(localeContext);
        // This runs after super has attached the context, because MultiDex needs a working base
        // context.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A debug tree is planted on every build, so Timber calls anywhere in the app write to
        // logcat.
        Timber.plant(new Timber.DebugTree());

        // Initialize ApiServiceFactory with application context
        ApiServiceFactory.init(this);

        // Initialize PreferenceStore
        PreferenceStore.initApplication(this);
        getApplicationContext();

        // OneSignal Initialization
        OneSignal.Builder oneSignal = OneSignal.startInit(this);
        // Despite its name, this handler is registered for received notifications; the next line
        // registers the handler for notifications the user opens.
        oneSignal.setNotificationReceivedHandler(new NotificationClickedHandler());
        oneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler());
        // While the app is in the foreground, pushes still appear as system notifications.
        oneSignal.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        // init is called last so that every option set on the builder above is in place when
        // OneSignal starts.
        oneSignal.init();

        // Image pipeline with 30 second timeouts
        h_2.b builder = h_2.f();
        builder.c(true);
        builder.d(30 * 1000);
        builder.b(30 * 1000);
        // The configuration is built only after all options are set, then passed together with the
        // application to g_2.c.
        h_2 config = builder.a();
        g_2.c(this, config);

        // Initialize EmojiCompat
        initEmojiCompat();
    }

    /**
     * Initialize EmojiCompat with a downloadable font request.
     */
    private void initEmojiCompat() {
        // The request gives the font provider authority, its package, the query string and the
        // certificate array used to verify the provider.
        FontRequest fontRequest = new FontRequest(
                "com.example.fontprovider",
                "com.example",
                "emoji compat Font Query",
                R.array.com_google_android_gms_fonts_certs
        );
        // EmojiCompat fetches the font in the background after init returns.
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(this, fontRequest);
        EmojiCompat.init(config);
    }
}
