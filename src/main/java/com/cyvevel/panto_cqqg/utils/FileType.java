package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * @Description 按文件类型打开文件
 */
public class FileType {

    /**
     * An intent that shows the file in an app for its type (by the file name's extension; any
     * app for an unknown type).
     */
    public static Intent openFile(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(ApplicationUtils.uriForFile(context, file), type == null ? "*/*" : type);
        return intent;
    }
}
