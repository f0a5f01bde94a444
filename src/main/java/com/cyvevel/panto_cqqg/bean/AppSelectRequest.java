package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 设置首页应用快捷方式 (home/SetShortcutApp): the user and the apps that are to be on the home screen.
 */
public class AppSelectRequest {
    private String Userid;
    private List<AppsBean> Apps;

    public void setUserid(String userid) {
        Userid = userid;
    }

    public void setApps(List<AppsBean> apps) {
        Apps = apps;
    }

    public static class AppsBean {
        private String AppID;

        public void setAppID(String appID) {
            AppID = appID;
        }
    }
}
