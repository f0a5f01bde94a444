/*
 * Pairs a list of month labels with a list of StudentExcellentInfo records; the two lists are held
 * separately, and nothing here ties their lengths together.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 三好学生
 */

public class StudentExcellentResult {

    private List<String> Month;
    private List<StudentExcellentInfo> Data;

    public List<StudentExcellentInfo> getData() {
        return Data;
    }

    public void setData(List<StudentExcellentInfo> data) {
        Data = data;
    }

    public List<String> getMonth() {
        return Month;
    }

    public void setMonth(List<String> month) {
        Month = month;
    }
}
