/*
 * Models a response envelope with an int status, a remark, an untyped detail object and a list of
 * class rows. Each row carries BH, BJMC and an int IsTeacherEvaluation value. It has the same
 * outer shape as the other grade-point beans but no toString, so logging it prints only the
 * default object identity.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class AveragePointClassListBean {
    private static final String TAG = "AveragePointClassListBean";

    private int RecordStatus;
    private String RecordRemark;
    /**
     * Untyped Object, so callers must cast it; nothing here fixes its structure.
     */
    private Object RecordDetail;
    private List<RecordListDetailBean> RecordListDetail;

    public int getRecordStatus() {
        return RecordStatus;
    }

    public void setRecordStatus(int RecordStatus) {
        this.RecordStatus = RecordStatus;
    }

    public String getRecordRemark() {
        return RecordRemark;
    }

    public void setRecordRemark(String RecordRemark) {
        this.RecordRemark = RecordRemark;
    }

    public Object getRecordDetail() {
        return RecordDetail;
    }

    public void setRecordDetail(Object RecordDetail) {
        this.RecordDetail = RecordDetail;
    }

    public List<RecordListDetailBean> getRecordListDetail() {
        return RecordListDetail;
    }

    public void setRecordListDetail(List<RecordListDetailBean> RecordListDetail) {
        this.RecordListDetail = RecordListDetail;
    }

    public static class RecordListDetailBean {

        private String BH;
        private String BJMC;
        /**
         * Held as an int rather than a boolean; any value is accepted, and an unset one reads as
         * 0.
         */
        private int IsTeacherEvaluation;

        public String getBH() {
            return BH;
        }

        public void setBH(String BH) {
            this.BH = BH;
        }

        public String getBJMC() {
            return BJMC;
        }

        public void setBJMC(String BJMC) {
            this.BJMC = BJMC;
        }

        public int getIsTeacherEvaluation() {
            return IsTeacherEvaluation;
        }

        public void setIsTeacherEvaluation(int IsTeacherEvaluation) {
            this.IsTeacherEvaluation = IsTeacherEvaluation;
        }
    }
}
