/*
 * Checks roles against the list returned by SharedPrefrenceUtil.getRoles, which falls back to the
 * single saved role when no role list was stored.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;

import java.util.List;

public class RoleJudgeUtils {

    public static boolean hasRole(Context mContext,Integer role) {
        List<Integer> roles = SharedPrefrenceUtil.getRoles(mContext);
        if (roles.contains(role)) {
            return true;
        }
        return false;
    }

    public static boolean hasRoles(Context mContext,Integer role,Integer otherRole) {
        List<Integer> roles = SharedPrefrenceUtil.getRoles(mContext);
        // True only when both IDs are present in the stored list.
        if (roles.contains(role)&&roles.contains(otherRole)) {
            return true;
        }
        return false;
    }
}
