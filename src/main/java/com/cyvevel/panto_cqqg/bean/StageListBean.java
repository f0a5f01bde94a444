/*
 * Holds one stage's score as a name and a score string, both kept as plain text with no parsing or
 * checks in the setters.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 各阶段成绩
 */

public class StageListBean {
    private String ScoreName;
    private String stageScore;

    public String getScoreName() {
        return ScoreName;
    }

    public void setScoreName(String scoreName) {
        ScoreName = scoreName;
    }

    public String getStageScore() {
        return stageScore;
    }

    public void setStageScore(String stageScore) {
        this.stageScore = stageScore;
    }
}
