/*
 * One scoring part of a single course: its name, its weight in percent, its score and its stage
 * scores.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 单科成绩的一个组成部分：名称、所占比例（40 即 40%）、得分及各阶段成绩
 */
public class ReturnListBean {

    private String Name;
    private int Proportion;
    /**
     * The score is text, so parse it before doing arithmetic.
     */
    private String Score;
    private List<StageListBean> StageList;

    public String getName() {
        return Name;
    }

    public int getProportion() {
        return Proportion;
    }

    public String getScore() {
        return Score;
    }

    public List<StageListBean> getStageList() {
        return StageList;
    }
}
