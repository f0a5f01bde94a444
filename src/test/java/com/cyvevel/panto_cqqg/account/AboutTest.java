package com.cyvevel.panto_cqqg.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.AboutActivity;
import com.cyvevel.panto_cqqg.activity.FeedBackActivity;
import com.cyvevel.panto_cqqg.activity.PermissionsActivity;
import com.cyvevel.panto_cqqg.activity.UserAgreementActivity;
import com.cyvevel.panto_cqqg.bean.VersionInfo;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.utils.ApplicationUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.cyvevel.panto_cqqg.account.Account.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The about page (opened from the person centre) offers the newest version that the start
 * screen saved, downloads it from the stand-in and hands it to the installer. Also the two web
 * pages of the settings, from their own intents.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Set again in each setUp; StandIn.start() reuses one server for the whole run but resets its
     * store to the seed.
     */
    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
        Identity.teacher(context);
    }

    /** Saves a version of the stand-in the way the start screen saves the newest one. */
    private void saveVersion(int code) {
        // first() finds the row whose VersionCode equals code; its JSON fields are expected to map
        // onto VersionInfo.
        VersionInfo info = new Gson().fromJson(server.store().first("shell_versions", "VersionCode", code), VersionInfo.class);
        SharedPrefrenceUtil.saveVersionInfo(context, info);
    }

    @Test
    public void downloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        // Granting the permissions up front lets the tap go straight to the offer; the second test
        // grants none and is sent to the permission screen instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AboutActivity.PERMISSIONS);
        // the external storage stays where the app first saw it, as on a device (Robolectric
        // gives each test its own, while Constant keeps the first)
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constant.SD_PATH));
        // Version 2 is newer than the V1.0 the screen shows, which is why the new-version flag is
        // visible.
        saveVersion(2);
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_person_version_no)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_about_flag).getVisibility());

        about.findViewById(R.id.ll_about_version).performClick();
        View offer = Account.circleDialog(about);
        assertEquals("1. 新增晨检统计图\n2. 修复已知问题", Account.text(offer, android.R.id.message));
        offer.findViewById(android.R.id.button1).performClick();

        StandIn.until(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(ApplicationUtils.getAppSavePath(), "移动校园.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("update package, version 2\n"));
    }

    @Test
    public void theLatestVersionIsSaidSoAndMissingStorageIsAskedFor() {
        // Version 1 matches the screen's own version, so the flag stays gone and the tap only
        // reports that the app is up to date.
        saveVersion(1);
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals(View.GONE, about.findViewById(R.id.iv_about_flag).getVisibility());

        about.findViewById(R.id.ll_about_version).performClick();
        assertEquals(PermissionsActivity.class.getName(),
                shadowOf(about).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("已是最新版本", Account.text(Account.circleDialog(about), android.R.id.message));
    }

    @Test
    public void theFeedbackAndAgreementPagesShowTheirAddressAndCloseOnBack() {
        // Both pages take their address only from the "url" extra; ending each address with the
        // page's class name keeps the two distinct.
        for (Class<? extends Activity> page : new Class[]{FeedBackActivity.class, UserAgreementActivity.class}) {
            String url = "http://203.0.113.10:8201/webapp/#/" + page.getSimpleName();
            Activity activity = open(page, new Intent(context, page).putExtra("url", url));
            // The shadow records the last address given to loadUrl on the page's WebView.
            assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.base_web)).getLastLoadedUrl());
            // The back key is sent straight to onKeyDown, and the page must be finishing
            // afterwards.
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
        }
    }
}
