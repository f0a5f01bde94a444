/*
 * One row of the class status summary: class name, awarded title and total score.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 班级情况汇总的一行
 */
public class ClassStatusResult {

    private String ClassName;
    private String TitleName; //评优称号
    /**
     * The total is text, so parse it before comparing.
     */
    private String TotalScore;

    public String getClassName() {
        return ClassName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public String getTotalScore() {
        return TotalScore;
    }
}
