/*
 * Holds the details of one visit to an interning student: the student name, the enterprise, the
 * visit date and the visit content in Remark. All four are Strings, so PatrolDate keeps whatever
 * text form the source gives and is never parsed here.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 实习学生走访详情实体
 */

public class VisitsDetailsBean implements Serializable {

    /**
     * Student : 学生姓名
     * Enterprise : 企业名称
     * PatrolDate : 走访日期
     * Remark : 走访内容
     */

    private String Student;
    private String Enterprise;
    private String PatrolDate;
    private String Remark;

    public String getStudent() {
        return Student;
    }

    public void setStudent(String Student) {
        this.Student = Student;
    }

    public String getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(String Enterprise) {
        this.Enterprise = Enterprise;
    }

    public String getPatrolDate() {
        return PatrolDate;
    }

    public void setPatrolDate(String PatrolDate) {
        this.PatrolDate = PatrolDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
