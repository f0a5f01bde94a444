/*
 * Carries the chosen indicator from one screen to another: its category name, its own name and its
 * ID. It is Serializable and has setters, so it can be filled and then placed in an Intent.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * ExaminationActivity 选中的指标，经 Intent 交回 CreateRegisterActivity
 */
public class NormBackBean implements Serializable {

    private String Group; //分类名称
    private String Child; //指标名称
    private String ChildId; //指标ID

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public String getChild() {
        return Child;
    }

    public void setChild(String child) {
        Child = child;
    }

    public String getChildId() {
        return ChildId;
    }

    public void setChildId(String childId) {
        ChildId = childId;
    }
}
