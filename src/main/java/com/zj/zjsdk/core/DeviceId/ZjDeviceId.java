/*
 * Resolves a device identifier string, using hardware and SIM identifiers where it can and falling
 * back to a cached OAID value. getDeviceId uses the IMEI below Android Q and the stored "oaId"
 * preference otherwise. getImei caches the telephony device ID under "imei" in PrefsStore, so
 * later calls skip the telephony lookup. getMdId walks a chain of sources (SIM serial,
 * Build.SERIAL, OaidSource, the Android ID setting, then getDeviceId) and stops at the first value
 * that is not null, empty or "unknown". A missing READ_PHONE_STATE grant or an exception yields ""
 * rather than an error.
 */
package com.zj.zjsdk.core.DeviceId;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zj.zjsdk.core.PrefsStore;

public class ZjDeviceId {

    /**
     * Returns the stored "oaId" preference, or "" when it is null or empty, so callers get ""
     * instead of null from this path.
     */
    private static String loadCachedOaid(Context context) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        String oaId = prefs.getString("oaId");
        if (!TextUtils.isEmpty(oaId)) {
            return oaId;
        }
        return "";
    }

    public static synchronized String getDeviceId(Context context) {
        // From Android Q (API 29) on, only the cached OAID is used; below Q the IMEI is tried
        // first, and an empty IMEI falls back to the cached OAID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String imei = getImei(context);
            if (TextUtils.isEmpty(imei)) {
                return loadCachedOaid(context);
            }
            return imei;
        }
        return loadCachedOaid(context);
    }

    public static String getImei(Context context) {
        try {
            PrefsStore prefs = PrefsStore.getInstance(context);
            String imei = prefs.getString("imei");
            // A previously cached IMEI is returned without touching TelephonyManager or checking
            // the permission again.
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
            TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE nothing is cached, so a call made after the grant performs
            // the lookup again.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // Stores the value under "imei" so the next call takes the cached branch above.
            prefs.putString("imei", telephonymanager.getDeviceId());

            return telephonymanager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public static synchronized String getMdId(Context context) {
        // SIM card ID
        String mdid = getSimSerialNumber(context);
        try {
            if (null == mdid || mdid.equals("") || mdid.equals("unknown")) {
                mdid = getSimSerialNumber(context);
            }

            // Each fallback runs only while the current value is null, empty or the literal
            // "unknown"; e.g. an empty SIM serial followed by an "unknown" Build.SERIAL leads on
            // to OaidSource.
            if (null == mdid || mdid.equals("") || mdid.equals("unknown")) {
                mdid = Build.SERIAL;
            }

            if (null == mdid || mdid.equals("") || mdid.equals("unknown")) {
                mdid = OaidSource.getId(context);
            }

            if (null == mdid || mdid.equals("") || mdid.equals("unknown")) {
                mdid = android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            if (null == mdid || mdid.equals("") || mdid.equals("unknown")) {
                // When every source fails, getDeviceId supplies the IMEI or the cached OAID, which
                // may itself be "".
                return getDeviceId(context);
            }
            return mdid;
        } catch (Exception e) {
            return "";
        } catch (Throwable e) {
            return mdid;
        }
    }

    @SuppressLint("MissingPermission")
    public static synchronized String getSimSerialNumber(Context context) {
        try {
            TelephonyManager telmag = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Same permission gate as getImei: without a READ_PHONE_STATE grant the result is ""
            // instead of a SIM serial.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            return telmag.getSimSerialNumber();
        } catch (Exception e) {
            return "";
        }
    }

}
