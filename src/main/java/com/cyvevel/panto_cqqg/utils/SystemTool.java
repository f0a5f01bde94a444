/*
 * Reads app and device facts and hides the soft keyboard. The version code and the version name
 * both come from one PackageInfo lookup of the app's own package, which yields null when the
 * package is not found. The device id prefers the IMEI and falls back to ANDROID_ID, and it is
 * never null.
 */
package com.cyvevel.panto_cqqg.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * @Description 系统信息: 版本号、设备编号、软键盘
 */
public class SystemTool {

    /**
     * 当前应用的版本号(versionCode), 0 if unknown
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing PackageInfo reads as version 0, so a check against a newer version still
        // counts this one as older.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前应用的版本名(versionName), "" if unknown
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 设备编号: the IMEI where the system gives it, else the device's ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        String id = null;
        // getDeviceId throws SecurityException without the phone permission, and the catch lets
        // the ANDROID_ID fallback run.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (RuntimeException e) {
            // no permission, or no telephony on this device
        }
        // An empty IMEI is treated like a missing one.
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // An empty string rather than null, so callers can concatenate or compare without a null
        // check.
        return id == null ? "" : id;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token that the keyboard
        // call needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Flags 0 asks for the basic package information only.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
