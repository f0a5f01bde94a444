/*
 * Holds one course entry with place, teacher and time details. It keeps building, class name,
 * classroom, course name and ID, teacher and a date string, plus three ints for lessons, lesson
 * count and week number. It is Serializable, and every field has a getter and setter that store
 * values unchanged.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class CourseResult implements Serializable {
    private String Building;
    private String ClassName;
    private String ClassRoom;
    private String Course;
    private String CourseID;
    /**
     * Two separate ints; nothing here relates Lessons to LessonsCnt or checks either against zero.
     */
    private int Lessons;
    private int LessonsCnt;
    private String Teacher;
    /**
     * Kept as a string with no parsing, so its format is whatever the setter receives.
     */
    private String Date;
    /**
     * An int that reads 0 when never set, with no range check.
     */
    private int WeekNum;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getBuilding() {
        return Building;
    }

    public void setBuilding(String building) {
        Building = building;
    }

    public String getClassRoom() {
        return ClassRoom;
    }

    public void setClassRoom(String classRoom) {
        ClassRoom = classRoom;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public int getLessons() {
        return Lessons;
    }

    public void setLessons(int lessons) {
        Lessons = lessons;
    }

    public int getLessonsCnt() {
        return LessonsCnt;
    }

    public void setLessonsCnt(int lessonsCnt) {
        LessonsCnt = lessonsCnt;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public int getWeekNum() {
        return WeekNum;
    }

    public void setWeekNum(int weekNum) {
        WeekNum = weekNum;
    }
}
