/*
 * Tells whether the app still lacks any of a set of runtime permissions. The checks use the
 * application context, which the constructor stores.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * @Description 权限检测
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeping the application context means a checker held for a long time does not keep an
        // Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 是否缺少权限: true when any of them is not granted
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            // Returns at the first permission that is denied; an empty argument list gives false.
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
