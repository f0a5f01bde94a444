/*
 * Part of the backend stand-in (see BackendStandIn): the files of the H5 pages (NewsActivity's
 * bridge). Table webFiles of seed/web.json: one record a file (FileID, SchoolId, FileName,
 * FilePath as the server writes it, with backslashes, FileSize, UploadTime, Content in Base64).
 * Workflow/ApplyCenter/UploadFile keeps an uploaded file with its own name; each file is
 * downloadable at its FilePath with slashes (the path the page hands to downFile).
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

public class WebArea implements Area {

    private BackendStandIn server;

    @Override
    public void register(BackendStandIn s) {
        server = s;
        s.api("Workflow/ApplyCenter/UploadFile", this::upload);
        for (JsonObject file : s.store().table("webFiles")) {
            s.page(urlPath(file), this::download);
        }
    }

    private static String urlPath(JsonObject file) {
        return Store.text(file, "FilePath").replace('\\', '/');
    }

    /** multipart "request" = {SchoolId}, "file": stores the file, answers [{FileID,FileName,FilePath,FileSize,UploadTime}]. */
    private void upload(Call c) {
        String schoolId = Store.text(c.jsonObject("request"), "SchoolId");
        String name = c.fileNames().get("file");
        if (c.store().first("schools", "SchoolID", schoolId) == null) {
            c.fail("学校不存在");
            return;
        }
        if (name == null || name.isEmpty()) {
            c.fail("请选择文件");
            return;
        }
        byte[] content = c.files().get("file");
        int id = c.store().nextId("webFiles", "FileID");
        JsonObject file = new JsonObject();
        file.addProperty("FileID", String.valueOf(id));
        file.addProperty("SchoolId", schoolId);
        file.addProperty("FileName", name);
        file.addProperty("FilePath", "\\Upload\\ApplyCenter\\" + schoolId + "\\" + id + "\\" + name);
        file.addProperty("FileSize", content.length);
        file.addProperty("UploadTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        file.addProperty("Content", Base64.getEncoder().encodeToString(content));
        c.store().table("webFiles").add(file);
        server.page(urlPath(file), this::download);
        JsonObject reply = file.deepCopy();
        reply.remove("Content");
        JsonArray data = new JsonArray();
        data.add(reply);
        c.ok(data);
    }

    /** The bytes of the file stored at this path (gone after the store is reset: not found). */
    private void download(Call c) {
        JsonObject file = c.store().first("webFiles", f -> urlPath(f).equalsIgnoreCase(c.path()));
        if (file == null) {
            c.text(404, "text/plain", "no such file: " + c.path());
            return;
        }
        c.file(Store.text(file, "FileName"), Store.text(file, "Content"));
    }
}
