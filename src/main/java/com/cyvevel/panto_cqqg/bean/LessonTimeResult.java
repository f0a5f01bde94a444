/*
 * Start and end time of one lesson period. The period number is an int, while the times are text
 * such as 08:00.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 节次的上下课时间
 * Lessons : 1
 * BeginTime : 08:00
 * EndTime : 08:45
 */
public class LessonTimeResult implements Serializable {

    private int Lessons;
    private String BeginTime;
    private String EndTime;

    public int getLessons() {
        return Lessons;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }
}
