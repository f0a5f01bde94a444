/*
 * Read-only class entry with an ID and a name; it is Serializable, so it can be passed between
 * components as one object.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 课程表"我的班级"弹窗的一项: 教师所教的班级 (第一项"我的课程表"是自己的课表)
 */
public class TeacherClassResult implements Serializable {

    private String ClassID;
    private String ClassName;

    public String getClassID() {
        return ClassID;
    }

    public String getClassName() {
        return ClassName;
    }
}
