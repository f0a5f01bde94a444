package com.cyvevel.panto_cqqg.concrete;

import android.content.Context;

import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * token拦截器: every request to the REST API (/api/v1/) goes out with a valid token in its
 * access_token header. The token and the time it ages (token aging, in ms since the epoch) are
 * kept by SharedPrefrenceUtil; a missing or aged token is first replaced by a new one from
 * InterfaceConfig.TOKENTPATH, fetched with a plain client of its own. Screens that get code -1
 * (token refused) set the aging to 0, so the next request fetches a new token.
 */
public class TokenInterceptor implements Interceptor {

    private static final String HEADER = "access_token";
    private static final Object LOCK = new Object();
    private static final OkHttpClient TOKEN_CLIENT = new OkHttpClient();

    private final Context context;

    public TokenInterceptor(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!request.url().encodedPath().startsWith("/api/v1/")) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(HEADER, validToken()).build());
    }

    /**
     * The stored token while it has not aged, else a new one. If no new one can be had, the
     * stored one is sent as it is and the server's refusal reaches the screen.
     */
    private String validToken() {
        synchronized (LOCK) {
            String token = SharedPrefrenceUtil.getToken(context);
            long aging = SharedPrefrenceUtil.getTokenAging(context);
            if (token.length() > 0 && System.currentTimeMillis() < aging) {
                return token;
            }
            try {
                Response response = TOKEN_CLIENT.newCall(new Request.Builder().url(InterfaceConfig.TOKENTPATH).get().build()).execute();
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONObject data = json.optJSONObject("data");
                    if (json.optInt("code") == 1 && data != null && data.optString("access_token").length() > 0) {
                        token = data.getString("access_token");
                        SharedPrefrenceUtil.saveToken(context, token);
                        SharedPrefrenceUtil.saveTokenAging(context, System.currentTimeMillis() + data.optLong("expires_in") * 1000);
                    }
                } finally {
                    response.close();
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            return token;
        }
    }
}
