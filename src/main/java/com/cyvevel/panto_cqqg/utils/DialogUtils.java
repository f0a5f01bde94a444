/*
 * Shows one of two AlertDialogs built from the same commit_dialog layout. The success variant uses
 * the layout as inflated, and the failure variant swaps in a failure icon and text. In both
 * variants a tap anywhere on the inflated view dismisses the dialog. The success variant also
 * finishes the calling Activity, so the caller must be an Activity that should close after a
 * successful submit.
 */
package com.cyvevel.panto_cqqg.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;

public class DialogUtils {

    private static final String TAG = "DialogUtils";

    public static void setSuccessDialog(final Activity context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        View commitDialogView = LayoutInflater.from(context).inflate(R.layout.commit_dialog, null);
        final AlertDialog dialog = builder.create();

        // Only a tap on the view finishes the activity. Cancelling with Back or an outside tap
        // bypasses this listener, so the activity stays open in that case.
        commitDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Runs after dismiss() so the dialog is closed before its host activity finishes.
                context.finish();
            }
        });
        dialog.setView(commitDialogView);

        dialog.setCancelable(true);//判断是否点击dialog以外的地方和按返回键可以退出
        dialog.show();

    }

    public static void setErrDialog(Activity context){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        final AlertDialog dialog = builder.create();
        View commitDialogView = LayoutInflater.from(context).inflate(R.layout.commit_dialog, null);
        //设置对话框布局
        ImageView imageView = commitDialogView.findViewById(R.id.icon_shit);
        imageView.setImageResource(R.mipmap.icon_commit_falure);
        TextView textView = commitDialogView.findViewById(R.id.tv_shit);
        textView.setText("提交失败。。");
        dialog.setView(commitDialogView);
        dialog.setCancelable(true);//判断是否点击dialog以外的地方和按返回键可以退出
        dialog.show();

        // The listener is attached after show(). This still works because it only runs on later
        // taps.
        commitDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
