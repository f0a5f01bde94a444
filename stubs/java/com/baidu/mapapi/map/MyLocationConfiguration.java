// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration (SDK not served here); written from the app's calls.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    /** How the own-location layer follows the position. */
    public enum LocationMode {
        NORMAL
    }
}
