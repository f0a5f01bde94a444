// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.login.IYWConnectionListener (SDK not served here); written from the app's calls.
package com.alibaba.mobileim.login;

/** Told when the IM connection drops (code -3: the account signed in on another device) or comes back. */
public interface IYWConnectionListener {
    void onDisconnect(int code, String info);

    void onReConnecting();

    void onReConnected();
}
