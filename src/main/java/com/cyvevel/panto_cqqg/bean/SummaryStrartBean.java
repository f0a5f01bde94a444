/*
 * Mutable query settings for the status summary screens: a class ID, that class's display name and
 * a month, all strings with a getter and a setter each, and Serializable, as the Intent hand-off
 * needs.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 情况汇总查询条件，经 Intent 交给 StudentStatusActivity / ClassStatusActivity
 */
public class SummaryStrartBean implements Serializable {

    private String ClassId;
    private String ClassName;
    private String CurrentMonth;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getCurrentMonth() {
        return CurrentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        CurrentMonth = currentMonth;
    }
}
