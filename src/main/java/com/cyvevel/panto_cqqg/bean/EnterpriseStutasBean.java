/*
 * Holds three text fields, the enterprise name, the apply time and the status, each kept as an
 * unparsed string.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class EnterpriseStutasBean implements Serializable {
    private String EnterpriseName;
    /**
     * ApplyTime is text, so sorting records by it compares characters, not time values.
     */
    private String ApplyTime;
    private String Status;

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String applyTime) {
        ApplyTime = applyTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
