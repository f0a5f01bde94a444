/*
 * Holds a class ID and name, and in record details also a student's name. Nothing here assigns the
 * fields, so any field left unfilled reads as null.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 班级（检查登记列表的班级筛选），在登记详情里也作一名学生及其班级
 */
public class ClassListResult implements Serializable {

    private String ClassID;
    private String ClassName;
    private String Student; //学生姓名

    public String getClassID() {
        return ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getStudent() {
        return Student;
    }
}
