/*
 * Tests NewsActivity and the web screens that share its base_web WebView, opening each with a url
 * extra and driving it through the JavaScript bridges it registers. setUp starts the server, sets
 * the teacher identity, grants both storage permissions and points the shadow's external storage
 * at Constant.SD_PATH. js looks up a bridge by name and calls one of its methods reflectively with
 * string arguments, then lets the posted work run. The tests check started intents, results fed
 * back, loaded URLs, files on disk and records in the server's store.
 */
package com.cyvevel.panto_cqqg.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.FeaturesActivity;
import com.cyvevel.panto_cqqg.activity.NewsActivity;
import com.cyvevel.panto_cqqg.activity.NewsItemActivity;
import com.cyvevel.panto_cqqg.activity.PermissionsActivity;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;

import me.iwf.photopicker.PhotoPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 pages in NewsActivity (as AppStartUtils.startH5Activity opens them) and the other web screens. */
@RunWith(RobolectricTestRunner.class)
public class NewsPageTest {

    /**
     * The same pair is granted in setUp and denied in the refused-storage test.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // action 3703 实习报告: webapp/#/intership/intershipReport/{UserID}/{Role}/0 stitched for teacher 1001 (role 3)
    private static final String REPORT = "http://203.0.113.10:8201/webapp/#/intership/intershipReport/1001/3/0";

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
        // Granted before any page opens, so pages do not start PermissionsActivity unless a test
        // denies the pair first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // the download folder is fixed when Constant loads; keep the shadow's storage there
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constant.SD_PATH));
    }

    /**
     * setup() takes the activity through create, start and resume, so the page has loaded its url
     * before the test reads it.
     */
    private static <T extends Activity> T open(Class<T> type, String url) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url)).setup().get();
    }

    /** Calls a bridge method as the page's JavaScript does, then lets the posted work run. */
    private static void js(WebView web, String bridge, String method, String... args) throws Exception {
        Object target = shadowOf(web).getJavascriptInterface(bridge);
        Class<?>[] types = new Class<?>[args.length];
        // Every parameter type is String, so getMethod finds only a method taking exactly
        // args.length strings; with no args it finds the no-argument method, such as selectFile or
        // ClearHistory.
        java.util.Arrays.fill(types, String.class);
        Method m = target.getClass().getMethod(method, types);
        m.setAccessible(true);
        // The cast spreads the array as separate arguments, so an empty array makes a no-argument
        // call.
        m.invoke(target, (Object[]) args);
        StandIn.until(() -> true);
    }

    /**
     * The last URL loaded into the WebView, including the javascript: calls the activity makes
     * back into the page.
     */
    private static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page downloads a school file and opens it, picks a file and gets back the uploaded file's record. */
    @Test
    public void downloadsAndUploadsForThePage() throws Exception {
        NewsActivity page = open(NewsActivity.class, REPORT);
        WebView web = page.findViewById(R.id.base_web);
        assertEquals(REPORT, lastUrl(web));

        File saved = new File(Constant.WEB_DOWN_PATH + "请假制度.txt");
        // Deleted first, so the later read shows that this run wrote the file.
        saved.delete();
        js(web, "downFile", "downFile", "http://203.0.113.10:8201/Upload/ApplyCenter/1/1/请假制度.txt", "请假制度.txt");
        // Waits until the viewer intent has been started, then takes it off the queue.
        StandIn.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file name is percent-encoded as UTF-8 in the viewer's data URI.
        assertTrue(view.getData().toString().endsWith("/Panto/MobileCampus/Download/%E8%AF%B7%E5%81%87%E5%88%B6%E5%BA%A6.txt"));
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("学生请假制度\n"));

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leave-form.txt");
        Files.write(picked.toPath(), "病假三天".getBytes(StandardCharsets.UTF_8));
        js(web, "selectFile", "selectFile");
        // selectFile starts a chooser, and the ACTION_GET_CONTENT intent sits inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload result goes back to the page as a javascript:AndroidJs( call.
        StandIn.until(() -> lastUrl(web).startsWith("javascript:AndroidJs("));
        JsonObject stored = server.store().first("webFiles", "FileName", "leave-form.txt");
        assertEquals("1", Store.text(stored, "SchoolId"));
        // The store keeps file content as Base64; decoding it gives back the bytes written above.
        assertEquals("病假三天", new String(java.util.Base64.getDecoder().decode(Store.text(stored, "Content")), StandardCharsets.UTF_8));
        // The path holds the FileID the store assigned to the upload.
        String path = "/Upload/ApplyCenter/1/" + Store.text(stored, "FileID") + "/leave-form.txt";
        assertTrue(lastUrl(web), lastUrl(web).contains("\"FilePath\":\"" + path + "\""));
    }

    /** ReturnFromH5 / ReturnH5 / ClearH5 / selectBack, external links, a photo for <input type=file>, and the simpler web screens. */
    @Test
    public void pageControlsBackAndClose() throws Exception {
        NewsActivity page = open(NewsActivity.class, REPORT);
        WebView web = page.findViewById(R.id.base_web);
        js(web, "ClearH5", "ClearHistory");
        assertTrue(shadowOf(web).wasClearHistoryCalled());

        // The client starts an activity for a tel: link instead of loading it in the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:023-12345678");
        assertEquals(Uri.parse("tel:023-12345678"), shadowOf(page).getNextStartedActivity().getData());

        // A one-element array lets the lambda hand the chosen URIs out.
        Uri[][] chosen = new Uri[1][];
        web.getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        Intent photos = shadowOf(page).getNextStartedActivity();
        // The PhotoPicker result's path comes back to the file chooser callback as a file URI.
        shadowOf(page).receiveResult(photos, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS,
                new java.util.ArrayList<>(java.util.Collections.singletonList("/sdcard/DCIM/a.jpg"))));
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/a.jpg")), chosen[0][0]);

        // After selectBack with "0", the back key calls the page's closeBtn() instead of closing
        // the activity.
        js(web, "selectBack", "selectBack", "0");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StandIn.until(() -> true);
        assertEquals("javascript:closeBtn()", lastUrl(web));
        assertFalse(page.isFinishing());
        js(web, "ReturnFromH5", "ComeBack");
        assertTrue(page.isFinishing());

        // A new activity is needed because the first one is already finishing.
        NewsActivity other = open(NewsActivity.class, REPORT);
        js(other.findViewById(R.id.base_web), "ReturnH5", "ComeHomeBack");
        assertTrue(other.isFinishing());

        // Both screens load their url extra and close on ReturnFromH5.ComeBack; the class name
        // labels a failing assertion.
        for (Class<? extends Activity> type : java.util.Arrays.asList(NewsItemActivity.class, FeaturesActivity.class)) {
            Activity screen = open(type, "http://203.0.113.10:8201/webapp/#/news/7");
            WebView view = screen.findViewById(R.id.base_web);
            assertEquals("http://203.0.113.10:8201/webapp/#/news/7", lastUrl(view));
            js(view, "ReturnFromH5", "ComeBack");
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    /** A file the server does not have: the download dialog says so. Storage refused: the page closes. */
    @Test
    public void reportsFailedDownloadAndRefusedStorage() throws Exception {
        NewsActivity page = open(NewsActivity.class, REPORT);
        js(page.findViewById(R.id.base_web), "downFile", "downFile", "http://203.0.113.10:8201/Upload/ApplyCenter/1/9/gone.pdf", "gone.pdf");
        // The null checks keep the wait from failing before the dialog and its text1 view exist.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.text1) != null
                && "下载失败".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.text1)).getText().toString()));
        // A failed download leaves no file behind.
        assertFalse(new File(Constant.WEB_DOWN_PATH + "gone.pdf").exists());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        NewsActivity refused = open(NewsActivity.class, REPORT);
        Intent ask = shadowOf(refused).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        // Feeding PERMISSIONS_DENIED back from PermissionsActivity makes the page finish.
        shadowOf(refused).receiveResult(ask, PermissionsActivity.PERMISSIONS_DENIED, null);
        assertTrue(refused.isFinishing());
    }
}
