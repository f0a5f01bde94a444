// Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest (library not served here); written from the app's calls.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * A request with a body: upJson sends the JSON object as application/json; otherwise the params
 * go as a form, or as multipart/form-data when isMultipart(true) was set or a file was added.
 */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;
    private boolean multipart;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    protected BodyRequest(String url) {
        super(url);
    }

    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return (R) this;
    }

    public R params(String key, String value) {
        params.add(new String[]{key, value});
        return (R) this;
    }

    public R params(String key, File file) {
        files.add(new Object[]{key, file});
        return (R) this;
    }

    protected RequestBody body() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) {
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] p : params) {
            parts.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
        }
        for (Object[] f : files) {
            File file = (File) f[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            parts.addFormDataPart((String) f[0], file.getName(), RequestBody.create(mediaType, file));
        }
        if (params.isEmpty() && files.isEmpty()) {
            // multipart needs at least one part
            return RequestBody.create(null, new byte[0]);
        }
        return parts.build();
    }
}
