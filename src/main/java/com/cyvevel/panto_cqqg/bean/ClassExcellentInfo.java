/*
 * Holds one row of the class excellence recommendation: a class name with its class total and its
 * student total.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 班级评优推荐的一行：班级总分与学生总分
 */
public class ClassExcellentInfo implements Serializable {

    private String ClassName;
    /**
     * Both totals are strings, so parse them before doing any arithmetic or numeric comparison.
     */
    private String TotalScore;
    private String StuTotalScore;

    public String getClassName() {
        return ClassName;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public String getStuTotalScore() {
        return StuTotalScore;
    }
}
