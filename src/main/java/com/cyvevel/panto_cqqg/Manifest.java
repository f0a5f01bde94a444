/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.cyvevel.panto_cqqg;

public final class Manifest {

    /**
     * 权限
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cyvevel.panto_cqqg.permission.JPUSH_MESSAGE";
    }

}
