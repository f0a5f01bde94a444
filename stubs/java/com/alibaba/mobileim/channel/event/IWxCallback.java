// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.channel.event.IWxCallback (SDK not served here); written from the app's calls.
package com.alibaba.mobileim.channel.event;

/** Result of an IM call. */
public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
