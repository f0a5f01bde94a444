/*
 * Shows the app icon and version and drives an in-app update. On creation it compares the
 * installed version code with a version record saved in shared preferences, and shows a flag when
 * the saved code is higher. Tapping the version row checks storage permissions, then opens either
 * an update dialog or a dialog saying the app is current. Confirming the update clears any old
 * package file and downloads the new one through OkGo, with a shared progress dialog builder. A
 * successful download, or a result with request code 10086, installs from that fixed path.
 */
package com.cyvevel.panto_cqqg.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.VersionInfo;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.utils.ApplicationUtils;
import com.cyvevel.panto_cqqg.utils.DataCleanManager;
import com.cyvevel.panto_cqqg.utils.PermissionsChecker;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.SystemTool;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.io.File;

public class AboutActivity extends BaseActivity implements IPantoTopBarClickListener {

    private static final String TAG = "AboutActivity";

    @BindView(R.id.iv_about_icon)
    ImageView mIvAboutIcon;
    @BindView(R.id.tv_person_version_no)
    TextView mTvPersonVersionNo;
    @BindView(R.id.ll_about_version)
    LinearLayout mLlAboutVersion;
    @BindView(R.id.activity_about)
    RelativeLayout mActivityAbout;

    /**
     * Checked as a set: if either permission is missing, the permission screen is opened.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};// 存储读写权限
    @BindView(R.id.iv_about_flag)
    ImageView ivAboutFlag;

    @BindView(R.id.top_bar)
    TopBarView mTopBar;
    private static final int REQUEST_CODE = 0; // 请求码
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Filled by redDotDisplay and read later for the update description and download URL; when it
     * is null, updateFlag stays false, so those reads are never reached.
     */
    private VersionInfo versionInfo;
    /**
     * Progress dialog builder shared between update() and the download callbacks; update()
     * replaces it before each download, so the callbacks work on a fresh builder.
     */
    private CircleDialog.Builder builder;
    /**
     * True only when a saved version exists and its code is higher than the installed one; decides
     * which dialog a tap on the version row shows.
     */
    private boolean updateFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Views must be bound before initView and redDotDisplay run, because both touch bound
        // fields such as mTopBar, mIvAboutIcon and ivAboutFlag.
        ButterKnife.bind(this);
        mPermissionsChecker = new PermissionsChecker(this);
        initView();
        // 根据红点显示来判断是否有新版本
        redDotDisplay();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        mTopBar.setonTopBarClickListener(this);
        try {
            // If the package lookup fails, the stack trace is printed and the icon keeps whatever
            // the layout gave it.
            Drawable dra_no_data = getPackageManager().getApplicationIcon(getPackageName());
            mIvAboutIcon.setImageDrawable(dra_no_data);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mTvPersonVersionNo.setText("V" + SystemTool.getAppVersionName(this));
    }

    /**
     * 获取红点显示状态
     */
    private void redDotDisplay() {
        versionInfo = SharedPrefrenceUtil.getVersionInfo(this);
        // For example, installed code 5 and saved code 7 give true; equal codes, or no saved
        // record, give false.
        updateFlag = (null != versionInfo && SystemTool.getAppVersionCode(this) < versionInfo.getVersionCode())
                ? true : false;

        ivAboutFlag.setVisibility(updateFlag ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_about_version)
    public void onViewClicked() {
        // 请求权限
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
        if (updateFlag) {
            doNewVersionUpdate();
        } else {
            notNewVersionDlgShow();
        }
    }
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }


    private void notNewVersionDlgShow() {
        new CircleDialog.Builder(this)
            .setText("已是最新版本")
            .setPositive("确定", null)
            .show();
    }
    private void doNewVersionUpdate() {
        CircleDialog.Builder builder = new CircleDialog.Builder(this);
        builder
            .setTitle("软件更新")
            .setText(versionInfo.getDescription())
            .setPositive("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    update();
                }
            })
            .setNegative("取消", null);

        builder.show();
    }

    private void update() {
        builder = new CircleDialog.Builder(this);
        String path = ApplicationUtils.getAppSavePath();
        // 本地已有同名apk则先删除，再下载
        if (new File(path + "/移动校园.apk").exists()) {
            DataCleanManager.cleanCustomCache(path + "/移动校园.apk");
            downLoad(path);
        } else {
            downLoad(path);
        }
    }

    //下载
    public void downLoad(String savePath) {
        GetRequest<File> request = OkGo.get(versionInfo.getUrl());
        request.tag(this)
            .execute(new FileCallback(savePath, "移动校园.apk") {
                @Override
                public void onSuccess(Response<File> response) {
                    // Installs from savePath plus the fixed file name, the same location that
                    // update() cleared and FileCallback wrote.
                    ApplicationUtils.installApk(AboutActivity.this, savePath + "/移动校园.apk");
                }

                // When the request starts, the shared builder shows a progress dialog that can be
                // closed neither by back nor by touching outside it.
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    // 下载
                    builder
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("下载")
                        .setProgressText("正在下载")
                        .show();
                }

                @Override
                public void onError(Response<File> response) {
                    Toast.makeText(AboutActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinish() {
                    // Runs once the request ends, whether it succeeded or failed.
                    builder.create().dismiss();
                }

                @Override
                public void downloadProgress(Progress progress) {
                    long byteLength = progress.totalSize;
                    // Dividing by 1 leaves the byte count unchanged, so the bar's maximum and
                    // position are both in bytes: 2048 total and 512 read draw a quarter-full bar.
                    int totalLength = (int) (byteLength / 1);
                    // 设置进度条显示的总数字
                    int hasReadLength = (int) (progress.currentSize);
                    // 设置进度条当前数值
                    builder.setProgress(totalLength, hasReadLength).create();
                }
            });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen closes inside this call with a slide-right exit animation, and no listener is
        // returned.
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 10086 is acted on here; REQUEST_CODE, used for the permission screen, is 0, so that
        // result triggers nothing.
        if (requestCode == 10086) {
            String path = ApplicationUtils.getAppSavePath();
            // Installs from the same fixed path that downLoad writes to.
            ApplicationUtils.installApk(AboutActivity.this, path + "/移动校园.apk");
        }
    }
}
