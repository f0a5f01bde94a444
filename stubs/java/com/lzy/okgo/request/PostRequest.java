// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (library not served here); written from the app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

/** A POST with a JSON, form or multipart body. */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.post(body());
    }
}
