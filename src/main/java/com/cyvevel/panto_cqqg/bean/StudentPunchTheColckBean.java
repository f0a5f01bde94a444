/*
 * Read-only clock-in target for an internship: the company name, its bd09ll latitude and longitude
 * as doubles, and the allowed radius.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 顶岗实习打卡：实习企业的位置和打卡范围（GetRange），打卡后返回打卡的企业（ClockedIN）
 */
public class StudentPunchTheColckBean implements Serializable {

    /**
     * EnterpriseName : 企业名称
     * Latitude : 纬度（bd09ll）
     * Longitude : 经度（bd09ll）
     * RangeClockIn : 打卡范围，单位米
     */
    private String EnterpriseName;
    private double Latitude;
    private double Longitude;
    /**
     * An int, so the radius is a whole number of meters.
     */
    private int RangeClockIn;

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public int getRangeClockIn() {
        return RangeClockIn;
    }
}
