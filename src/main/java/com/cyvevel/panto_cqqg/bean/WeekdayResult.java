/*
 * Represents one day of the attendance calendar: its date, a count Num and a weekday label, plus a
 * boolean flag.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 考勤日历
 */

public class WeekdayResult implements Serializable {


    /**
     * Day : 2016-06-21
     * Num : 0
     * Week : 周二
     */

    private String Day;
    private int Num;
    private String Week;
    /**
     * Starts false and has no sample key above, so its value comes from setFlag calls rather than
     * from the sample data.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String Week) {
        this.Week = Week;
    }
}
