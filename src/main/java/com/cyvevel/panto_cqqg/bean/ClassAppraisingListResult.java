/*
 * Read-only row shared by the commendation and punishment lists. It carries the record ID, title,
 * student and class names, date and two status flags.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 评优/处分列表的一行（班级评优、学生评优、学生处分共用）
 */
public class ClassAppraisingListResult {

    private String ID;
    private String Title; //称号或处分名称
    private String StudentName;
    private String ClassName;
    private String Date;
    /**
     * IsCancel and IsExpire are separate ints, so a row can be both revoked and expired. Only the
     * value 1 is given a meaning in these notes.
     */
    private int IsCancel; //1 已撤销
    private int IsExpire; //1 已到期

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getDate() {
        return Date;
    }

    public int getIsCancel() {
        return IsCancel;
    }

    public int getIsExpire() {
        return IsExpire;
    }
}
