/*
 * Holds one grid entry as an int icon value, a name and a path. Each value is set and read through
 * its own accessor pair, with no checks on it.
 */
package com.cyvevel.panto_cqqg.bean;

public class GridAppBean {
    private int AppIcon;
    private String APPName;
    private String AppPath;

    public String getAppPath() {
        return this.AppPath;
    }

    public void setAppPath(String appPath) {
        this.AppPath = appPath;
    }

    public int getAppIcon() {
        return this.AppIcon;
    }

    public void setAppIcon(int appIcon) {
        this.AppIcon = appIcon;
    }

    public String getAPPName() {
        return this.APPName;
    }

    public void setAPPName(String APPName) {
        this.APPName = APPName;
    }

    @Override
    public String toString() {
        // Builds text such as GridAppBean{AppIcon=0, APPName='a', AppPath='b'}. An unset name or
        // path prints as null inside the quotes.
        return "GridAppBean{AppIcon=" + this.AppIcon + ", APPName='" + this.APPName + '\'' + ", AppPath='" + this.AppPath + '\'' + '}';
    }
}
