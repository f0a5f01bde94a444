/*
 * Deletes cached files to free space. cleanApplicationData empties the internal and the external
 * cache folders of the app. cleanCustomCache deletes a single file, or empties a folder while
 * keeping the folder itself. Both methods use deleteFilesIn, which walks the folders depth first.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;

import java.io.File;

/**
 * @Description 清除缓存
 */
public class DataCleanManager {

    /**
     * 清除本应用的缓存: the internal and the external cache folders
     */
    public static void cleanApplicationData(Context context) {
        deleteFilesIn(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is not available, and
        // deleteFilesIn simply returns in that case.
        deleteFilesIn(context.getExternalCacheDir());
    }

    /**
     * 清除自定义路径: the file, or everything inside the folder
     */
    public static void cleanCustomCache(String filePath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            deleteFilesIn(file);
        } else {
            file.delete();
        }
    }

    private static void deleteFilesIn(File dir) {
        // listFiles gives null for a path that is not a folder or cannot be read, so such a path
        // ends the walk quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A folder's contents are removed first, because File.delete does not remove a
                // folder that still has files in it.
                deleteFilesIn(file);
            }
            file.delete();
        }
    }
}
