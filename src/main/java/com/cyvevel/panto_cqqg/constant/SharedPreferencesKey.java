/*
 * Names the keys under which values are stored in SharedPreferences. All keys are distinct
 * strings, and most carry the UserInfo_ prefix. Renaming a value here means data stored under the
 * old key is no longer found.
 */
package com.cyvevel.panto_cqqg.constant;

/**
 * SharedPreferencesKey key
 */
public class SharedPreferencesKey {

    // 用户角色
    public static final String USER_ROLE = "UserInfo_UserRole";
    // 用户角色集合
    public static final String USER_ROLES = "UserInfo_UserRoleS";
    public static final String TOKEN = "token";
    public static final String TOKEN_AGING = "token_aging";
    // 人员编号
    public static final String USER_ID = "UserInfo_UserID";
    public static final String SCHOOL_ID = "UserInfo_SchoolID";
    public static final String VERSION_CODE = "UserInfo_VersionCode";
    public static final String APP_INFO = "app_info";
    public static final String USER_INFO = "UserInfo";
    public static final String JPUSH_STATUS = "UserInfo_JPushStatus";
    public static final String GESTURE_PASSWORD = "gesture_password";
    public static final String SCHOOL_NAME = "UserInfo_SchoolName";
    public static final String USER_VERSION_INFO = "UserInfo_VersionInfo";
    public static final String PASS_WORD = "UserInfo_Password";
    /**
     * Keys match case-sensitively, so the lower-case userType here must be kept exactly as
     * written. USER_ROLE and USER_ROLES likewise differ only by a trailing S.
     */
    public static final String USER_PTYE = "UserInfo_userType";
    // 用户姓名
    public static final String USER_NAME = "UserInfo_UserName";
}
