package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 班主任测评: the indicators of a class (EvaluationService/GetZhiBiaoListByBH). Same envelope as
 * the other evaluation beans; the rows are in RecordListDetail.
 */
public class HeaderTeacherEvaluateBean {

    private int RecordStatus;
    private String RecordRemark;
    private List<RecordListDetailBean> RecordListDetail;

    public int getRecordStatus() {
        return RecordStatus;
    }

    public String getRecordRemark() {
        return RecordRemark;
    }

    public List<RecordListDetailBean> getRecordListDetail() {
        return RecordListDetail;
    }

    /**
     * One indicator: up to three name levels, the grading standard (Remark, with <br/> breaks)
     * and its NormBaseID. flag is set on the phone only: the row has been opened.
     */
    public static class RecordListDetailBean {
        private String NormBaseID;
        private String FirstName;
        private String SecondName;
        private String ThirdName;
        private String Remark;
        private boolean flag;

        public String getNormBaseID() {
            return NormBaseID;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getSecondName() {
            return SecondName;
        }

        public String getThirdName() {
            return ThirdName;
        }

        public String getRemark() {
            return Remark;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
