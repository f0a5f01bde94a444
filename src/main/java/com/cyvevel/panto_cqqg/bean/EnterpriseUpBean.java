/*
 * Bundles three identifiers, SchoolID, StudentID and EnterpriseID, as strings. No constructor or
 * check sets them, so each stays null until its setter is called.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class EnterpriseUpBean implements Serializable {
    private String SchoolID;
    private String StudentID;
    private String EnterpriseID;

    public String getSchoolID() {
        return SchoolID;
    }

    public void setSchoolID(String schoolID) {
        SchoolID = schoolID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getEnterpriseID() {
        return EnterpriseID;
    }

    public void setEnterpriseID(String enterpriseID) {
        EnterpriseID = enterpriseID;
    }
}
