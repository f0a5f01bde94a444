/*
 * Holds one student's internship placement: photo, name, class, host enterprise with its address,
 * contact person and phone, and the supervising teacher. Every field is a String, and the class
 * implements Serializable, so an instance can be passed whole, for example as an Intent extra.
 * Setters store values unchanged with no checks.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 学生顶岗实习信息
 */

public class StudentPracticeInfoBean implements Serializable{

    /**
     * Img is kept as text; nothing here loads it or checks its format.
     */
    private String Img;
    private String Name;
    private String ClassName;
    private String Enterprise;
    private String Address;
    private String ContactPerson;
    private String Phone;
    private String Teacher;

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(String Enterprise) {
        this.Enterprise = Enterprise;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String ContactPerson) {
        this.ContactPerson = ContactPerson;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String Teacher) {
        this.Teacher = Teacher;
    }
}
