/*
 * Pairs a list of month labels with a list of ClassExcellentInfo entries; nothing here keeps the
 * two lists the same length or aligned.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ClassExcellentResult implements Serializable {

    private List<String> Month; //月份
    private List<ClassExcellentInfo> Data; //数据

    public List<ClassExcellentInfo> getData() {
        return Data;
    }

    public void setData(List<ClassExcellentInfo> data) {
        Data = data;
    }

    public List<String> getMonth() {
        return Month;
    }

    public void setMonth(List<String> month) {
        Month = month;
    }
}
