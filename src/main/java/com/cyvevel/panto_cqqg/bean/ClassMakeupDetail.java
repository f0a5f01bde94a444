/*
 * Holds a course name, a result string and a list of integer scores, reachable both as public
 * fields and through getters and setters.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class ClassMakeupDetail {
    public String Course;
    public String Result;
    /**
     * Holds boxed Integer values; the list itself is null until it is set.
     */
    public List<Integer> Scores;

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public List<Integer> getScores() {
        return Scores;
    }

    public void setScores(List<Integer> scores) {
        Scores = scores;
    }
}
