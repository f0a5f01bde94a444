/*
 * Carries one point of a stage score distribution: a float on the X axis paired with a String
 * label on the Y axis.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 各阶段分数分布
 */

public class StageScoreListBean implements Serializable {
    /**
     * Stays 0.0 until set, since it is a primitive float.
     */
    private float Xaxis;
    private String Yaxis;

    public float getXaxis() {
        return Xaxis;
    }

    public void setXaxis(float xaxis) {
        Xaxis = xaxis;
    }

    public String getYaxis() {
        return Yaxis;
    }

    public void setYaxis(String yaxis) {
        Yaxis = yaxis;
    }
}
