/*
 * Holds a new company visit record, filled through setters only. Student and Enterprise are lists
 * of IDs, so one visit can name several students and companies.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新增企业回访的上传实体
 */
public class AddedVisitsUpBean implements Serializable {

    /**
     * UserID : 老师ID
     * Student : 学生ID
     * PatrolDate : 回访时间 yyyy-MM-dd HH:mm
     * Enterprise : 企业ID
     * Remark : 回访内容
     */
    private String UserID;
    private List<String> Student;
    private String PatrolDate;
    private List<String> Enterprise;
    private String Remark;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setStudent(List<String> student) {
        Student = student;
    }

    /**
     * The text is stored without any check against the yyyy-MM-dd HH:mm form.
     */
    public void setPatrolDate(String patrolDate) {
        PatrolDate = patrolDate;
    }

    public void setEnterprise(List<String> enterprise) {
        Enterprise = enterprise;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
