/*
 * One read-only row of the student excellence recommendation list; Score is held as the string
 * received, and each getter returns its field unchanged.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 学生评优推荐的一行
 */
public class StudentExcellentInfo {

    private String StudentName;
    private String StudentNo;
    private String Score;
    private String Appraising; //评优
    private String Punish; //处分

    public String getStudentName() {
        return StudentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public String getScore() {
        return Score;
    }

    public String getAppraising() {
        return Appraising;
    }

    public String getPunish() {
        return Punish;
    }
}
