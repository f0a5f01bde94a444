/*
 * Holds a course, a result string and a list of integer scores.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class MakeUpResult {
    /**
     * These fields are public as well as wrapped by accessors, so direct writes and setter calls
     * change the same values.
     */
    public String Course;
    public String Result;
    public List<Integer> Scores;

    public String getCourse() {
        return this.Course;
    }

    public void setCourse(String Course) {
        this.Course = Course;
    }

    public String getResult() {
        return this.Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setScores(List<Integer> Scores) {
        this.Scores = Scores;
    }

    public List<Integer> getScores() {
        return this.Scores;
    }
}
