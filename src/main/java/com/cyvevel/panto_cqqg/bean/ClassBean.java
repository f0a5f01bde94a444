package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A class the teacher can pick (Common/TeacherClass and the score query conditions).
 */
public class ClassBean implements Serializable {
    private String ClassID;
    private String ClassName;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        this.ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }
}
