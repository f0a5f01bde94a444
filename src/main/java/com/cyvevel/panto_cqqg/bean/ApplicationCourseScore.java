/*
 * Holds one course's composite, usual, midterm, final and practice scores as floats, plus two int
 * make-up markers. Plain getters and setters store and return these values unchanged, with no
 * checks.
 */
package com.cyvevel.panto_cqqg.bean;

public class ApplicationCourseScore {
    private String Course;
    /**
     * Primitive floats default to 0.0f, so a score that was never set reads the same as a real
     * zero, and none of the scores can be null.
     */
    private float CompositeScore;
    private float UsualScore;
    private float MidtermScore;
    private float FinalScore;
    private float PracticeScore;
    /**
     * Kept as an int rather than a boolean, and the setters accept any value, so neither make-up
     * field has an enforced range.
     */
    private int MidtermScoreIsMakeUp;
    private int FinalScoreIsMakeUp;

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public float getUsualScore() {
        return UsualScore;
    }

    public void setUsualScore(float usualScore) {
        UsualScore = usualScore;
    }

    public float getMidtermScore() {
        return MidtermScore;
    }

    public void setMidtermScore(float midtermScore) {
        MidtermScore = midtermScore;
    }

    public float getFinalScore() {
        return FinalScore;
    }

    public void setFinalScore(float finalScore) {
        FinalScore = finalScore;
    }

    public float getPracticeScore() {
        return PracticeScore;
    }

    public void setPracticeScore(float practiceScore) {
        PracticeScore = practiceScore;
    }

    public int getMidtermScoreIsMakeUp() {
        return MidtermScoreIsMakeUp;
    }

    public void setMidtermScoreIsMakeUp(int midtermScoreIsMakeUp) {
        MidtermScoreIsMakeUp = midtermScoreIsMakeUp;
    }

    public int getFinalScoreIsMakeUp() {
        return FinalScoreIsMakeUp;
    }

    public void setFinalScoreIsMakeUp(int finalScoreIsMakeUp) {
        FinalScoreIsMakeUp = finalScoreIsMakeUp;
    }
}
