/*
 * Read-only row of the weekly or monthly report review list, with the score as a float and the
 * status and time as text.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 周报/月报审核列表中的一行
 */
public class WeeklyStudentInfoBean implements Serializable {

    /**
     * ID : 已提交时为报告ID，未提交时为学生ID
     * Name : 学生姓名
     * ClassName : 班级名称
     * Score : 老师评分
     * Status : 未提交/已提交/已批阅
     * Time : 提交时间
     */
    private String ID;
    private String Name;
    private String ClassName;
    private float Score;
    private String Status;
    private String Time;

    /**
     * What the ID means depends on Status: for 未提交 it is a student ID, otherwise a report ID, so a
     * caller opening a row must check Status first.
     */
    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public float getScore() {
        return Score;
    }

    public String getStatus() {
        return Status;
    }

    public String getTime() {
        return Time;
    }
}
