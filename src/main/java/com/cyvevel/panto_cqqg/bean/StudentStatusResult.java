/*
 * One read-only row of the student status summary; it has the same five fields as
 * StudentExcellentInfo, except that the name field is called Name.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 学生情况汇总的一行
 */
public class StudentStatusResult {

    private String Name;
    private String StudentNo;
    private String Score;
    private String Appraising; //评优
    private String Punish; //处分

    public String getName() {
        return Name;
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
