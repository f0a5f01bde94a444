/*
 * One recursive type serves both levels of the check item tree. A category and its items share
 * every field, and what Score means depends on the level.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 检查项：一级为分类（带基础分），Children 为具体的检查项（带加减分）
 */
public class CheckItemBean implements Serializable {

    /**
     * ID : 检查项ID
     * Name : 名称
     * Score : 分类的基础分，或检查项的加减分
     * Selected : 是否选中
     * Children : 子检查项
     */
    private String ID;
    private String Name;
    private int Score;
    /**
     * Selected is the only field the client can change, through setSelected.
     */
    private boolean Selected;
    private List<CheckItemBean> Children;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getScore() {
        return Score;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public List<CheckItemBean> getChildren() {
        return Children;
    }
}
