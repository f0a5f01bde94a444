/*
 * Serializable holder for a sign count and three float scores; setters overwrite and getters
 * return the fields, with no checks.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class MyPracticeBean implements Serializable {

    private int SignCount;
    /**
     * The three scores are separate floats that start at 0.0f; none is computed from the others or
     * from SignCount here.
     */
    private float WeekScore;
    private float MonthScore;
    private float Score;

    public int getSignCount() {
        return SignCount;
    }

    public void setSignCount(int SignCount) {
        this.SignCount = SignCount;
    }

    public float getWeekScore() {
        return WeekScore;
    }

    public void setWeekScore(float WeekScore) {
        this.WeekScore = WeekScore;
    }

    public float getMonthScore() {
        return MonthScore;
    }

    public void setMonthScore(float MonthScore) {
        this.MonthScore = MonthScore;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float Score) {
        this.Score = Score;
    }
}
