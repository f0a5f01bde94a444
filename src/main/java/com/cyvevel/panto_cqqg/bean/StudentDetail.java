/*
 * Read-only student contact card with ten string fields and no setters, each with its own getter,
 * pairing the student's own phone with the head teacher's and the guardian's names and phones.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 学生详情 (AddressList/StudentDetail): a student's card with the head teacher and the guardian.
 * RoomName (dormitory room) is empty for a day student.
 */
public class StudentDetail implements Serializable {
    private String Name;
    private String Number;
    private String ClassName;
    private String RoomName;
    private String Img;
    private String Phone;
    private String ClassTeacher;
    private String ClassTeacherPhone;
    private String Guardian;
    private String GuardianPhone;

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public String getClassName() {
        return ClassName;
    }

    /**
     * Can be an empty string for a day student, so a caller showing the room has to handle empty
     * as well as null.
     */
    public String getRoomName() {
        return RoomName;
    }

    public String getImg() {
        return Img;
    }

    public String getPhone() {
        return Phone;
    }

    public String getClassTeacher() {
        return ClassTeacher;
    }

    public String getClassTeacherPhone() {
        return ClassTeacherPhone;
    }

    public String getGuardian() {
        return Guardian;
    }

    public String getGuardianPhone() {
        return GuardianPhone;
    }
}
