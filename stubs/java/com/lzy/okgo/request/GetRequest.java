// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest (library not served here); written from the app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** A GET to the url as given (the app puts the query in the url itself). */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        builder.get();
    }
}
