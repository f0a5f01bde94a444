/*
 * Read-only detail of one punishment record: the student, the class, the punishment, when it was
 * given and when it was revoked, who registered it, a remark, its state text and attached image
 * addresses.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 学生处分详情，PunishState 为“已撤销”/“待撤销”等
 */
public class StudentPunishDetailsBean {

    private String StudentName;
    private String ClassName;
    private String PunishName;
    private String Date; //处分时间
    private String EndDate; //撤销时间
    private String CreateUser; //登记人
    private String Remark;
    private String PunishState;
    private List<String> Imgs;

    public String getStudentName() {
        return StudentName;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPunishName() {
        return PunishName;
    }

    public String getDate() {
        return Date;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public String getRemark() {
        return Remark;
    }

    public String getPunishState() {
        return PunishState;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object; it stays null unless something fills it.
     */
    public List<String> getImgs() {
        return Imgs;
    }
}
