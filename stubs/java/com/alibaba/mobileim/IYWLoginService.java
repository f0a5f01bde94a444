// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.IYWLoginService (SDK not served here); written from the app's calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

/** Signs the IM account in and out. The stand-in reaches no IM server: both succeed. */
public interface IYWLoginService {
    void login(String userId, String password, IWxCallback callback);

    void logout(IWxCallback callback);
}
