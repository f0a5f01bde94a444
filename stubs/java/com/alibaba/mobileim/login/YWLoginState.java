// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.login.YWLoginState (SDK not served here); written from the app's calls.
package com.alibaba.mobileim.login;

/** Sign-in state of the IM account. */
public enum YWLoginState {
    idle, success
}
