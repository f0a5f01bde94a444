package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dormitory check category (DormCheck/CheckItems: bonus items first, deductions second) or one of
 * its items. A category's Score is the base, an item's Score is added to it when the item is
 * chosen (negative for a deduction). Selected marks the chosen category and items in a saved check.
 */
public class CheckItemBean implements Serializable {
    private String ID;
    private String Name;
    private int Score;
    private List<CheckItemBean> Children;
    private boolean Selected;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getScore() {
        return Score;
    }

    public List<CheckItemBean> getChildren() {
        return Children;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }
}
