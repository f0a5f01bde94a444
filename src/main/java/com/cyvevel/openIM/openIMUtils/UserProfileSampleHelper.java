package com.cyvevel.openIM.openIMUtils;

/**
 * 即时通讯用户资料: where the IM asks the app for the names and avatars of chat peers.
 */
public class UserProfileSampleHelper {

    /**
     * Registers the profile callback before a login. The IM stand-in shows no profiles and takes
     * no such callback, so there is nothing to register.
     */
    public static void initProfileCallback() {
    }
}
