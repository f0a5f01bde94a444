/*
 * A node of the tree of discipline patrol check items. Top-level nodes are categories, and their
 * Children are the items, which use the same type.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 纪律巡查检查项 (DormCheck/DisciplineCheckItems): 一级为分类, Children 为具体的检查项
 */
public class InspectionBean implements Serializable {

    /**
     * ID : 检查项ID
     * Name : 名称
     * Selected : 是否选中
     * Children : 子检查项
     */
    private String ID;
    private String Name;
    private boolean Selected;
    /**
     * Nothing here initialises the list, so a recursive walk must handle null as well as empty.
     */
    private List<InspectionBean> Children;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelected() {
        return Selected;
    }

    /**
     * Changes the flag on this shared object, so every list that holds the node sees the new
     * state.
     */
    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public List<InspectionBean> getChildren() {
        return Children;
    }
}
