/*
 * Holds the values of one morning-check report: user and report IDs, Symptom, AttackTime,
 * hospital, diagnosis and two int flags. Seven of its fields share names with MorningInfoBean,
 * which adds personal details but has no Symptom field. Nothing here copies values between the two
 * types.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class MorningCheckUpBean implements Serializable {
    private String AttackTime;
    private String Diagnose;
    private String Hospital;
    private int IsAtSchool;
    /**
     * IsSeeDoctor and IsAtSchool are ints rather than booleans, so any int is accepted and an
     * unset flag reads 0.
     */
    private int IsSeeDoctor;
    private String ReportID;
    private String Symptom;
    private String UserID;

    public String getUserID() {
        return this.UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getReportID() {
        return this.ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public String getSymptom() {
        return this.Symptom;
    }

    public void setSymptom(String Symptom) {
        this.Symptom = Symptom;
    }

    public String getAttackTime() {
        return this.AttackTime;
    }

    public void setAttackTime(String AttackTime) {
        this.AttackTime = AttackTime;
    }

    public int getIsSeeDoctor() {
        return this.IsSeeDoctor;
    }

    public void setIsSeeDoctor(int IsSeeDoctor) {
        this.IsSeeDoctor = IsSeeDoctor;
    }

    public String getHospital() {
        return this.Hospital;
    }

    public void setHospital(String Hospital) {
        this.Hospital = Hospital;
    }

    public String getDiagnose() {
        return this.Diagnose;
    }

    public void setDiagnose(String Diagnose) {
        this.Diagnose = Diagnose;
    }

    public int getIsAtSchool() {
        return this.IsAtSchool;
    }

    public void setIsAtSchool(int IsAtSchool) {
        this.IsAtSchool = IsAtSchool;
    }
}
