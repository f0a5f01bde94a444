package com.cyvevel.panto_cqqg.libs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The request helpers every screen uses, through the app's OkGo client against the backend
 * stand-in's token endpoint (the one endpoint that is not an area's): a GET with its query, a
 * JSON POST and a multipart upload each reach it, and the reply or the failure comes back on the
 * main thread after the loading dialog has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class PantoInternetUtilsTest {
    /**
     * Used by the GET and POST tests; the upload test passes InterfaceConfig.TOKENTPATH instead.
     */
    private static final String TOKEN = "http://203.0.113.10:8201/api/v1/token";

    private BackendStandIn server;
    private Activity activity;
    /**
     * Slot 0 gets the success body and slot 1 gets "error" on failure. JUnit builds a new instance
     * per test, so both slots start null each time.
     */
    private final String[] reply = new String[2];

    @Before
    public void setUp() {
        server = StandIn.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PantoOkCallBack callBack() {
        return new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                reply[0] = response;
            }

            @Override
            public void onError(String response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                reply[1] = "error";
            }
        };
    }

    /** Waits for the answer with the loading dialog open, then checks it has closed. */
    private JsonObject answer() {
        // This is read right after the request call, while the dialog that request opened is the
        // latest one. Reading it after waiting would find it already closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The wait ends as soon as either slot is filled, so a failure does not hang the test
        // until a timeout.
        StandIn.until(() -> reply[0] != null || reply[1] != null);
        assertFalse(loading.isShowing());
        // This returns null when only onError ran, which is what
        // anEndpointTheServerLacksEndsInOnError asserts.
        return reply[0] == null ? null : JsonParser.parseString(reply[0]).getAsJsonObject();
    }

    private void assertIssuedToken(JsonObject json) {
        assertEquals(1, json.get("code").getAsInt());
        assertTrue(server.isValidToken(json.getAsJsonObject("data").get("access_token").getAsString()));
    }

    @Test
    public void getSendsItsParametersAsTheQuery() {
        Map<String, String> params = new LinkedHashMap<>();
        // LinkedHashMap keeps the parameters in the order they are put.
        params.put("appid", "YOUR_APP_ID");
        params.put("appsecret", "YOUR_APP_SECRET");
        PantoInternetUtils.getRequest(activity, TOKEN, params, callBack());
        assertIssuedToken(answer());
    }

    @Test
    public void postSendsTheMapAsJson() {
        HashMap<String, String> body = new HashMap<>();
        body.put("appid", "YOUR_APP_ID");
        body.put("appsecret", "YOUR_APP_SECRET");
        PantoInternetUtils.postRequest(activity, TOKEN, body, callBack());
        assertIssuedToken(answer());
    }

    @Test
    public void uploadSendsTheBeanAndFilesAsMultipart() throws Exception {
        File photo = new File(activity.getCacheDir(), "upload.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The form gets one field, Remark, and one file, a three-byte file written into the cache
        // directory just before.
        PantoInternetUtils.Upload(activity, InterfaceConfig.TOKENTPATH, Collections.singletonMap("Remark", "x"),
                Collections.singletonList(photo.getPath()), callBack());
        assertIssuedToken(answer());
    }

    @Test
    public void anEndpointTheServerLacksEndsInOnError() {
        // The parameter map is null, so this also sends a GET that has no query.
        PantoInternetUtils.getRequest(activity, "http://203.0.113.10:8201/api/v1/libs/none", null, callBack());
        assertNull(answer());
        assertEquals("error", reply[1]);
    }
}
