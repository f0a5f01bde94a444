/*
 * Describes one application in the platform's authorization list: its name, a numeric AppNumber
 * and a list of ActionsBean entries. In the sample, each action carries a name, an effective flag,
 * a status, a number and an ActionNo index. Several actions can share the same ActionsNumber and
 * differ only in ActionNo.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 平台应授权列表
 */

public class TwoAuthorizedBean implements Serializable{

    /**
     * AppName : 应用程序1
     * AppNumber : 0
     * Actions : [{"ActionsName":"第二方应用程序方法1,参数1:int,参数2:string","ActionsEffective":1,"ActionsStatus":-1,"ActionsNumber":"000001","ActionNo":0},{"ActionsName":"第二方应用程序方法1,参数1:int,参数2:string","ActionsEffective":0,"ActionsStatus":-1,"ActionsNumber":"000001","ActionNo":1},{"ActionsName":"第二方应用程序方法1,参数1:int,参数2:string","ActionsEffective":0,"ActionsStatus":-1,"ActionsNumber":"000001","ActionNo":2}]
     */

    private String AppName;
    private int AppNumber;
    /**
     * Null until set, so callers iterating Actions must check for that.
     */
    private List<ActionsBean> Actions;

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public int getAppNumber() {
        return AppNumber;
    }

    public void setAppNumber(int appNumber) {
        AppNumber = appNumber;
    }

    public List<ActionsBean> getActions() {
        return Actions;
    }

    public void setActions(List<ActionsBean> actions) {
        Actions = actions;
    }
}
