/*
 * Read-only detail of one commendation. It carries both a class and a student name because class
 * and student records share it, plus a list of image addresses.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 评优详情（班级评优与学生评优共用），Imgs 为图片地址
 */
public class ClassAppraisingDetailsBean {

    private String ClassName;
    private String StudentName;
    private String Title;
    private String Date;
    private String Remark;
    private List<String> Imgs;

    public String getClassName() {
        return ClassName;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * Returns the bean's own list, not a copy.
     */
    public List<String> getImgs() {
        return Imgs;
    }
}
