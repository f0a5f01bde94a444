/*
 * Exercises the access-token rule through PantoInternetUtils.getVersionInfo. A request made
 * without a fresh token first obtains one, stores it with an expiry time in SharedPrefrenceUtil
 * and sends it in the access_token header. The probe endpoint echoes that header, so each reply's
 * data shows which token went out. Resetting the stored aging to 0 forces the next request to
 * fetch a new token. A token the server has ended is answered with code -1 until that reset.
 */
package com.cyvevel.panto_cqqg.shared;

import android.content.Context;

import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The token rule every screen rests on, through the App's own OkGo client (App.onCreate installs
 * the TokenInterceptor) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    /** An API endpoint that needs a token and answers with the token it was sent. */
    private static final String PROBE = "http://203.0.113.10:8201/api/v1/shared/tokenprobe";

    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        // The handler answers with the access_token header it received, which makes the sent token
        // visible in the reply's data field.
        server.api("shared/tokenprobe", call -> call.ok(call.header("access_token")));
        context = RuntimeEnvironment.getApplication();
    }

    private JsonObject request() {
        // A one-element array gives the anonymous callback somewhere writable to put the reply,
        // because the locals it captures must be effectively final.
        final String[] reply = new String[1];
        PantoInternetUtils.getVersionInfo(context, PROBE, null, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }

            @Override
            public void onError(String response) {
                // Any error becomes code -99, which no assertion accepts, so a transport failure
                // fails the test instead of leaving the wait hanging.
                reply[0] = "{\"code\":-99}";
            }
        });
        // Blocks until a callback has filled the slot, because the request completes
        // asynchronously.
        StandIn.until(() -> reply[0] != null);
        return JsonParser.parseString(reply[0]).getAsJsonObject();
    }

    @Test
    public void fetchesATokenReusesItAndRenewsItOnceAged() {
        JsonObject first = request();
        assertEquals(1, first.get("code").getAsInt());
        String token = first.get("data").getAsString();
        assertEquals(token, SharedPrefrenceUtil.getToken(context));
        // The stored aging is an epoch-millisecond time in the future, so the token counts as
        // fresh right after it is fetched.
        assertTrue(SharedPrefrenceUtil.getTokenAging(context) > System.currentTimeMillis());

        JsonObject second = request();
        assertEquals(1, second.get("code").getAsInt());
        // The second reply carries the same token, so a fresh stored token is reused rather than
        // fetched again.
        assertEquals(token, second.get("data").getAsString());

        // what a screen does on code -1: the next request fetches a new token
        SharedPrefrenceUtil.saveTokenAging(context, 0L);
        // With aging set to 0 the token counts as expired, so this request fetches a new token,
        // sends it and stores it.
        JsonObject renewed = request();
        assertEquals(1, renewed.get("code").getAsInt());
        String newToken = renewed.get("data").getAsString();
        assertNotEquals(token, newToken);
        assertEquals(newToken, SharedPrefrenceUtil.getToken(context));
    }

    @Test
    public void aTokenTheServerEndedIsRefusedUntilTheAgingIsReset() {
        String token = request().get("data").getAsString();
        // The server stops accepting the tokens it issued, while the app's stored aging still
        // marks them as fresh.
        server.expireTokens();

        JsonObject refused = request();
        // The app resends the ended token and gets code -1 back without renewing on its own.
        assertEquals(-1, refused.get("code").getAsInt());

        // Only after the aging is reset does the next request fetch a token that the server
        // accepts.
        SharedPrefrenceUtil.saveTokenAging(context, 0L);
        JsonObject renewed = request();
        assertEquals(1, renewed.get("code").getAsInt());
        assertNotEquals(token, renewed.get("data").getAsString());
    }
}
