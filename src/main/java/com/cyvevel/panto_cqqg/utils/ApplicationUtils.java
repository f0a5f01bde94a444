package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.cyvevel.panto_cqqg.constant.Constant;

import java.io.File;

/**
 * @Description 应用更新: where the new apk is saved, and handing it to the installer.
 */
public class ApplicationUtils {

    /**
     * 安装包保存目录 (the app's download folder on external storage, without a trailing slash)
     */
    public static String getAppSavePath() {
        File dir = new File(Constant.SD_PATH + Constant.DOWN_PATH);
        return dir.getAbsolutePath();
    }

    /**
     * 安装apk: opens the system installer for the file; nothing happens if the file is missing.
     */
    public static void installApk(Context context, String apkPath) {
        File apk = new File(apkPath);
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uriForFile(context, apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * A file Uri that another app may read: from the app's FileProvider on Android 7 and later.
     */
    static Uri uriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
