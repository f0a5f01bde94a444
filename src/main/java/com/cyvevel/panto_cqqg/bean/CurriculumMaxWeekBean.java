/*
 * One entry of the week picker: the week number and the label shown for it.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 选择周次弹窗的一项 ("第N周")
 */
public class CurriculumMaxWeekBean {

    /**
     * Both fields have setters, so entries can be built on the client as well as read.
     */
    private int Week;
    private String WeekName;

    public int getWeek() {
        return Week;
    }

    public void setWeek(int week) {
        Week = week;
    }

    public String getWeekName() {
        return WeekName;
    }

    public void setWeekName(String weekName) {
        WeekName = weekName;
    }
}
