// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (SDK not served here); written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map's zoom level or centre (a null part stays as it is). */
public final class MapStatusUpdate {
    final Float zoom;
    final LatLng target;

    MapStatusUpdate(Float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
