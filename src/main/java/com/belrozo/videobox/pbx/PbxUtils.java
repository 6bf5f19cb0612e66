/*
 * Phone-number helpers for the PBX calling feature, plus a few call-state checks. Number work goes
 * through PTApp's phone-number helper when one exists, and through LibPNWrapper otherwise, with
 * local rules as the last fallback. formatPhoneNumber chains formatPhoneNumberAsE164 into E.123
 * formatting, and getPhoneNumberType builds on isExtensionNumber. Other methods use the front
 * ZMActivity or the phone call service to tell whether a call screen or an active call exists,
 * start a contacts intent, or read an int preference. The class has no fields, so calls share no
 * state through it.
 */
package com.belrozo.videobox.pbx;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.CallingActivity;
import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.PhoneCallService;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.sip.server.SipServerHelper;
import com.belrozo.videobox.sip.server.ZMPhoneNumberHelper;
import com.belrozo.videobox.util.LibPNWrapper;
import com.belrozo.videobox.util.ActivityStartHelper;
import com.belrozo.videobox.util.PrefUtils;
import com.belrozo.videobox.view.sip.SipInCallActivity;

import java.util.Iterator;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.CollectionUtils;
import us.zoom.androidlib.utils.StringUtils;

public final class PbxUtils {

    /**
     * Empty or null input gives null rather than an empty string. When PTApp has no phone-number
     * helper yet, the number comes back untouched instead of normalized.
     */
    @Nullable
    public static String normalizePhoneNumber(@Nullable String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        ZMPhoneNumberHelper zmPhoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
        return zmPhoneNumberHelper != null ? zmPhoneNumberHelper.normalizeNumber(phoneNumber) : phoneNumber;
    }

    /**
     * format phone number to E164 format.
     * <br/>
     * Numbers for which {@link ZMPhoneNumberHelper#isSpecialNumber(String)} is true are returned directly.
     * If {@link LibPNWrapper#formatE164(String, String, String)} gives an empty result, the input is returned.
     */
    public static String formatPhoneNumberAsE164(@NonNull String inputPhoneNumber,
            @Nullable String countryCode, @Nullable String phoneCountryName) {
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumberAsE164] number:%s", inputPhoneNumber);
        if (ZMPhoneNumberHelper.isSpecialNumber(inputPhoneNumber)) {
            return inputPhoneNumber;
        }
        String result = LibPNWrapper.formatE164(inputPhoneNumber, countryCode,
                phoneCountryName);
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumberAsE164] number:%s, format:%s",
                inputPhoneNumber, result);
        if (TextUtils.isEmpty(result)) {
            return inputPhoneNumber;
        }
        return result;
    }

    /**
     * Runs the SIP server clean-up when the SIP server helper asks for it.
     */
    public static void checkSipServer() {
        AppContext appContext = AppContext.getInstance();
        SipServerHelper.getInstance();
        if (!SipServerHelper.shouldCleanUp(appContext)) {
            return;
        }
        SipServerHelper.cleanUp();
    }

    /**
     * add phone number to address book
     */
    public static void addToContacts(Context context, String number, boolean sync) {
        // A null or empty number, or a null context, ends the call before any intent is built.
        if (StringUtils.isEmptyOrNull(number)) {
            return;
        }
        if (context == null) {
            return;
        }
        Intent i = new Intent();
        i.putExtra("phone", number);
        // The value 2 is ContactsContract's mobile phone type constant.
        i.putExtra("phone_type", 2);
        // With sync, the intent is insert-or-edit on a contact item and the add is recorded by
        // event tracking. Without it, the intent asks to insert a new raw contact and nothing is
        // tracked.
        if (sync) {
            i.setAction(Intent.ACTION_INSERT_OR_EDIT);
            i.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            ZoomLogEventTracking.eventTrackAddToContactsList();
        } else {
            i.setAction(Intent.ACTION_INSERT);
            i.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        }
        // Any exception from starting the activity is logged and swallowed, so callers never see a
        // failure.
        try {
            ActivityStartHelper.startActivitySafely(context, i);
        } catch (Exception activityNotFoundException) {
            ZMLog.error("ZmPbxUtils", "startActivity exception");
        }
    }

    /**
     * judge whether two numbers are the same.
     */
    public static boolean isSameNumber(String number1, String number2, boolean shouldCareCountryCode) {
        // Null or empty on either side is never a match, even when both are empty. Exact string
        // equality decides first. Otherwise a LibPNWrapper result of 0 counts as the same number,
        // with shouldCareCountryCode passed through unchanged.
        if (TextUtils.isEmpty(number1) ||TextUtils.isEmpty(number2)) {
            return false;
        }
        if (number1.equals(number2)) {
            return true;
        }
        if (LibPNWrapper.isNumberMatched(number1, number2, shouldCareCountryCode) == 0) {
            return true;
        }
        return false;
    }

    public static boolean areAllValidNumbers(List<String> portList) {
        // A null or empty list gives false, not true. Otherwise every entry must pass
        // isValidPhoneNumber, and the first failure ends the scan.
        if (CollectionUtils.isEmpty(portList)) {
            return false;
        }
        for (String n : portList) {
            if (!isValidPhoneNumber(n)) {
                return false;
            }
        }
        return true;
    }

    /**
     * check if it supports a feature
     */
    public static boolean hasFeatureOption(List<PTAppProtos.CmmPBXFeatureOptionBit> list, long feature) {
        // The do-while advances until an option's bit equals feature, or returns false once the
        // iterator runs out. For example, bits [4, 8] with feature 8 return true on the second
        // element, while feature 2 returns false after both.
        if (list != null && list.size() != 0) {
            Iterator<PTAppProtos.CmmPBXFeatureOptionBit> iterator = list.iterator();
            PTAppProtos.CmmPBXFeatureOptionBit f;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                f = iterator.next();
            } while (feature != f.getBit());
            return true;
        } else {
            return false;
        }
    }

    public static int getPhoneIntPref(@Nullable String key) {
        // Reads from the phone preference store; the value for a missing key comes from
        // PrefUtils.readIntValue.
        return PrefUtils.readIntValue(PrefUtils.getPreferences("zoom_phone"), key);
    }

    public static String formatPhoneNumber(@Nullable String inputPhoneNumber,
            String countryCode, String phoneCountryName) {
        // Unlike formatPhoneNumberAsE164, null is accepted here and yields an empty string.
        if (inputPhoneNumber == null) {
            return "";
        }
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumber] number:%s", inputPhoneNumber);
        if (ZMPhoneNumberHelper.isSpecialNumber(inputPhoneNumber)) {
            return inputPhoneNumber;
        }

        // We must normalize Phone Number to E164 format firstly
        String e164 = formatPhoneNumberAsE164(inputPhoneNumber, countryCode,
                phoneCountryName);
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumberAsE123] number:%s", e164);
        String result = e164;
        // E.123 formatting runs only when the E.164 text is not itself a special number. An empty
        // E.123 result falls back to the E.164 text.
        if (!ZMPhoneNumberHelper.isSpecialNumber(e164)) {
            result = LibPNWrapper.formatE123(e164, countryCode,
                    phoneCountryName);
            ZMLog.info("ZmPbxUtils", "[formatPhoneNumberAsE123] number:%s, format:%s",
                    e164, result);
            if (TextUtils.isEmpty(result)) {
                result = e164;
            }
        }

        ZMLog.info("ZmPbxUtils", "[formatPhoneNumber] number:%s, format:%s",
                inputPhoneNumber, result);
        // Final fallback to the raw input when both stages produced nothing.
        if (TextUtils.isEmpty(result)) {
            return inputPhoneNumber;
        }
        return result;
    }

    /**
     * judge whether the SIPInCallActivity is showing now.
     */
    public static boolean isSipInCallActivityShown() {
        return isActivityShown(SipInCallActivity.class.getName());
    }

    /**
     * judge whether the CallingActivity is showing now.
     */
    public static boolean isCallingActivityShown() {
        return isActivityShown(CallingActivity.class.getName());
    }

    private static boolean isActivityShown(String name) {
        // Counts only when the front ZMActivity's class name equals the given name exactly, so a
        // subclass does not match, and the activity reports itself active.
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null) {
            return false;
        }
        if (!activity.getClass().getName().equals(name)) {
            return false;
        }
        return activity.isActive();
    }

    public static boolean isValidPhoneNumber(String number) {
        return LibPNWrapper.isValidPhoneNumber(number, "", "");
    }

    /**
     * to check whether the {@link PhoneCallService} or the {@link CallingActivity} exist or not
     */
    public static boolean canSendBufferedMessages() {
        // An active front CallingActivity is enough. Otherwise the phone call service must report
        // an active call; a missing service or a RemoteException both give false.
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity instanceof CallingActivity && activity.isActive()) {
            return true;
        }
        PhoneCallService phoneSvc = AppContext.getNonNullInstance().getPhoneCallService();
        if (phoneSvc == null) {
            return false;
        }
        try {
            return phoneSvc.hasActiveCall();
        } catch (RemoteException e) {
            ZMLog.error("ZMPhoneUtils", e, "sendBufferedMessages, exception");
            return false;
        }
    }

    public static boolean isExtensionNumber(String number) {
        // When PTApp provides the helper its answer is final, and the rules below apply only
        // without it.
        ZMPhoneNumberHelper zmPhoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
        if (zmPhoneNumberHelper != null) {
            return zmPhoneNumberHelper.isExtensionNumber(number);
        }

        // Fallback: a leading plus is never an extension. Otherwise the number must parse as a
        // long of at least 10, so "1234" is true and "7" is false. "12a" and "" fail to parse and
        // give false after logging.
        if (number.startsWith("+")) {
            return false;
        }
        long val;
        try {
            val = Long.parseLong(number);
        } catch (NumberFormatException e) {
            ZMLog.error("ZmPbxUtils", e, "[isExtensionNumber] number format exception");
            return false;
        }
        if (val >= 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for an empty number, 1 for an extension and 2 for a phone number.
     * A number that does not start with + and has at most 6 characters counts as an extension.
     */
    public static int getPhoneNumberType(@Nullable String number) {
        if (TextUtils.isEmpty(number)) {
            return 0;
        }
        // Example: "1001" (no plus, 4 characters) is type 1 without consulting isExtensionNumber.
        // "+15551234567" reaches it and is type 2 unless it reports an extension.
        if (!number.startsWith("+") && number.length() <= 6) {
            return 1;
        }
        if (isExtensionNumber(number)) {
            return 1;
        }
        return 2;
    }

    public static boolean isDialablePhoneNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        ZMPhoneNumberHelper zmPhoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
        // With the helper present, its isPhoneNumber decides. Without it, only a plus-prefixed
        // number longer than 6 characters counts, so "+123456" is dialable and "123456789" is not.
        if (zmPhoneNumberHelper != null) {
            return zmPhoneNumberHelper.isPhoneNumber(number);
        }

        return number.startsWith("+") && number.length() > 6;
    }

    public static String formatE164WithoutPbx(@NonNull String inputPhoneNumber) {
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumberAsE164] number:%s", inputPhoneNumber);
        SipServerHelper.getInstance();
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumberAsE164] pbx is null,  number:%s", inputPhoneNumber);
        // The number is returned exactly as given, with no formatting applied.
        return inputPhoneNumber;
    }

    public static String formatWithoutPbx(@Nullable String inputPhoneNumber) {
        SipServerHelper.getInstance();
        ZMLog.info("ZmPbxUtils", "[formatPhoneNumber] pbx is null,  number:%s", inputPhoneNumber);
        // Same pass-through as formatE164WithoutPbx, except that null becomes an empty string.
        return inputPhoneNumber == null ? "" : inputPhoneNumber;
    }

    public static CharSequence formatNumberLines(String number) {
        if (number == null) {
            return "";
        }
        // Without a slash the number is returned as is. Otherwise each part ends with CRLF, so
        // "100/200" becomes "100\r\n200\r\n". Because split drops trailing empty parts, "100/"
        // becomes "100\r\n".
        if (!number.contains("/")) {
            return number;
        }
        String[] numbers = number.split("/");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            sb.append(numbers[i]);
            sb.append("\r\n");
        }
        return sb.toString();
    }

}
