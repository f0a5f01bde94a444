/*
 * Holds what comes back after a student uploads a summary: the summary text and the student ID,
 * both stored unchanged by plain setters.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 学生总结上传后的返回实体类
 */

public class SummaryUpBean implements Serializable {
    private String Summary;
    private String StudentID;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }
}
