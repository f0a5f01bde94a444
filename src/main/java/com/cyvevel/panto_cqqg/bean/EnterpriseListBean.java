package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 实习企业
 */
public class EnterpriseListBean implements Serializable {

    /**
     * EnterpriseID : 企业ID
     * EnterpriseName : 企业名称
     * Address : 企业地址
     */
    private String EnterpriseID;
    private String EnterpriseName;
    private String Address;
    /**
     * Selection state of the enterprise picker; a new instance starts unselected.
     */
    private boolean isOK;

    public String getEnterpriseID() {
        return EnterpriseID;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public String getAddress() {
        return Address;
    }

    public boolean isOK() {
        return isOK;
    }

    public void setOK(boolean OK) {
        isOK = OK;
    }
}
