/*
 * Asks for the runtime permissions a caller passes in and reports the outcome as the activity
 * result. The caller starts it through startActivityForResult with the permissions as a
 * string-array extra. While isRequireCheck is true, each onResume checks them again and either
 * requests the whole list or returns PERMISSIONS_GRANTED at once. If the system's answer still
 * leaves any permission missing, the flag is cleared and the refusal dialog is shown. Its settings
 * button sets the flag again, so returning from settings starts a fresh check.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.cyvevel.panto_cqqg.R;

/**
 * 权限获取页面: asks the system for the permissions that the caller lacks and returns
 * PERMISSIONS_GRANTED when all are given, or PERMISSIONS_DENIED when the user quits without them.
 */
public class PermissionsActivity extends AppCompatActivity {
    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限请求码
    private static final String EXTRA_PERMISSIONS = "com.cyvevel.panto_cqqg.permission.extra_permission";

    // false while the refusal dialog is shown, so onResume does not ask again behind it
    private boolean isRequireCheck;

    /**
     * 启动当前权限页面
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The caller gets this requestCode back in onActivityResult, with PERMISSIONS_GRANTED or
        // PERMISSIONS_DENIED as the result code.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        // True on creation so the first onResume runs the check.
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            String[] permissions = getPermissions();
            if (lacksPermissions(permissions)) {
                // The full array is passed, not just the missing entries; the answer comes back in
                // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                // An empty list also lands here: lacksPermissions finds nothing and returns false,
                // so the result is granted without asking.
                allPermissionsGranted();
            }
        }
    }

    private String[] getPermissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra is treated as an empty list, which then counts as all granted.
        return permissions == null ? new String[0] : permissions;
    }

    private boolean lacksPermissions(String[] permissions) {
        for (String permission : permissions) {
            // One denied entry is enough: with camera granted and storage denied, this returns
            // true.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the whole list instead of reading grantResults; any other request code also
        // goes to the refusal dialog.
        if (requestCode == PERMISSION_REQUEST_CODE && !lacksPermissions(getPermissions())) {
            allPermissionsGranted();
        } else {
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    // 显示缺失权限提示: quit without them, or grant them on the app's settings page
    private void showMissingPermissionDialog() {
        // Not cancelable, so Back cannot dismiss it; the user must quit or open settings.
        new AlertDialog.Builder(this)
                .setTitle(R.string.permissions_help)
                .setMessage(R.string.permissions_missing)
                .setCancelable(false)
                .setNegativeButton(R.string.permissions_quit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton(R.string.permissions_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isRequireCheck = true; // 从设置页返回时重新检查
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI opens the details page of this app itself.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
