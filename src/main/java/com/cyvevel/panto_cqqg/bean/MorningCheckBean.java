/*
 * Pairs one MorningInfoBean with a list of StatusBean. The two are stored separately, and nothing
 * ties the list entries to the info.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class MorningCheckBean implements Serializable {
    private MorningInfoBean Info;
    private List<StatusBean> Status;

    public MorningInfoBean getInfo() {
        return this.Info;
    }

    public void setInfo(MorningInfoBean info) {
        this.Info = info;
    }

    public List<StatusBean> getStatus() {
        return this.Status;
    }

    public void setStatus(List<StatusBean> status) {
        this.Status = status;
    }
}
