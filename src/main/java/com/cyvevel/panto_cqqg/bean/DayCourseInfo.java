/*
 * One row of the day timetable: the period label, its start and end times as strings, and the
 * course in that period. Every field has a setter, so a row can also be put together locally.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 日课表的一行: 节次文字, 上下课时间和这一节的课程
 */
public class DayCourseInfo {

    private String Lessons;
    private String StartTime;
    private String EndTime;
    /**
     * Stays null until something sets it, so code that reads a row must allow a period with no
     * course object.
     */
    private CourseResult Course;

    public String getLessons() {
        return Lessons;
    }

    public void setLessons(String lessons) {
        Lessons = lessons;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public CourseResult getCourse() {
        return Course;
    }

    public void setCourse(CourseResult course) {
        Course = course;
    }
}
