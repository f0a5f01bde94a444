// Stand-in for the Baidu map SDK's com.baidu.mapapi.utils.DistanceUtil (SDK not served here); written from the app's calls.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    private static final double EARTH_RADIUS_M = 6378137.0;

    /**
     * Great-circle distance in metres (haversine on a sphere of the earth's equatorial radius).
     * A missing point is infinitely far away.
     */
    public static double getDistance(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return Double.POSITIVE_INFINITY;
        }
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
