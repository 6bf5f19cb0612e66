/*
 * Supplies the key used to encrypt the app's local databases. A random UUID is encrypted with the
 * package name and stored through PrefUtils, and each call decrypts the stored value, using the
 * device ID when decryption gives an empty result. Before reading, getDbEncKey moves any key saved
 * under a per-account name, an MD5 of the prefix plus the JID, into the shared "ZM_DB_ENC_KEY"
 * entry.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.SystemInfoHelper;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.UUID;

import us.zoom.androidlib.utils.EncryptionUtils;

public final class DbEncKeyUtil {
  private static final String TAG = "ZmDBEncKeyUtil";

  /**
   * 获取MainApp下的数据库的密钥，存放在 PrefUtils 的 "ZM_DB_ENC_KEY" 下。
   * 若存在按 JID 存储的旧密钥，则先迁移到 "ZM_DB_ENC_KEY" 并删除旧项。
   * 若尚无密钥，则加密一个随机 UUID 并存储；返回解密后的值，
   * 解密失败时返回 SystemInfoHelper.getDeviceId()。
   *
   * @return
   */
  public static String getDbEncKey() {
    Context context = AppContext.getGlobalContext();
    if (context == null) {
      return "";
    }
    // Migration runs only when the database reports an active JID, so getJidDbEncKey hashes that
    // JID here rather than asking the messenger.
    if (! TextUtils.isEmpty(PTApp.getInstance().getActiveJIDFromDB())) {
      String jidKey = getJidDbEncKey();
      String jidKeyDb = PrefUtils.readStringValue(jidKey, "");
      // Copying the value and then deleting the old entry means later calls skip this branch and
      // keep reusing the same key.
      if (!TextUtils.isEmpty(jidKeyDb)) {
        PrefUtils.writeStringValue("ZM_DB_ENC_KEY", jidKeyDb);
        PrefUtils.removeValue(jidKey);
      }
    }
    String dbKeyT = PrefUtils.readStringValue("ZM_DB_ENC_KEY", "");
    // On first run a fresh key is generated and stored encrypted, so every later call decrypts to
    // the same plain key.
    if (TextUtils.isEmpty(dbKeyT)) {
      dbKeyT = EncryptionUtils.encrypt(context, UUID.randomUUID()
          .toString(), context.getPackageName());
      PrefUtils.writeStringValue("ZM_DB_ENC_KEY", dbKeyT);
    }
    String dbKey = EncryptionUtils.decrypt(context, dbKeyT, context.getPackageName());
    // In this case the returned key is the device ID, which differs from whatever is stored.
    if (TextUtils.isEmpty(dbKey)) {
      // key 不存在
      dbKey = SystemInfoHelper.getDeviceId();
    }
    return dbKey;
  }

  /**
   * Returns null if the digest cannot be computed; otherwise a 16-byte digest yields 32 table
   * characters, high half of each byte first.
   */
  @Nullable
  private static final String md5Hex(byte[] data) {
    char[] HEX_DIGITS =
        new char[] { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66 };
    try {
      java.security.MessageDigest l_objHashEngine = java.security.MessageDigest.getInstance("MD5");
      l_objHashEngine.update(data);
      byte[] l_arrResult = l_objHashEngine.digest();
      int l_iReaded = l_arrResult.length;
      char[] l_arrRetVal = new char[l_iReaded * 2];
      int l_iFetched = 0;
      for (int i = 0; i < l_iReaded; ++i) {
        // The byte is sign-extended before the shift, so the mask keeps only its upper four bits;
        // for the byte -1, both lookups use index 15.
        l_arrRetVal[l_iFetched++] = HEX_DIGITS[(l_arrResult[i] >>> 4) & 0x0F];
        l_arrRetVal[l_iFetched++] = HEX_DIGITS[l_arrResult[i] & 0x0F];
      }
      return new String(l_arrRetVal);
    } catch (Exception l_eBase) {
    }
    return null;
  }


  /**
   * Follows the same create, store and decrypt steps as getDbEncKey, under its own preference name
   * and without migration.
   */
  private static String getMeetingDbEncKey() {
    Context context = AppContext.getGlobalContext();
    if (context == null) {
      return "";
    }
    String dbKeyT = PrefUtils.readStringValue("ZM_MEETING_DB_ENC_KEY", "");
    if (TextUtils.isEmpty(dbKeyT)) {
      dbKeyT = EncryptionUtils.encrypt(context, UUID.randomUUID()
          .toString(), context.getPackageName());
      PrefUtils.writeStringValue("ZM_MEETING_DB_ENC_KEY", dbKeyT);
    }
    String dbKey = EncryptionUtils.decrypt(context, dbKeyT, context.getPackageName());
    if (TextUtils.isEmpty(dbKey)) {
      // key 不存在
      dbKey = SystemInfoHelper.getDeviceId();
    }
    return dbKey;
  }



  /**
   * Builds the preference name of the legacy per-account key, taking the JID from the database or
   * else from the messenger's own buddy, and returns the plain shared name when no JID is found or
   * hashing fails.
   */
  private static String getJidDbEncKey() {
    String jid = PTApp.getInstance().getActiveJIDFromDB();
    if (TextUtils.isEmpty(jid)) {
      ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
      if (zoomMessenger == null) {
        return "ZM_DB_ENC_KEY";
      }
      ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
      if (zoomBuddy == null) {
        return "ZM_DB_ENC_KEY";
      }
      jid = zoomBuddy.getJid();
      if (TextUtils.isEmpty(jid)) {
        return "ZM_DB_ENC_KEY";
      }
    }
    String md5 = md5Hex(("ZM_DB_ENC_KEY" + jid).getBytes());
    if (TextUtils.isEmpty(md5)) {
      return "ZM_DB_ENC_KEY";
    } else {
      return md5;
    }
  }



}
