package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The request that saves students' states in a lesson (classschedule/*, by CourseID) or at a
 * self-study roll call (Attendance/SetSituation, by ClassID, Type and Date).
 */
public class CurriculumUpStatusBean implements Serializable {
    private String UserID;
    private String CourseID;
    private String ClassID;
    private int Type;
    private String Date;
    private List<StatusUp> Status;

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public void setCourseID(String courseID) {
        this.CourseID = courseID;
    }

    public void setClassID(String classID) {
        this.ClassID = classID;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setStatus(List<StatusUp> status) {
        this.Status = status;
    }
}
