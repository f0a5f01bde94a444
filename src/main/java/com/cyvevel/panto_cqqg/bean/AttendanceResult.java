/*
 * Holds two lists of the same SpecialBean type, one for departments and one for specialties. Each
 * getter returns the stored list reference, or null if it was never set.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class AttendanceResult {
    private List<SpecialBean> Departments;
    private List<SpecialBean> Specialtys;

    public List<SpecialBean> getDepartments() {
        return Departments;
    }

    public void setDepartments(List<SpecialBean> departments) {
        Departments = departments;
    }

    public List<SpecialBean> getSpecialtys() {
        return Specialtys;
    }

    public void setSpecialtys(List<SpecialBean> specialtys) {
        Specialtys = specialtys;
    }
}
