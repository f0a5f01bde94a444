package com.cyvevel.openIM.openIMUtils;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.mobileim.YWAPI;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

/**
 * 即时通讯初始化, run once from App.onCreate: an account that is still stored from an earlier
 * login gets its IM kit back, so the message tab and chats work without logging in again.
 */
public class InitHelper {

    public static void initYWSDK(Application application) {
        String userId = SharedPrefrenceUtil.getUserID(application);
        if (!TextUtils.isEmpty(userId) && LoginSampleHelper.getInstance().getIMKit() == null) {
            LoginSampleHelper.getInstance().setIMKit(YWAPI.getIMKitInstance(userId, LoginSampleHelper.APP_KEY));
        }
    }
}
