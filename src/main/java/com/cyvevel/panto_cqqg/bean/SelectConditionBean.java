/*
 * Serializable set of choices: two id Strings plus lists of SemesterListBean and ClassListBean
 * entries, each stored and returned as given.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class SelectConditionBean implements Serializable {

    private String SemesterID;
    private String ZuheID;
    /**
     * Unlike the other fields this one is named lowercase semesterList, while its accessors are
     * still getSemesterList and setSemesterList.
     */
    private List<SemesterListBean> semesterList;
    private List<ClassListBean> ClassList;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getZuheID() {
        return ZuheID;
    }

    public void setZuheID(String zuheID) {
        ZuheID = zuheID;
    }

    public List<SemesterListBean> getSemesterList() {
        return semesterList;
    }

    public void setSemesterList(List<SemesterListBean> semesterList) {
        this.semesterList = semesterList;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }


}
