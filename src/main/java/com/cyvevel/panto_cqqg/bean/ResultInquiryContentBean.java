/*
 * Holds one class's score summary for a semester and teaching class: min, max and average as
 * Strings, a total count, and a list of ClassScorePropListBean entries. The accessors only store
 * and return, and the class does not implement Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class ResultInquiryContentBean {

    private String SemesterID;
    private String TeachingClassID;
    /**
     * MaxScore, MinScore and AvgScore are Strings, so no number is parsed or checked here. A
     * caller that compares or sorts them must parse them first; compared as Strings, "9" sorts
     * after "10".
     */
    private String MaxScore;
    private String MinScore;
    private String AvgScore;
    private String ClassName;
    /**
     * TotalCount is kept separately from ClassScorePropList and is not derived from the list's
     * size.
     */
    private int TotalCount;
    private List<ClassScorePropListBean> ClassScorePropList;

    public String getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(String MaxScore) {
        this.MaxScore = MaxScore;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public String getTeachingClassID() {
        return TeachingClassID;
    }

    public void setTeachingClassID(String TeachingClassID) {
        this.TeachingClassID = TeachingClassID;
    }

    public String getMinScore() {
        return MinScore;
    }

    public void setMinScore(String MinScore) {
        this.MinScore = MinScore;
    }

    public String getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(String AvgScore) {
        this.AvgScore = AvgScore;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ClassScorePropListBean> getClassScorePropList() {
        return ClassScorePropList;
    }

    public void setClassScorePropList(List<ClassScorePropListBean> ClassScorePropList) {
        this.ClassScorePropList = ClassScorePropList;
    }
}
