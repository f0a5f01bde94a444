package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 个人信息 (user/info). Identity is "教师" for a teacher, who has a Department and a Position;
 * a student has a ClassName. Number is the job or student number.
 */
public class UserInfoResult implements Serializable {
    private String Name;
    private String Number;
    private String Phone;
    private String Department;
    private String ClassName;
    private String Position;
    private String Identity;
    private String Img;

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public String getPhone() {
        return Phone;
    }

    public String getDepartment() {
        return Department;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPosition() {
        return Position;
    }

    public String getIdentity() {
        return Identity;
    }

    public String getImg() {
        return Img;
    }
}
