/*
 * Describes one person on the morning check list. All fields are read-only except one selection
 * flag kept on the client.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 晨检人员 (班级学生或组织架构的教职工)
 */
public class BusinesssBean implements Serializable {

    /**
     * ID : 人员ID
     * Name : 李华
     * Img : 头像
     * Status : 0 未提交 1 正常 2 生病
     * StatusName : 未提交/正常/生病
     * IsCommit : 0 未提交 1 已提交
     */
    private String ID;
    private String Name;
    private String Img;
    private int Status;
    private String StatusName;
    /**
     * IsCommit tells only whether a report was handed in. Status and StatusName give its result as
     * a code and as text.
     */
    private int IsCommit;
    /**
     * The only field with a setter. It starts false for every new bean.
     */
    private boolean isSelect;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getImg() {
        return Img;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public int getIsCommit() {
        return IsCommit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
