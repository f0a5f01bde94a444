// Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (SDK not served here); written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

/** Remembers the context and coordinate type; there is no map service to sign in to. */
public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
