/*
 * Holds a teacher's selection conditions: the chosen semester ID, a ZuheID and the list of
 * semesters, each with its classes, as TeacherSemesterBean entries. The selected IDs and the list
 * are set independently, so nothing checks that SemesterID matches an entry in semesterList.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 教师选择条件设置
 */

public class TeacherSelectConditionBean {

    /**
     * SemesterID : 09bdd142-0173-45b9-aaac-3e8c1187fbc5
     * ZuheID : ZuheID
     * semesterList : [{"SemesterID":"ddbbc4fb-3ffe-4b55-a09b-a8c9c7ec34d8","XqName":"2016学年上学期","ClassList":[{"TitleClassID":"2adb2036-bd3f-496f-9bce-6a9889487f2d","ClassName":"七年级（3）班","ZuheID":"a1都市des班"}]}]
     */

    private String SemesterID;
    private String ZuheID;
    /**
     * Starts lowercase, unlike the other fields, matching the lowercase key in the sample above.
     */
    private List<TeacherSemesterBean> semesterList;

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

    public List<TeacherSemesterBean> getSemesterList() {
        return semesterList;
    }

    public void setSemesterList(List<TeacherSemesterBean> semesterList) {
        this.semesterList = semesterList;
    }
}
