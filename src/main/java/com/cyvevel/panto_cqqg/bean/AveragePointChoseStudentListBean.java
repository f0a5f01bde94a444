/*
 * Models a response envelope with an int status, a remark, an untyped detail object and a list of
 * per-student rows. Each row holds XH, XM and an int grade point. Both levels override toString,
 * so a whole response can be logged in one call.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class AveragePointChoseStudentListBean {
    private static final String TAG = "AveragePointChoseStudentListBean";

    private int RecordStatus;
    private String RecordRemark;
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

    @Override
    public String toString() {
        // Prints RecordDetail and RecordListDetail through their own toString, so each row in the
        // list appears in the nested RecordListDetailBean form.
        return "AveragePointChoseStudentListBean{" +
                "RecordStatus=" + RecordStatus +
                ", RecordRemark='" + RecordRemark + '\'' +
                ", RecordDetail=" + RecordDetail +
                ", RecordListDetail=" + RecordListDetail +
                '}';
    }

    public static class RecordListDetailBean {

        private String XH;
        private String XM;
        /**
         * Stored as an int, so a fractional grade point cannot be held, and an unset value reads
         * as 0.
         */
        private int GradePoint;

        public String getXH() {
            return XH;
        }

        public void setXH(String XH) {
            this.XH = XH;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public int getGradePoint() {
            return GradePoint;
        }

        public void setGradePoint(int GradePoint) {
            this.GradePoint = GradePoint;
        }

        @Override
        public String toString() {
            // Quotes the two string fields and prints the grade point bare; a null string shows as
            // null inside the quotes.
            return "RecordListDetailBean{" +
                    "XH='" + XH + '\'' +
                    ", XM='" + XM + '\'' +
                    ", GradePoint=" + GradePoint +
                    '}';
        }
    }
}
