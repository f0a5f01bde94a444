/*
 * Details of a dormitory discipline patrol record: the student's name, the check items, a remark
 * and the image addresses.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 寝室纪律巡查详情
 */
public class PatrolDetailsBean implements Serializable {

    /**
     * StudentName : 学生姓名
     * CheckItems : 检查项，选中的分类和其中选中的项
     * Remark : 备注
     * Imgs : 图片地址
     */
    private String StudentName;
    /**
     * Uses the same CheckItemBean as HealthDatailsBean, so both detail screens read check items
     * the same way.
     */
    private List<CheckItemBean> CheckItems;
    private String Remark;
    /**
     * Addresses are plain strings, and nothing here initialises the list.
     */
    private List<String> Imgs;

    public String getStudentName() {
        return StudentName;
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
