// Stand-in for PictureSelector v1's com.yalantis.ucrop.entity.LocalMedia (library not served here); written from the app's calls.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

/** A picked image, by file path. */
public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
