/*
 * Holds one student's morning-check record: IDs, name, sex, birth and report dates, an image
 * string, a status code, AttackTime, hospital, diagnosis and two int flags. Every value is stored
 * and returned unchanged through its own accessor pair, and dates and sex are kept as plain
 * strings.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class MorningInfoBean implements Serializable {
    private String AttackTime;
    /**
     * BirthDate and ReportDate are not parsed, so no age or time span is derived here.
     */
    private String BirthDate;
    private String Diagnose;
    private String Hospital;
    /**
     * Img is only a string; nothing here loads it or checks what it refers to.
     */
    private String Img;
    private int IsAtSchool;
    private int IsSeeDoctor;
    private String Name;
    private String ReportDate;
    private String ReportID;
    private String Sex;
    /**
     * Status defaults to 0, as do IsSeeDoctor and IsAtSchool, so an unset value and an explicit 0
     * look the same.
     */
    private int Status;
    private String UserID;

    public String getUserID() {
        return this.UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getImg() {
        return this.Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getSex() {
        return this.Sex;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getBirthDate() {
        return this.BirthDate;
    }

    public void setBirthDate(String birthDate) {
        this.BirthDate = birthDate;
    }

    public String getReportDate() {
        return this.ReportDate;
    }

    public void setReportDate(String reportDate) {
        this.ReportDate = reportDate;
    }

    public String getReportID() {
        return this.ReportID;
    }

    public void setReportID(String reportID) {
        this.ReportID = reportID;
    }

    public int getStatus() {
        return this.Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public String getAttackTime() {
        return this.AttackTime;
    }

    public void setAttackTime(String attackTime) {
        this.AttackTime = attackTime;
    }

    public int getIsSeeDoctor() {
        return this.IsSeeDoctor;
    }

    public void setIsSeeDoctor(int isSeeDoctor) {
        this.IsSeeDoctor = isSeeDoctor;
    }

    public String getHospital() {
        return this.Hospital;
    }

    public void setHospital(String hospital) {
        this.Hospital = hospital;
    }

    public String getDiagnose() {
        return this.Diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.Diagnose = diagnose;
    }

    public int getIsAtSchool() {
        return this.IsAtSchool;
    }

    public void setIsAtSchool(int isAtSchool) {
        this.IsAtSchool = isAtSchool;
    }
}
