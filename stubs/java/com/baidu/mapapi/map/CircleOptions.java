// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.CircleOptions (SDK not served here); written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A filled circle overlay: centre, colour (ARGB) and radius in metres. */
public final class CircleOptions {
    LatLng center;
    int fillColor;
    int radius;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }
}
