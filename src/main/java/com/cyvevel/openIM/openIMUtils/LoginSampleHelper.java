package com.cyvevel.openIM.openIMUtils;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;

/**
 * 即时通讯登录: holds the IM kit of the signed-in account and signs it in.
 */
public class LoginSampleHelper {

    public static final String APP_KEY = "YOUR_OPENIM_APP_KEY";

    private static final LoginSampleHelper INSTANCE = new LoginSampleHelper();

    private YWIMKit mIMKit;
    private YWLoginState mAutoLoginState = YWLoginState.idle;

    private LoginSampleHelper() {
    }

    public static LoginSampleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The kit of the current account; null until an account has been set or signed in.
     */
    public YWIMKit getIMKit() {
        return mIMKit;
    }

    public void setIMKit(YWIMKit imKit) {
        mIMKit = imKit;
    }

    /**
     * idle after a sign-out or when the account was taken over elsewhere; success after a sign-in.
     */
    public void setAutoLoginState(YWLoginState state) {
        mAutoLoginState = state;
    }

    /**
     * 登录: signs the account in with its IM kit (made for it if none is set for this account) and reports to the
     * callback.
     */
    public void login_Sample(String userId, String password, String appKey, final IWxCallback callback) {
        if (mIMKit == null || !userId.equals(mIMKit.getIMCore().getLoginUserId())) {
            mIMKit = YWAPI.getIMKitInstance(userId, appKey);
        }
        mIMKit.getLoginService().login(userId, password, new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                mAutoLoginState = YWLoginState.success;
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, String info) {
                mAutoLoginState = YWLoginState.idle;
                if (callback != null) {
                    callback.onError(code, info);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }
        });
    }
}
