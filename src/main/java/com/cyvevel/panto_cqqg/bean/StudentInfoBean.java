/*
 * Read-only summary of one of a teacher's interns: ID, name, class name and avatar address, with
 * getters and no setters.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 老师的实习生
 */
public class StudentInfoBean implements Serializable {

    /**
     * ID : 学生ID
     * Name : 学生姓名
     * ClassName : 班级名称
     * Img : 头像地址
     */
    private String ID;
    private String Name;
    private String ClassName;
    private String Img;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getImg() {
        return Img;
    }
}
