// Stand-in for the Alibaba IM SDK's com.alibaba.wxlib.util.SysUtil (SDK not served here); written from the app's calls.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

/** Process helpers of the IM SDK. The stand-in runs no separate TCMS service process. */
public class SysUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static boolean isTCMSServiceProcess(Context context) {
        return false;
    }
}
