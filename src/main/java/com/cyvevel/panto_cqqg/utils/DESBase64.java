package com.cyvevel.panto_cqqg.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * @Description 图片的Base64编码, for uploads that carry an image as text
 */
public class DESBase64 {

    /**
     * Bitmap 转 Base64 (JPEG); null when there is no bitmap (a file that could not be decoded)
     */
    public static String Bitmap2Base(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
