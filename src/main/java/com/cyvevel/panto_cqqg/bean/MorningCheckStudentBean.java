/*
 * Combines a list of BusinesssBean with one MorningCheckInfoBean summary. The accessor names keep
 * the triple s of Businesss, as in getBusinesss.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class MorningCheckStudentBean implements Serializable {
    private List<BusinesssBean> Businesss;
    private MorningCheckInfoBean Info;

    public List<BusinesssBean> getBusinesss() {
        return this.Businesss;
    }

    public void setBusinesss(List<BusinesssBean> businesss) {
        this.Businesss = businesss;
    }

    public MorningCheckInfoBean getInfo() {
        return this.Info;
    }

    public void setInfo(MorningCheckInfoBean info) {
        this.Info = info;
    }
}
