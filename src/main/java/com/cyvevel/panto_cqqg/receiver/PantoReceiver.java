/*
 * Turns push events delivered by the JPush SDK into in-app broadcasts, launcher badge updates and
 * app launches. onReceive picks a branch by comparing the intent action with the SDK's constants,
 * and reads the JSON extras of each payload into a BadgeBean with Gson. The two helpers at the end
 * build the broadcasts: one sends a fixed action for type 0 or 1, and the other carries the
 * password value to receivers in this app's own package. isRunningForeground decides whether an
 * opened notification is handled in place or by starting SplashActivity.
 */
package com.cyvevel.panto_cqqg.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.activity.SplashActivity;
import com.cyvevel.panto_cqqg.bean.BadgeBean;
import com.cyvevel.panto_cqqg.utils.CommonUtil;

import java.util.List;

/**
 * 自定义接收器
 */
public class PantoReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * The lint suppression covers the whole method, so no API-level warning is reported for any
     * call inside onReceive.
     */
    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Each branch tests the action against one SDK constant. An action that matches none of
        // them falls through and does nothing.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // A custom message carries JSON in EXTRA_EXTRA. Only its data field is used, and it is
            // forwarded as the password extra, provided CommonUtil.isNotEmpty accepts the parsed
            // bean.
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Gson gson = new Gson();
            BadgeBean result = gson.fromJson(extras, new TypeToken<BadgeBean>() {
            }.getType());
            if (CommonUtil.isNotEmpty(result)) {
                sendPassword(context, result.getData());
            }

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // The type-0 broadcast is sent before the payload is parsed, so listeners hear about
            // the notification even if the parse below throws.
            processCustomMessage(context, 0);
            try {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                Gson gson = new Gson();
                BadgeBean result = gson.fromJson(extras, new TypeToken<BadgeBean>() {
                }.getType());
                if (CommonUtil.isNotEmpty(result)) {
                    String number = result.getBadgeNumber();
                    // The badge count defaults to 1 when the payload has no number. For example, a
                    // badgeNumber of "5" sets the badge to 5, and an empty value sets it to 1. A
                    // value such as "abc" makes parseInt throw, the catch below swallows the
                    // error, and the badge stays as it was.
                    int badgeNumber = 1;
                    if (CommonUtil.isNotEmpty(number)) {
                        badgeNumber = Integer.parseInt(number);
                    }
                    ShortcutBadger.applyCount(context, badgeNumber);
                }
            } catch (Exception e1) {
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // When the app is already in front, it is told by broadcast. Otherwise it is started
            // through the splash screen.
            if (isRunningForeground(context)) {
                processCustomMessage(context, 1);
            } else {
                Intent msgIntent = new Intent(context, SplashActivity.class);
                // A receiver's context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                msgIntent.putExtra("type", 1);
                context.startActivity(msgIntent);
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);

        }
    }

    /**
     * 判断app是否在前台运行
     */
    public static boolean isRunningForeground(Context context) {
        // The result is true only when a process whose name equals this app's process name reports
        // IMPORTANCE_FOREGROUND. Background or cached states count as not running.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        boolean isAppRunning = false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Int and boolean keys need their typed getters, because Bundle.getString returns null for
        // a value that is not a String.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, int type) {
        Intent msgIntent = new Intent();
        // Type 0 maps to the message action and type 1 to the down action. Any other type sends an
        // intent with no action set.
        if (type == 0) {
            msgIntent.setAction("com.cyvevel.message");
            msgIntent.putExtra("type", type);
        } else if (type == 1) {
            msgIntent.setAction("com.cyvevel.down");
            msgIntent.putExtra("type", type);
        }
        context.sendBroadcast(msgIntent);
    }


    //发送修改密码广播
    private void sendPassword(Context context, String password) {
        Intent msgIntent = new Intent();
        msgIntent.setAction("com.cyvevel.password");
        // Setting the package keeps this broadcast inside the app, unlike the broadcasts sent by
        // processCustomMessage.
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra("password", password);
        msgIntent.putExtra("type", 2);
        context.sendBroadcast(msgIntent);
    }

}
