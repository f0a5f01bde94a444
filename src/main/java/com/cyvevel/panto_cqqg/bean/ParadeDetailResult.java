/*
 * Serializable detail record with class, teacher, date, status and remark fields, plus a list of
 * check items and a list of image strings. The accessors only store and return values. The setters
 * assign to the capitalized fields directly because the lowercase parameter names do not shadow
 * them.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ParadeDetailResult implements Serializable {
    private String ClassRoom;
    private String ClassName;
    private String ClassTeacher;
    /**
     * Status is an int that starts at 0 until set; the meaning of its values is left to callers,
     * not decided here.
     */
    private int Status;
    private String Teacher;
    private String Date;
    private String RegisterTeacher;
    private String Remark;
    /**
     * Uses the same element type, CoursesIndexResult, as ParadeIndexResult's CheckItems, so items
     * from the index result can be placed here without conversion.
     */
    private List<CoursesIndexResult> CheckItems;
    /**
     * Imgs and CheckItems stay null until set, so callers must handle null before iterating.
     */
    private List<String> Imgs;

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassRoom() {
        return ClassRoom;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setClassRoom(String classRoom) {
        ClassRoom = classRoom;
    }

    public String getClassTeacher() {
        return ClassTeacher;
    }

    public void setClassTeacher(String classTeacher) {
        ClassTeacher = classTeacher;
    }


    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getRegisterTeacher() {
        return RegisterTeacher;
    }

    public void setRegisterTeacher(String registerTeacher) {
        RegisterTeacher = registerTeacher;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<CoursesIndexResult> getCheckItems() {
        return CheckItems;
    }

    public void setCheckItems(List<CoursesIndexResult> checkItems) {
        CheckItems = checkItems;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public void setImgs(List<String> imgs) {
        Imgs = imgs;
    }
}
