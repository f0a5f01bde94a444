// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLng (SDK not served here); written from the app's calls.
package com.baidu.mapapi.model;

/** A point in degrees. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
