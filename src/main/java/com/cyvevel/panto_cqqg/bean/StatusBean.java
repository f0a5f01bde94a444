/*
 * Carries one morning-check symptom: its ID and name, which have getters only, and a Checked flag
 * that setChecked can change after parsing.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 晨检症状
 */
public class StatusBean implements Serializable {

    /**
     * ID : 症状ID
     * Name : 发热
     * Checked : 1 选中 0 未选中
     */
    private String ID;
    private String Name;
    private int Checked;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getChecked() {
        return Checked;
    }

    /**
     * Stores the raw int and does not check that it is 1 or 0.
     */
    public void setChecked(int Checked) {
        this.Checked = Checked;
    }
}
