/*
 * Turns the Uri that a picker returns into a file path the app can open. getPath tries the cheap
 * cases first: a file Uri, then a document on primary external storage, then the media store's
 * DATA column. Only when none of these gives a readable file does it copy the content into the
 * cache folder. The query helper returns null instead of throwing, so each step can fall through
 * to the next one.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Description 由选择器返回的Uri得到文件路径
 */
public class ImageFilePath {

    /**
     * The file path of a picked file: a file Uri's own path, a primary-storage document's path, the
     * media store's path, or else a copy in the cache folder. Null when there is nothing to read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only external-storage documents carry an id of the form volume:path; other document
        // providers go on to the query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            // The split is limited to two parts so that colons inside the path survive;
            // "primary:DCIM/a.jpg" gives the external storage root plus "/DCIM/a.jpg".
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        String path = query(context, uri, MediaStore.MediaColumns.DATA);
        // The DATA column may name a file the app is not allowed to read, and in that case a copy
        // is made instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String query(Context context, Uri uri, String column) {
        // Closing the cursor with try-with-resources also covers an early return. A provider that
        // refuses the column throws, and that becomes null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(column) >= 0) {
                return cursor.getString(cursor.getColumnIndex(column));
            }
        } catch (RuntimeException e) {
            // the provider has no such column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The display name keeps the copy's file extension; when there is none, the last path
        // segment is used, or "file" when there is no segment either.
        String name = query(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) {
            name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        }
        // Taking getName again keeps a name like "a/../b.jpg" inside the cache folder. A later
        // copy with the same name overwrites the earlier one.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
