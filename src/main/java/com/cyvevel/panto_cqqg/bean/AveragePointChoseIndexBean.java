/*
 * Models a response envelope with an int status, a remark, an untyped detail object and a list of
 * grade-point entries. Each entry holds an ID, a name and its own list of nested grade-point
 * items. The typed nesting stops at the second level, because the innermost items keep their child
 * list only as an Object. All members are plain getters and setters with no validation.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class AveragePointChoseIndexBean {
    private static final String TAG = "AveragePointChoseIndexBean";

    /**
     * An int, so an absent status reads as 0.
     */
    private int RecordStatus;
    private String RecordRemark;
    /**
     * Typed as Object, so its shape is left to whatever fills it, and callers must cast before
     * use.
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

    /**
     * One top-level grade-point entry; its GradePointList holds the next level of entries.
     */
    public static class RecordListDetailBean {

        private String GradePointID;
        private String GradePointName;
        private List<GradePointListBean> GradePointList;

        public String getGradePointID() {
            return GradePointID;
        }

        public void setGradePointID(String GradePointID) {
            this.GradePointID = GradePointID;
        }

        public String getGradePointName() {
            return GradePointName;
        }

        public void setGradePointName(String GradePointName) {
            this.GradePointName = GradePointName;
        }

        public List<GradePointListBean> getGradePointList() {
            return GradePointList;
        }

        public void setGradePointList(List<GradePointListBean> GradePointList) {
            this.GradePointList = GradePointList;
        }

        public static class GradePointListBean {

            private String GradePointID;
            private String GradePointName;
            /**
             * Held as Object rather than a typed list, so any deeper level is not modelled and
             * needs a cast to use.
             */
            private Object GradePiontList;

            public String getGradePointID() {
                return GradePointID;
            }

            public void setGradePointID(String GradePointID) {
                this.GradePointID = GradePointID;
            }

            public String getGradePointName() {
                return GradePointName;
            }

            public void setGradePointName(String GradePointName) {
                this.GradePointName = GradePointName;
            }

            public Object getGradePiontList() {
                return GradePiontList;
            }

            public void setGradePiontList(Object GradePiontList) {
                this.GradePiontList = GradePiontList;
            }
        }
    }
}
