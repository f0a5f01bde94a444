package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卫生/安全检查详情 (DormCheck/HealthSafetyDetail)
 */
public class HealthDatailsBean implements Serializable {

    /**
     * Score : 得分
     * CheckItems : 检查项分类 (选中的分类及其选中的检查项 Selected 为 true)
     * Remark : 备注
     * Imgs : 图片地址
     */
    private int Score;
    private List<CheckItemBean> CheckItems;
    private String Remark;
    private List<String> Imgs;

    public int getScore() {
        return Score;
    }

    public List<CheckItemBean> getCheckItems() {
        return CheckItems;
    }

    public String getRemark() {
        return Remark;
    }

    public List<String> getImgs() {
        return Imgs;
    }
}
