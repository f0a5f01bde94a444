/*
 * Serializable record of one report about a person: name, sex, birth date, report id and date,
 * symptom and onset time, doctor visit, hospital, diagnosis and an at-school value. Each setter
 * overwrites one field and each getter returns it, with no checks, so null or empty values pass
 * straight through.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class SickDetailsBean implements Serializable {
    /**
     * A single image String, unlike the Imgs lists of ReportDetailsBean and ParadeDetailResult.
     */
    private String Img;
    private String Name;
    private String Sex;
    /**
     * BirthDate, ReportDate and AttackTime are Strings; no format is checked and no age or
     * interval is computed here.
     */
    private String BirthDate;
    private String ReportID;
    private String ReportDate;
    /**
     * Status, IsSeeDoctor and IsAtSchool are ints defaulting to 0, not booleans, and this class
     * does not limit their range.
     */
    private int Status;
    private String Symptom;
    private String AttackTime;
    private int IsSeeDoctor;
    private String Hospital;
    private String Diagnose;
    private int IsAtSchool;

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String ReportDate) {
        this.ReportDate = ReportDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getSymptom() {
        return Symptom;
    }

    public void setSymptom(String Symptom) {
        this.Symptom = Symptom;
    }

    public String getAttackTime() {
        return AttackTime;
    }

    public void setAttackTime(String AttackTime) {
        this.AttackTime = AttackTime;
    }

    public int getIsSeeDoctor() {
        return IsSeeDoctor;
    }

    public void setIsSeeDoctor(int IsSeeDoctor) {
        this.IsSeeDoctor = IsSeeDoctor;
    }

    public String getHospital() {
        return Hospital;
    }

    public void setHospital(String Hospital) {
        this.Hospital = Hospital;
    }

    public String getDiagnose() {
        return Diagnose;
    }

    public void setDiagnose(String Diagnose) {
        this.Diagnose = Diagnose;
    }

    public int getIsAtSchool() {
        return IsAtSchool;
    }

    public void setIsAtSchool(int IsAtSchool) {
        this.IsAtSchool = IsAtSchool;
    }
}
