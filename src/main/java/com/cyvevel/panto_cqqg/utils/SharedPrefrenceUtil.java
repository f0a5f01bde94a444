/*
 * Persists app and user settings in two private SharedPreferences files, app_info and UserInfo.
 * Paired save and get methods each open their file, write or read one key, and commit
 * synchronously. Getters return a default for keys never saved: an empty string for text, 0 for
 * the version code and token lifetime, -1 for the single role, false for the push status and null
 * for VersionInfo. The role list is stored as one comma-joined string and read back by getRoles,
 * which RoleJudgeUtils relies on. Each pair must use the same file and key, because a key saved in
 * one file cannot be seen from the other.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.cyvevel.panto_cqqg.bean.VersionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreference数据存取保存
 */

public class SharedPrefrenceUtil {

    /**
     * 保存VersionCode
     *
     * @param context
     * @param verisonCode
     */
    public static void saveVersionCode(Context context, int verisonCode) {
        // The version code lives in app_info, not UserInfo.
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        edit.putInt("UserInfo_VersionCode", verisonCode);
        // commit() writes to disk synchronously on the calling thread and returns a success flag,
        // which is not checked here.
        edit.commit();
    }

    /**
     * 获取保存的VersionCode
     *
     * @param context
     */
    public static int getVersionCode(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info",
                Context.MODE_PRIVATE);
        // 0 when no version code has been saved yet.
        return sharedePreferences.getInt("UserInfo_VersionCode", 0);
    }

    /**
     * 获取保存的用户名
     *
     * @param context
     */
    public static String getUserName(Context context) {
        // User name, password, user ID, school ID, user type, role and role list all live in the
        // UserInfo file.
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return sharedePreferences.getString("UserInfo_UserName", "");
    }

    /**
     * 保存用户名
     *
     * @param userName
     */
    public static void saveUserName(Context context, String userName) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // Each save opens its own editor, so two saves in a row produce two separate commits.
        Editor edit = sharedePreferences.edit();
        edit.putString("UserInfo_UserName", userName);
        edit.commit();
    }

    /**
     * 获取用户密码
     *
     * @param context
     */
    public static String getPassword(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return sharedePreferences.getString("UserInfo_Password", "");
    }


    /**
     * 保存用户密码
     *
     * @param password
     */
    public static void savePassword(Context context, String password) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        edit.putString("UserInfo_Password", password);
        edit.commit();
    }

    /**
     * 获取token有效期
     */
    public static Long getTokenAging(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        // Read as a primitive long and then boxed, so the returned Long is never null; 0 means
        // nothing was saved.
        Long tokenAging = sharedePreferences.getLong("token_aging", 0L);


        return tokenAging;
    }

    /**
     * 存储token有效期
     */
    public static void saveTokenAging(Context context, long tokenAging) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        // The value is stored as given, with no unit conversion here.
        edit.putLong("token_aging", tokenAging);
        edit.commit();
    }

    /**
     * 获取保存的token
     */
    public static String getToken(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        // The token and its lifetime are kept side by side in app_info.
        return sharedePreferences.getString("token", "");
    }

    /**
     * 存储token
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        edit.putString("token", token);
        edit.commit();
    }

    /**
     * 获取userID
     *
     * @param context
     */
    public static String getUserID(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // An empty string means no user ID was saved, which callers cannot tell apart from a saved
        // empty ID.
        return sharedePreferences.getString("UserInfo_UserID", "");
    }

    /**
     * 存储userID
     *
     * @param context
     * @param userID
     */
    public static void saveUserID(Context context, String userID) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        edit.putString("UserInfo_UserID", userID);
        edit.commit();
    }

    /**
     * 获取schoolID
     *
     * @param context
     */
    public static String getSchoolID(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return sharedePreferences.getString("UserInfo_SchoolID", "");
    }

    /**
     * 保存schoolID
     *
     * @param schoolID
     */
    public static void saveSchoolID(Context context, String schoolID) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        edit.putString("UserInfo_SchoolID", schoolID);
        edit.commit();
    }

    /**
     * 保存用户类型
     *
     * @param userType
     */
    public static void savaUserType(Context context, String userType) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        // Read back by getUserType under the same key in UserInfo.
        edit.putString("UserInfo_userType", userType);
        edit.commit();
    }

    /**
     * 获取用户类型
     *
     * @param context
     */
    public static String getUserType(Context context) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return sharedePreferences.getString("UserInfo_userType", "");
    }

    /**
     * 获取schoolName
     *
     * @param context
     */
    public static String getSchoolName(Context context) {
        // Unlike the school ID, the school name is kept in app_info, even though its key has the
        // UserInfo_ prefix.
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        return sharedePreferences.getString("UserInfo_SchoolName", "");
    }

    /**
     * 保存schoolName
     *
     * @param SchooName
     */
    public static void savaSchoolName(Context context, String SchooName) {
        SharedPreferences sharedePreferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor edit = sharedePreferences.edit();
        edit.putString("UserInfo_SchoolName", SchooName);
        edit.commit();
    }
    
    /**
	 * 存储用户的角色
	 *
	 * @param mContext
	 */
	public static void saveRole(Context mContext, int role) {
		// The single role is an int in UserInfo. saveRoles keeps the multi-role list under a
		// separate key, and getRoles prefers that list.
		SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		Editor e = sharedPrefrences.edit();
		e.putInt("UserInfo_UserRole", role);
        e.commit();
	}

	/**
     * 获取用户的角色
     *
     * @param mContext
     */
    public static int getRole(Context mContext) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // -1 marks that no role was saved. getRoles passes this value through as its only entry
        // when no role list exists.
        return sharedPrefrences.getInt("UserInfo_UserRole", -1);
    }

    /**
     * 存储账号
     *
     * @param mContext
     */
    public static void saveAccountNumber(Context mContext, String accountNumber) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor edit = sharedPrefrences.edit();
        // Uses the same key name as the role in saveRole but in app_info, so the account string
        // and the int role do not overwrite each other.
        edit.putString("UserInfo_UserRole", accountNumber);
        edit.commit();
    }

    /**
     * 获取账号
     *
     * @param mContext
     */
    public static String getAccountNunber(Context mContext) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        // Returns the account string stored under that key in app_info, or an empty string.
        return sharedPrefrences.getString("UserInfo_UserRole", "");
    }

    /**
     * 存储VersionInfo
     *
     * @param mContext
     */
    public static void saveVersionInfo(Context mContext, VersionInfo versionInfo) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor edit = sharedPrefrences.edit();

        // Gson serializes the whole object to one JSON string, so VersionInfo fields must stay
        // serializable by Gson.
        String jsonString = new Gson().toJson(versionInfo);
        edit.putString("UserInfo_VersionInfo", jsonString);
        edit.commit();
    }

    /**
     * 获取VersionInfo
     *
     * @param mContext
     */
    public static VersionInfo getVersionInfo(Context mContext) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // The null default separates never-saved from saved, so the method returns null without
        // attempting to parse.
        String json = sharedPrefrences.getString("UserInfo_VersionInfo", null);
        VersionInfo versionInfo = null;
        if (json != null) {
            // Gson builds a new VersionInfo each call, so changes to the returned object are not
            // stored until saveVersionInfo is called again.
            versionInfo = new Gson().fromJson(json, VersionInfo.class);
        }
        return versionInfo;
    }

    /**
     * 存储极光推送状态
     *
     * @param mContext
     */
    public static void saveStatus(Context mContext, boolean status) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        Editor edit = sharedPrefrences.edit();
        edit.putBoolean("UserInfo_JPushStatus", status);
        edit.commit();
    }

    /**
     * 获取极光推送状态
     *
     * @param mContext
     */
    public static boolean getStatus(Context mContext) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("app_info", Context.MODE_PRIVATE);
        // false until a status has been saved.
        return sharedPrefrences.getBoolean("UserInfo_JPushStatus", false);
    }

    /**
     * 存储手势密码
     *
     * @param mContext
     */
    public static void setGesturePassword(Context mContext, String main_passwd) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor edit = sharedPrefrences.edit();
        // Stored under its own key in UserInfo, separate from the account password.
        edit.putString("gesture_password", main_passwd);
        edit.commit();
    }

    /**
     * 获取手势密码
     *
     * @param mContext
     */
    public static String getGesturePassword(Context mContext) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        // An empty string until a gesture password has been set.
        return sharedPrefrences.getString("gesture_password", "");
    }

    /**
     * Joins the IDs with commas and no trailing comma, so [3, 5, 8] becomes "3,5,8". An empty list
     * stores an empty string.
     */
    public static void saveRoles(Context mContext, List<Integer> roleId) {
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        Editor e = sharedPrefrences.edit();
        StringBuffer sb = new StringBuffer();//整数集合字符串
        for (int i = 0; i < roleId.size(); i++) {
            // The last element is appended without a separator. Every earlier element gets a
            // trailing comma.
            if (i == roleId.size() - 1) {
                sb.append(String.valueOf(roleId.get(i)));
            } else if (i != roleId.size() - 1) {
                sb.append((String.valueOf(roleId.get(i))) + ",");
            }
        }
        e.putString("UserInfo_UserRoleS", sb.toString());
        e.commit();
    }

    /**
     * Rebuilds the list by splitting on commas and parsing each part, so "3,5,8" gives [3, 5, 8].
     * When CommonUtil.isNotEmpty rejects the stored string, the fallback adds exactly one entry
     * from getRole, which is -1 if no single role was saved either.
     */
    public static List<Integer> getRoles(Context mContext) {
        List<Integer> roleId = new ArrayList<>();
        SharedPreferences sharedPrefrences = mContext.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        String s = sharedPrefrences.getString("UserInfo_UserRoleS", "");
        if (CommonUtil.isNotEmpty(s)) {
            String[] array = s.split(",");
            for (String str : array) {
                roleId.add(Integer.parseInt(str));
            }
        } else {
            int role = getRole(mContext);
            roleId.add(role);
        }
        return roleId;
    }


}
