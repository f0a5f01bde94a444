/*
 * Holds a course name, an int score and an int make-up marker, reachable as public fields or
 * through getters and setters; both ints read 0 if never set.
 */
package com.cyvevel.panto_cqqg.bean;

public class CourseScoreBean {
    public String Course;
    public int Score;
    public int IsMakeUp;

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public int getIsMakeUp() {
        return IsMakeUp;
    }

    public void setIsMakeUp(int isMakeUp) {
        IsMakeUp = isMakeUp;
    }
}
