package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 寝室的学生 (DormCheck/SelectStudent)
 */
public class InspectionStudentBean implements Serializable {

    /**
     * ID : 学生ID
     * Name : 姓名
     * Sex : 男 / 女
     * Clazz : 班级
     * Drom : 寝室, 如 3栋201
     * Img : 头像地址
     */
    private String ID;
    private String Name;
    private String Sex;
    private String Clazz;
    private String Drom;
    private String Img;
    /** 列表中是否选中 (本地) */
    private boolean select;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getSex() {
        return Sex;
    }

    public String getClazz() {
        return Clazz;
    }

    public String getDrom() {
        return Drom;
    }

    public String getImg() {
        return Img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
