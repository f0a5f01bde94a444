// Stand-in for the Awen photopick library's com.awen.photo.Awen (library not served here); written from the app's calls.
package com.awen.photo;

import android.app.Application;

/** Remembers the application; the stand-in's image pager needs nothing else set up. */
public class Awen {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
