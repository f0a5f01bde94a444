// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.YWIMCore (SDK not served here); written from the app's calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The IM connection of one account; keeps the connection listeners. */
public class YWIMCore {
    final List<IYWConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final String loginUserId;

    YWIMCore(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
