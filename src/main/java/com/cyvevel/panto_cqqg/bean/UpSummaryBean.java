/*
 * Write-only upload body for a teacher's review of an internship summary or evaluation; setters
 * fill six fields, and there are no getters.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 老师审核实习总结、实习评估的上传实体
 */
public class UpSummaryBean implements Serializable {

    /**
     * UserID : 老师ID
     * ID : 学生ID
     * Score : 评分
     * Status : 1 通过 0 不通过
     * Opinion : 意见
     * Type : 1 评价审核 2 实习评估
     */
    private String UserID;
    private String ID;
    private float Score;
    private int Status;
    private String Opinion;
    /**
     * Type picks the review kind (1 or 2) and Status the verdict; both are plain ints, and their
     * setters do not check the range.
     */
    private int Type;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setScore(float score) {
        Score = score;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setOpinion(String opinion) {
        Opinion = opinion;
    }

    public void setType(int type) {
        Type = type;
    }
}
