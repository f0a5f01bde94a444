/*
 * Carries the details of one register record: class name, check item and parent check item names,
 * sign date and name, a remark, a list of image strings and a list of ClassListResult entries.
 * Every field starts null and changes only through its setter.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, serializing an instance also needs the stored lists and
 * their elements to be serializable.
 */
public class HeadTeacherRegisterDetailsBean implements Serializable {
    private String CheckItemsName;
    private String ClassName;
    private List<String> Imgs;
    private String ParentCheckItemsName;
    private String Remark;
    /**
     * Held as a plain string; nothing here parses the date or checks its format.
     */
    private String SignDate;
    private String SignName;
    private List<ClassListResult> Students;

    public String getClassName() {
        return this.ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }

    public String getCheckItemsName() {
        return this.CheckItemsName;
    }

    public void setCheckItemsName(String checkItemsName) {
        this.CheckItemsName = checkItemsName;
    }

    public String getParentCheckItemsName() {
        return this.ParentCheckItemsName;
    }

    public void setParentCheckItemsName(String parentCheckItemsName) {
        this.ParentCheckItemsName = parentCheckItemsName;
    }

    public String getSignDate() {
        return this.SignDate;
    }

    public void setSignDate(String signDate) {
        this.SignDate = signDate;
    }

    public String getSignName() {
        return this.SignName;
    }

    public void setSignName(String signName) {
        this.SignName = signName;
    }

    public String getRemark() {
        return this.Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public List<ClassListResult> getStudents() {
        return this.Students;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getStudents.
     */
    public void setStudents(List<ClassListResult> students) {
        this.Students = students;
    }

    public List<String> getImgs() {
        return this.Imgs;
    }

    public void setImgs(List<String> imgs) {
        this.Imgs = imgs;
    }
}
