/*
 * Holds a sum and an average score with semester and per-course score lists; the two floats have
 * accessors and the lists are public fields. Nothing here derives the sum or the average from
 * CourseScore.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class ApplicationScore {
    public float SumScore;
    public float AvgScore;
    public List<ApplicationSemester> Semester;
    public List<ApplicationCourseScore> CourseScore;

    public float getSumScore() {
        return SumScore;
    }

    public void setSumScore(float sumScore) {
        SumScore = sumScore;
    }

    public float getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(float avgScore) {
        AvgScore = avgScore;
    }
}
