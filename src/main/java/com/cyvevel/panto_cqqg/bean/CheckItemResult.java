/*
 * Holds one check record as seven strings: class name, class sign ID, the record's own sign ID,
 * student names, check item name, parent check item name and sign date. It is Serializable and
 * exposes each field through a plain getter and setter.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class CheckItemResult implements Serializable {

    private String ClassName;
    private String ClassSignID;
    private String SignID;
    /**
     * Several names share one string; nothing here splits them or fixes a separator.
     */
    private String StudentNames;
    private String CheckItemsName;
    private String ParentCheckItemsName;
    /**
     * A plain string, so no date parsing or format check happens here.
     */
    private String SignDate;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassSignID() {
        return ClassSignID;
    }

    public void setClassSignID(String classSignID) {
        ClassSignID = classSignID;
    }

    public String getSignID() {
        return SignID;
    }

    public void setSignID(String signID) {
        SignID = signID;
    }

    public String getStudentNames() {
        return StudentNames;
    }

    public void setStudentNames(String studentNames) {
        StudentNames = studentNames;
    }

    public String getCheckItemsName() {
        return CheckItemsName;
    }

    public void setCheckItemsName(String checkItemsName) {
        CheckItemsName = checkItemsName;
    }

    public String getParentCheckItemsName() {
        return ParentCheckItemsName;
    }

    public void setParentCheckItemsName(String parentCheckItemsName) {
        ParentCheckItemsName = parentCheckItemsName;
    }

    public String getSignDate() {
        return SignDate;
    }

    public void setSignDate(String signDate) {
        SignDate = signDate;
    }
}
