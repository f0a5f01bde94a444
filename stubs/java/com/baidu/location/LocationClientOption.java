// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (SDK not served here); written from the app's calls.
package com.baidu.location;

/** Settings of a LocationClient; the stand-in keeps them but its position comes from a setting. */
public class LocationClientOption {
    boolean openGps;
    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean needDeviceDirect;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }
}
