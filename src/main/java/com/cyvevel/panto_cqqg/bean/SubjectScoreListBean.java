/*
 * Holds one bar of a per-subject total score chart: the subject label on the X axis and its score
 * as a float on the Y axis. This is the reverse of the type pairing in StageScoreListBean.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 学生科目总成绩列表
 */

public class SubjectScoreListBean implements Serializable {

    /**
     * Xaxis : 008.应付审计系统
     * Yaxis : 50
     */

    private String Xaxis;
    private float Yaxis;

    public String getXaxis() {
        return Xaxis;
    }

    public void setXaxis(String Xaxis) {
        this.Xaxis = Xaxis;
    }

    public float getYaxis() {
        return Yaxis;
    }

    public void setYaxis(float Yaxis) {
        this.Yaxis = Yaxis;
    }
}
