/*
 * Wraps a response whose list part, RecordListDetail, holds one RecordListDetailBean per entry of
 * the sample above, while RecordDetail is typed Object and is null in that sample. RecordStatus is
 * a primitive int that defaults to 0, so an instance that was never filled cannot be told apart
 * from one whose status is 0. The class does not implement Serializable, unlike several sibling
 * beans.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class EvaluateClassListBean {

    /**
     * RecordStatus : 1
     * RecordRemark : null
     * RecordDetail : null
     * RecordListDetail : [{"BJMC":"2018级研究生班","BH":"DE627AAE-62D9-4D16-9CC7-00297097F389","IsTeacherEvaluation":2},{"BJMC":"2018级研究生班","BH":"A4851D4D-FF32-4FDF-B776-635EA13B3AA9","IsTeacherEvaluation":2},{"BJMC":"2018级研究生班","BH":"08D18344-1E6E-4E25-A5AE-8FF19CD18ABC","IsTeacherEvaluation":2},{"BJMC":"2018级研究生班","BH":"06963D04-7243-4BEF-9EF8-4BF5ED1CE476","IsTeacherEvaluation":2},{"BJMC":"2018级研究生班","BH":"B89A89E5-B0CC-412B-A772-105992145675","IsTeacherEvaluation":2},{"BJMC":"强势联盟","BH":"BA168E17-F822-43DE-85E8-AB28E28EC2A3","IsTeacherEvaluation":2},{"BJMC":"强势联盟","BH":"B639398A-7CF9-4C51-84D3-12542E373D68","IsTeacherEvaluation":2},{"BJMC":"物联网3班","BH":"E1AF6308-F3D2-4DED-AFA6-C5D21A779037","IsTeacherEvaluation":2},{"BJMC":"物联网3班","BH":"F5B15CFC-B6A6-4C28-B5EE-C5246640B94C","IsTeacherEvaluation":2},{"BJMC":"物联网3班","BH":"6A133BA1-7A12-4455-8B83-ABA99880C9AF","IsTeacherEvaluation":2}]
     */

    private int RecordStatus;
    private String RecordRemark;
    /**
     * Typed Object, so any value can be stored here, and a caller must check its runtime type
     * before casting.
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

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; it is null
     * when never set.
     */
    public List<RecordListDetailBean> getRecordListDetail() {
        return RecordListDetail;
    }

    public void setRecordListDetail(List<RecordListDetailBean> RecordListDetail) {
        this.RecordListDetail = RecordListDetail;
    }

    /**
     * One entry with BJMC and BH as text and IsTeacherEvaluation as an int. Every sample entry has
     * 2 in that int, and several entries share the same BJMC while their BH values differ.
     */
    public static class RecordListDetailBean {
        /**
         * BJMC : 2018级研究生班
         * BH : DE627AAE-62D9-4D16-9CC7-00297097F389
         * IsTeacherEvaluation : 2
         */

        private String BJMC;
        private String BH;
        private int IsTeacherEvaluation;

        public String getBJMC() {
            return BJMC;
        }

        public void setBJMC(String BJMC) {
            this.BJMC = BJMC;
        }

        public String getBH() {
            return BH;
        }

        public void setBH(String BH) {
            this.BH = BH;
        }

        public int getIsTeacherEvaluation() {
            return IsTeacherEvaluation;
        }

        public void setIsTeacherEvaluation(int IsTeacherEvaluation) {
            this.IsTeacherEvaluation = IsTeacherEvaluation;
        }
    }
}
