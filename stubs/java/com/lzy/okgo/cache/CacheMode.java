// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode (library not served here); written from the app's calls.
package com.lzy.okgo.cache;

/** How a response may be cached. The app asks for NO_CACHE only, which is what the stand-in does. */
public enum CacheMode {
    NO_CACHE
}
