/*
 * Serializable holder of two lists, stage scores and subject scores. Each accessor stores or
 * returns the list reference as given, so both read null until set and share the caller's list.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreAnalysisResult implements Serializable {


    private List<StageScoreListBean> StageScoreList;
    private List<SubjectScoreListBean> SubjectScoreList;

    public List<StageScoreListBean> getStageScoreList() {
        return StageScoreList;
    }

    public void setStageScoreList(List<StageScoreListBean> StageScoreList) {
        this.StageScoreList = StageScoreList;
    }

    public List<SubjectScoreListBean> getSubjectScoreList() {
        return SubjectScoreList;
    }

    public void setSubjectScoreList(List<SubjectScoreListBean> SubjectScoreList) {
        this.SubjectScoreList = SubjectScoreList;
    }
}
