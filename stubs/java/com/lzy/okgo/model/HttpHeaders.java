// Stand-in for OkGo 3's com.lzy.okgo.model.HttpHeaders (library not served here); written from the app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request headers by name; a later value for the same name replaces the earlier one. */
public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }
}
