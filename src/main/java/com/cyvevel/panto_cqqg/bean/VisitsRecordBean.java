/*
 * Holds one row of the internship visit record list: a record ID with the student, the enterprise
 * and the visit date. Compared with VisitsDetailsBean, it adds ID and has no Remark.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 企业管理-实习走访记录
 */

public class VisitsRecordBean implements Serializable {

    /**
     * ID : 4a3d93ce-2d89-4fe5-8d02-d01db87322d5
     * Student : 学生姓名
     * Enterprise : 企业名称
     * PatrolDate : 2016-07-03 15:48:21
     */

    private String ID;
    private String Student;
    private String Enterprise;
    /**
     * Kept as text; the sample shows a date with time to the second, and nothing here parses or
     * checks it.
     */
    private String PatrolDate;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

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
}
