/*
 * Describes one semester offered to a teacher: its ID, its display name in XqName and the classes
 * taught in it as ClassListBean entries. It implements Serializable, so an instance can be
 * serialized whole with its class list, provided ClassListBean is serializable too.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherSemesterBean implements Serializable{

    /**
     * SemesterID : ddbbc4fb-3ffe-4b55-a09b-a8c9c7ec34d8
     * XqName : 2016学年上学期
     * ClassList : [{"TitleClassID":"2adb2036-bd3f-496f-9bce-6a9889487f2d","ClassName":"七年级（3）班","ZuheID":"a1都市des班"}]
     */

    private String SemesterID;
    private String XqName;
    private List<ClassListBean> ClassList;

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String semesterID) {
        SemesterID = semesterID;
    }

    public String getXqName() {
        return XqName;
    }

    public void setXqName(String xqName) {
        XqName = xqName;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        ClassList = classList;
    }


}
