/*
 * Read-only view of a student's own internship summary: its text, image addresses and the review
 * status, given as display text rather than a code.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学生自己的实习总结
 */
public class SummaryDetailBean implements Serializable {

    /**
     * Summary : 总结内容
     * Imgs : 图片地址
     * Status : 审核状态文字（未审核 时可修改）
     */
    private String Summary;
    private List<String> Imgs;
    private String Status;

    public String getSummary() {
        return Summary;
    }

    public List<String> getImgs() {
        return Imgs;
    }

    public String getStatus() {
        return Status;
    }
}
