// Stand-in for the Baidu map SDK's com.baidu.mapapi.CoordType (SDK not served here); written from the app's calls.
package com.baidu.mapapi;

/** Coordinate system of the map: BD09LL is Baidu's latitude/longitude. */
public enum CoordType {
    BD09LL
}
