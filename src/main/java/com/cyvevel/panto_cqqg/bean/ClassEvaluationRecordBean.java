/*
 * Read-only row of a lesson evaluation list. It holds the record ID and the class, teacher and
 * time shown for it.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 评课记录列表的一行（tour/TourCourse、tour/MyTourCourse）
 */
public class ClassEvaluationRecordBean implements Serializable {

    /**
     * ID : 记录ID
     * ClassName : 评课班级
     * Teacher : 授课老师
     * Date : 评课时间
     */
    private String ID;
    private String ClassName;
    private String Teacher;
    /**
     * Kept as text, not parsed into a date.
     */
    private String Date;

    public String getID() {
        return ID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getTeacher() {
        return Teacher;
    }

    public String getDate() {
        return Date;
    }
}
