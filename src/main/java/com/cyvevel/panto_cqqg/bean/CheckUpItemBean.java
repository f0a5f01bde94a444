/*
 * Write-only body for submitting one dorm hygiene or safety check. Every field has only a setter;
 * the caller fills in the room, checker, type, score, remark and chosen item IDs.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卫生/安全检查提交体 (DormCheck/HealthSafetyAdd)
 */
public class CheckUpItemBean implements Serializable {

    /**
     * UserID : 检查人
     * Score : 得分
     * ID : 寝室ID
     * Type : 1 卫生 2 安全
     * Remark : 备注
     * CheckItemIDs : 选中的检查项ID
     */
    private String UserID;
    private int Score;
    private String ID;
    /**
     * A plain int. Values other than 1 or 2 are stored as given.
     */
    private int Type;
    private String Remark;
    private List<String> CheckItemIDs;

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setCheckItemIDs(List<String> CheckItemIDs) {
        this.CheckItemIDs = CheckItemIDs;
    }
}
