/*
 * Holds one score summary with three counts and three lists of entries. Each getter returns its
 * field as stored, and each setter overwrites it with no checks and no copying of the lists.
 * Unlike most classes in this package, it does not implement Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class MyMoralEducation {

    private int Score;
    /**
     * This count is stored on its own. Nothing here ties CheckItemCount, AppraisingCount or
     * PunishCount to the sizes of the three lists, so a caller that sets one must set the other
     * itself.
     */
    private int CheckItemCount;
    private int AppraisingCount;
    private int PunishCount;
    private List<MoralEducationCheck> CheckItems;
    private List<AppraisingsSituation> Appraisings;
    private List<PunishsSituation> Punishs;

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getCheckItemCount() {
        return CheckItemCount;
    }

    public void setCheckItemCount(int CheckItemCount) {
        this.CheckItemCount = CheckItemCount;
    }

    public int getAppraisingCount() {
        return AppraisingCount;
    }

    public void setAppraisingCount(int AppraisingCount) {
        this.AppraisingCount = AppraisingCount;
    }

    public int getPunishCount() {
        return PunishCount;
    }

    public void setPunishCount(int PunishCount) {
        this.PunishCount = PunishCount;
    }

    public List<MoralEducationCheck> getCheckItems() {
        return CheckItems;
    }

    public void setCheckItems(List<MoralEducationCheck> CheckItems) {
        this.CheckItems = CheckItems;
    }

    public List<AppraisingsSituation> getAppraisings() {
        return Appraisings;
    }

    public void setAppraisings(List<AppraisingsSituation> Appraisings) {
        this.Appraisings = Appraisings;
    }

    public List<PunishsSituation> getPunishs() {
        return Punishs;
    }

    public void setPunishs(List<PunishsSituation> Punishs) {
        this.Punishs = Punishs;
    }
}
