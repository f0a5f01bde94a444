/*
 * Describes one approval status choice for pending students: an ID, a display name and a default
 * marker, all stored as given with no validation.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 待审批学生的审批状态
 */

public class StatusResult {

    /**
     * ID : 00000000-0000-0000-0000-000000000000
     * Name : 全选
     * IsDefault : 1
     */

    private String ID;
    private String Name;
    /**
     * Primitive int, so it reads 0 until set; the sample above shows 1 on its entry.
     */
    private int IsDefault;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }
}
