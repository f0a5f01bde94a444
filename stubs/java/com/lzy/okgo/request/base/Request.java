// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (library not served here); written from the app's calls.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * One request on OkGo's OkHttpClient: the common headers go on every request, a failed
 * connection is tried again as often as OkGo's retry count says, and the callback runs on the
 * main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the method and body on the builder. */
    protected abstract void method(okhttp3.Request.Builder builder);

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        method(builder);
        final okhttp3.Request request = builder.build();
        final Request<T, R> self = this;
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        send(okGo, request, callback, okGo.getRetryCount());
    }

    private void send(final OkGo okGo, final okhttp3.Request request, final AbsCallback<T> callback,
                      final int retriesLeft) {
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0 && !call.isCanceled()) {
                    send(okGo, request, callback, retriesLeft - 1);
                } else {
                    finish(callback, Response.<T>error(e));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any status outside 2xx becomes an error before conversion, while OkGo 3
                    // treats only 404 and 5xx this way and converts the other bodies.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + request.url());
                    }
                    finish(callback, Response.success(callback.convertResponse(response)));
                } catch (Throwable t) {
                    finish(callback, Response.<T>error(t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void finish(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Which callback runs depends on whether the converted body is null, so a body
                    // converted to null reaches onError here, while OkGo calls onSuccess for any
                    // conversion that did not throw.
                    if (response.body() != null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private static void deliver(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            OkGo.getInstance().getDelivery().post(r);
        }
    }
}
