/*
 * A single shared instance with a private constructor opens the phone dialer with a number filled
 * in.
 */
package dynamic.school.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.text.StringsKt;

public final class PhoneUtils {

    public static final PhoneUtils instance = new PhoneUtils();

    private PhoneUtils() {
    }

    public final void dial(Context context, String phoneNumber) {
        // Does nothing for a null context, a null number or a blank number.
        if (context != null && phoneNumber != null) {
            if (!StringsKt.isBlank(phoneNumber)) {
                // ACTION_DIAL only opens the dialer with the number; the user still places the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phoneNumber));
                context.startActivity(intent);
            }
        }
    }
}
