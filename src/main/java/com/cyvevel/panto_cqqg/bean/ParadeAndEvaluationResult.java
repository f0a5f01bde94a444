/*
 * Serializable result holding totals, a coverage string and two lists of SpecialBean entries; it
 * only stores and returns what is set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ParadeAndEvaluationResult implements Serializable {
    /**
     * Classs is public and also has accessors, so code can read or replace the list either
     * directly or through getClasss/setClasss; both reach the same field.
     */
    public List<SpecialBean> Classs;

    public List<SpecialBean> getClasss() {
        return Classs;
    }

    public void setClasss(List<SpecialBean> classs) {
        Classs = classs;
    }

    private int Total;
    private int Achieve;
    private int ClassNumber;
    /**
     * Coverage is a String while Total, Achieve and ClassNumber are ints, and no value here is
     * derived from another.
     */
    private String Coverage;
    private List<SpecialBean> Specialtys;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getAchieve() {
        return Achieve;
    }

    public void setAchieve(int Achieve) {
        this.Achieve = Achieve;
    }

    public int getClassNumber() {
        return ClassNumber;
    }

    public void setClassNumber(int ClassNumber) {
        this.ClassNumber = ClassNumber;
    }

    public String getCoverage() {
        return Coverage;
    }

    public void setCoverage(String Coverage) {
        this.Coverage = Coverage;
    }

    public List<SpecialBean> getSpecialtys() {
        return Specialtys;
    }

    public void setSpecialtys(List<SpecialBean> Specialtys) {
        this.Specialtys = Specialtys;
    }

}
