/*
 * A semester with its name, a flag for the current semester, the months it spans and a default
 * month.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 学期（Common/SelectSemester），Months 为学期内的月份
 */
public class SemesterBean {

    private String Name;
    /**
     * An int, so an unfilled flag reads as 0, meaning not current.
     */
    private int IsCurrent; //1 当前学期
    private List<String> Months;
    private String DefaultMonth;

    public String getName() {
        return Name;
    }

    public int getIsCurrent() {
        return IsCurrent;
    }

    public List<String> getMonths() {
        return Months;
    }

    public String getDefaultMonth() {
        return DefaultMonth;
    }
}
