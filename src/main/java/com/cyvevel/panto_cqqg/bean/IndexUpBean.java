/*
 * Gathers the values for one submission: class, course, teacher and user IDs, a lessons string, a
 * remark, a list of item strings and two int codes. Each value goes in and out through its own
 * accessor pair, with no validation and no defaults beyond those Java gives.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class IndexUpBean implements Serializable {
    private String ClassID;
    private String CourseID;
    private List<String> Items;
    private String Lessons;
    private String Remark;
    /**
     * Status and Type stay 0 until set, so an unset code cannot be told apart from an explicit 0.
     */
    private int Status;
    private String TeacherID;
    private int Type;
    private String UserID;

    public String getClassID() {
        return this.ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getCourseID() {
        return this.CourseID;
    }

    public void setCourseID(String CourseID) {
        this.CourseID = CourseID;
    }

    public String getLessons() {
        return this.Lessons;
    }

    public void setLessons(String Lessons) {
        this.Lessons = Lessons;
    }

    public String getRemark() {
        return this.Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getTeacherID() {
        return this.TeacherID;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public int getType() {
        return this.Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getUserID() {
        return this.UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public List<String> getItems() {
        return this.Items;
    }

    /**
     * Stores the passed list as it is; both null and an empty list are accepted.
     */
    public void setItems(List<String> Items) {
        this.Items = Items;
    }
}
