// Stand-in for the Alibaba IM SDK's bundled launcher badge
// (com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger; SDK not served here);
// hands on to me.leolin's ShortcutBadger, which is served.
package com.alibaba.mobileim.fundamental.widget.shortcutbadger;

import android.content.Context;

public class ShortcutBadger {

    public static boolean applyCount(Context context, int badgeCount) {
        return me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }

    public static boolean removeCount(Context context) {
        return me.leolin.shortcutbadger.ShortcutBadger.removeCount(context);
    }
}
