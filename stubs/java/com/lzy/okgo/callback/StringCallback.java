// Stand-in for OkGo 3's com.lzy.okgo.callback.StringCallback (library not served here); written from the app's calls.
package com.lzy.okgo.callback;

/** Hands the response body on as a string. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
