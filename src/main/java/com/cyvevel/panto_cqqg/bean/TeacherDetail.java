/*
 * Read-only teacher contact card with six string fields: name, staff number, department, phone,
 * email and image address, each with a getter and none with a setter.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 教师详情 (AddressList/TeacherDetail): one teacher's contact card.
 */
public class TeacherDetail implements Serializable {
    private String Name;
    private String Number;
    private String Department;
    private String Phone;
    private String Email;
    private String Img;

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public String getDepartment() {
        return Department;
    }

    public String getPhone() {
        return Phone;
    }

    public String getEmail() {
        return Email;
    }

    public String getImg() {
        return Img;
    }
}
