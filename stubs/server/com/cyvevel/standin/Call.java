/*
 * Part of the backend stand-in (see BackendStandIn): one request as an endpoint sees it (query,
 * form, multipart and JSON parameters, uploaded files, kept by uploads()) and the reply in the
 * app's envelopes.
 */
package com.cyvevel.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final BackendStandIn server;
    private final HttpExchange exchange;
    private final URI uri;
    private final int port;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final byte[] body;
    private JsonElement json;
    private boolean answered;

    Call(BackendStandIn server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        URI requested = exchange.getRequestURI();
        String host = exchange.getRequestHeaders().getFirst("Host");
        this.uri = requested.isAbsolute() ? requested : URI.create("http://" + host + requested);
        this.port = uri.getPort() == -1 ? 80 : uri.getPort();
        parseForm(uri.getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        }
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(exchange.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                json = null;
            }
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return uri.getPath();
    }

    public int port() {
        return port;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public Store store() {
        return server.store();
    }

    public BackendStandIn server() {
        return server;
    }

    /** A parameter from the query, the form, a multipart field or the JSON body, in that order. */
    public String param(String name) {
        String value = params.get(name);
        if (value == null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
        }
        if (value == null && json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue().isJsonNull() ? null
                            : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                }
            }
        }
        return value;
    }

    public String param(String name, String otherwise) {
        String value = param(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name, String.valueOf(otherwise)).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The body as JSON, or the JSON text of a form field such as "obj" or "request". */
    public JsonElement json() {
        return json;
    }

    public JsonObject jsonObject(String field) {
        String text = param(field);
        return text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** Uploaded files: form name -> file name. */
    public Map<String, String> fileNames() {
        return fileNames;
    }

    public Map<String, byte[]> files() {
        return files;
    }

    /**
     * Keeps the uploaded files' bytes (table uploads: ID, FileName, Content in Base64) and answers
     * the addresses, on the host that was called, where the stand-in serves them back (the file
     * name in the address is only for a reader).
     */
    public JsonArray uploads() {
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, String> name : fileNames.entrySet()) {
            String id = String.valueOf(store().nextId("uploads", "ID"));
            JsonObject file = new JsonObject();
            file.addProperty("ID", id);
            file.addProperty("FileName", name.getValue());
            file.addProperty("Content", Base64.getEncoder().encodeToString(files.get(name.getKey())));
            store().table("uploads").add(file);
            urls.add("http://" + uri.getRawAuthority() + "/upload/" + id + "/" + name.getValue().replaceAll("[^\\w.-]", "_"));
        }
        return urls;
    }

    public boolean answered() {
        return answered;
    }

    /** {code:1,msg,data} */
    public void ok(Object data) {
        reply(1, "成功", data);
    }

    /** {code:0,msg} */
    public void fail(String msg) {
        reply(0, msg, null);
    }

    public void reply(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        json(envelope);
    }

    /** The 8202 services' envelope {RecordStatus,RecordRemark,RecordDetail,RecordListDetail}. */
    public void record(int status, String remark, Object detail, Object list) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("RecordStatus", status);
        envelope.addProperty("RecordRemark", remark);
        envelope.add("RecordDetail", detail instanceof JsonElement ? (JsonElement) detail : GSON.toJsonTree(detail));
        envelope.add("RecordListDetail", list instanceof JsonElement ? (JsonElement) list : GSON.toJsonTree(list));
        json(envelope);
    }

    public void json(JsonElement reply) {
        text(200, "application/json", GSON.toJson(reply));
    }

    public void text(int status, String type, String text) {
        try {
            answered = true;
            BackendStandIn.send(exchange, status, type, text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void bytes(String type, byte[] content) {
        try {
            answered = true;
            BackendStandIn.send(exchange, 200, type, content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stored file: its Base64 content, typed by its name. */
    public void file(String name, String base64) {
        String type = URLConnection.guessContentTypeFromName(name);
        bytes(type == null ? "application/octet-stream" : type, Base64.getDecoder().decode(base64));
    }

    private void parseForm(String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    fileNames.put(name, fileName);
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
