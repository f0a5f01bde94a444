// Stand-in for the Baidu location SDK's com.baidu.location.BDLocationListener (SDK not served here); written from the app's calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
