// Stand-in for the Alibaba IM SDK's com.alibaba.mobileim.YWAPI (SDK not served here); written from the app's calls.
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

/** Hands out one YWIMKit per account and app key. */
public class YWAPI {
    private static final Map<String, YWIMKit> KITS = new HashMap<>();

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "\n" + appKey;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }
}
