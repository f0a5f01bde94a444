// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.YWIMKit (SDK not served here); written
// from the app's calls. A plain stand-in: no IM server is reached, sign-in and sign-out succeed,
// the conversation list is an empty fragment and a chat is an intent naming the peer.
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.io.Serializable;

public class YWIMKit {
    /** Action of the chat intent; its extras name the peer and the peer's app key. */
    public static final String ACTION_CHATTING = "com.alibaba.mobileim.CHATTING";
    public static final String EXTRA_PEER_ID = "peerId";
    public static final String EXTRA_APP_KEY = "appKey";

    private final UserContext userContext;
    private final YWIMCore imCore;
    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(String userId, String password, IWxCallback callback) {
            succeed(callback);
        }

        @Override
        public void logout(IWxCallback callback) {
            succeed(callback);
        }
    };

    YWIMKit(String userId, String appKey) {
        this.userContext = new UserContext(userId, appKey);
        this.imCore = new YWIMCore(userId);
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public YWIMCore getIMCore() {
        return imCore;
    }

    public Serializable getUserContext() {
        return userContext;
    }

    public Class<? extends Fragment> getConversationFragmentClass() {
        return ConversationFragment.class;
    }

    public Intent getChattingActivityIntent(String peerId, String appKey) {
        return new Intent(ACTION_CHATTING)
                .putExtra(EXTRA_PEER_ID, peerId)
                .putExtra(EXTRA_APP_KEY, appKey);
    }

    private static void succeed(final IWxCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /** Who is signed in, as handed to the conversation fragment. */
    public static class UserContext implements Serializable {
        public final String userId;
        public final String appKey;

        UserContext(String userId, String appKey) {
            this.userId = userId;
            this.appKey = appKey;
        }
    }

    /** The conversation list: empty, as no IM server is reached. */
    public static class ConversationFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }
}
