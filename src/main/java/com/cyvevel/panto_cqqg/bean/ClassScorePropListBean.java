/*
 * Describes one score level: its name, a student count, a proportion, integer upper and lower
 * score bounds, and the list of student scores in that level. All of these go through plain
 * getters and setters.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class ClassScorePropListBean {

    private String LevelName;
    private int Count;
    /**
     * Stored as given; nothing here derives it from Count or checks that it stays within a range.
     */
    private float Proportionality;
    /**
     * Integer bounds with no check that UpperScore is at least LowerScore, and nothing here
     * defines whether either bound is inclusive.
     */
    private int UpperScore;
    private int LowerScore;
    private List<StudentScoreListBean> StudentScoreList;

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public float getProportionality() {
        return Proportionality;
    }

    public void setProportionality(float Proportionality) {
        this.Proportionality = Proportionality;
    }

    public int getUpperScore() {
        return UpperScore;
    }

    public void setUpperScore(int UpperScore) {
        this.UpperScore = UpperScore;
    }

    public int getLowerScore() {
        return LowerScore;
    }

    public void setLowerScore(int LowerScore) {
        this.LowerScore = LowerScore;
    }

    public List<StudentScoreListBean> getStudentScoreList() {
        return StudentScoreList;
    }

    public void setStudentScoreList(List<StudentScoreListBean> StudentScoreList) {
        this.StudentScoreList = StudentScoreList;
    }


}
