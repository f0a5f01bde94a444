/*
 * One row of a class patrol record list: the record ID, the class, the date and a status label.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 巡堂记录列表的一行（tour/TourClass、tour/MyTourClass）
 */
public class ParadeRecordListResult implements Serializable {

    /**
     * ID : 记录ID
     * ClassName : 巡堂班级
     * Date : 巡堂时间
     * Status : 巡堂状态（文字）
     */
    private String ID;
    private String ClassName;
    private String Date;
    /**
     * Status is display text, not a numeric code, so compare it as a string.
     */
    private String Status;

    public String getID() {
        return ID;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getDate() {
        return Date;
    }

    public String getStatus() {
        return Status;
    }
}
