package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * The app's newest version as the server reports it, kept as JSON by SharedPrefrenceUtil.
 * A VersionCode above the installed one means an update can be fetched from Url.
 */
public class VersionInfo implements Serializable {
    private int VersionCode;
    private String Url;
    private String Description;

    public int getVersionCode() {
        return VersionCode;
    }

    public String getUrl() {
        return Url;
    }

    public String getDescription() {
        return Description;
    }
}
