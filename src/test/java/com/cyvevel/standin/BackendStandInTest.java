/*
 * Checks the token endpoint at InterfaceConfig.TOKENTPATH against the server from StandIn.start,
 * using a plain OkHttp client. The test gets a token with code 1 and checks the server accepts it
 * until expireTokens. A URL with YOUR_APP_SECRET swapped out gets code 0.
 */
package com.cyvevel.standin;

import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class BackendStandInTest {

    private static JsonObject get(String url) throws Exception {
        // Try-with-resources closes the response after its body is read once and parsed as a JSON
        // object.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void tokenEndpointIssuesATokenForTheAppsIdAndRefusesOthers() throws Exception {
        BackendStandIn server = StandIn.start();
        JsonObject reply = get(InterfaceConfig.TOKENTPATH);
        assertEquals(1, reply.get("code").getAsInt());
        String token = reply.getAsJsonObject("data").get("access_token").getAsString();
        assertTrue(server.isValidToken(token));
        server.expireTokens();
        assertFalse(server.isValidToken(token));

        JsonObject refused = get(InterfaceConfig.TOKENTPATH.replace("YOUR_APP_SECRET", "wrong"));
        assertEquals(0, refused.get("code").getAsInt());
    }
}
