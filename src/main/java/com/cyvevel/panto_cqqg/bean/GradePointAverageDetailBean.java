/*
 * Wraps a response that carries one RecordDetailBean in RecordDetail, with RecordListDetail typed
 * Object and null in the sample. The detail record has the same fields as
 * GradePointAverageBean.RecordListDetailBean, but it is a separate class and, like its nested
 * FuJianListBean and this wrapper, does not implement Serializable. A record read here cannot be
 * stored in that bean's list, or passed through Java serialization, without first being copied
 * into the serializable types. Callers go from getRecordDetail to each field, and to getFuJianList
 * for the file entries.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class GradePointAverageDetailBean {

    /**
     * RecordStatus : 1
     * RecordRemark : null
     * RecordListDetail : null
     * RecordDetail : {"ID":"C82DE59A-4C65-4112-B151-BC4FCFCA8D89","DateTime":"2018/11/26 15:54:38","GradePointID":"B3E9E40D-2E13-49CD-ADB0-E32B4A08DB81","GradePointNameOne":"会","GradePointNameTwo":"思考","IsPraise":false,"PraiseCount":1,"CreateDate":"2018-11-26","Remark":"id null","FuJian":"sdfsdfewtwfdwfdw","FuJianList":[{"ID":"170635FF-0E8A-4142-9243-EBA8AC88C5AA","FileName":"你是猪吧1.jpg","Url":"dfgfewr21313.png/asdf/dfgdsfg23424e.png","Baser64Code":null}]}
     */
    private static final String TAG = GradePointAverageDetailBean.class.getSimpleName();
    /**
     * A primitive int that is 0 until set, so an unfilled wrapper reads as status 0.
     */
    private int RecordStatus;
    private String RecordRemark;
    /**
     * Typed Object and null in the sample; check its runtime type before casting.
     */
    private Object RecordListDetail;
    /**
     * Null until set, so check it before calling any getter on the detail.
     */
    private RecordDetailBean RecordDetail;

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

    public Object getRecordListDetail() {
        return RecordListDetail;
    }

    public void setRecordListDetail(Object RecordListDetail) {
        this.RecordListDetail = RecordListDetail;
    }

    /**
     * Returns the stored object itself, so setters called on the result change this wrapper.
     */
    public RecordDetailBean getRecordDetail() {
        return RecordDetail;
    }

    public void setRecordDetail(RecordDetailBean RecordDetail) {
        this.RecordDetail = RecordDetail;
    }

    /**
     * A single record whose fields match the list record in GradePointAverageBean, including the
     * praise flag, the count, the remark and the FuJian text.
     */
    public static class RecordDetailBean {
        /**
         * ID : C82DE59A-4C65-4112-B151-BC4FCFCA8D89
         * DateTime : 2018/11/26 15:54:38
         * XM :
         * GradePointID : B3E9E40D-2E13-49CD-ADB0-E32B4A08DB81
         * GradePointNameOne : 会
         * GradePointNameTwo : 思考
         * IsPraise : false
         * PraiseCount : 1
         * CreateDate : 2018-11-26
         * Remark : id null
         * FuJian : sdfsdfewtwfdwfdw
         * FuJianList : [{"ID":"170635FF-0E8A-4142-9243-EBA8AC88C5AA","FileName":"你是猪吧1.jpg","Url":"dfgfewr21313.png/asdf/dfgdsfg23424e.png","Baser64Code":null}]
         */

        private String ID;
        /**
         * DateTime keeps the server text unchanged. In the sample it carries a time of day while
         * CreateDate has only the day, so the two are not interchangeable as sort keys.
         */
        private String DateTime;
        private String XM;
        private String GradePointID;
        private String GradePointNameOne;
        private String GradePointNameTwo;
        /**
         * False until set; the getter isIsPraise repeats the Is prefix because the field itself is
         * named IsPraise.
         */
        private boolean IsPraise;
        /**
         * A primitive int that defaults to 0. It is not tied to IsPraise, as the sample shows a
         * count of 1 with IsPraise false.
         */
        private int PraiseCount;
        private String CreateDate;
        private String Remark;
        /**
         * A single text value stored apart from FuJianList; setting one does not update the other.
         */
        private String FuJian;
        /**
         * Elements are this class's own FuJianListBean, not the one nested in
         * GradePointAverageBean, so lists cannot be assigned across the two beans.
         */
        private List<FuJianListBean> FuJianList;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int PraiseCount) {
            this.PraiseCount = PraiseCount;
        }

        public String getGradePointID() {
            return GradePointID;
        }

        public void setGradePointID(String GradePointID) {
            this.GradePointID = GradePointID;
        }

        public String getDateTime() {
            return DateTime;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getFuJian() {
            return FuJian;
        }

        public void setFuJian(String FuJian) {
            this.FuJian = FuJian;
        }

        public String getGradePointNameOne() {
            return GradePointNameOne;
        }

        public void setGradePointNameOne(String GradePointNameOne) {
            this.GradePointNameOne = GradePointNameOne;
        }

        public String getGradePointNameTwo() {
            return GradePointNameTwo;
        }

        public void setGradePointNameTwo(String GradePointNameTwo) {
            this.GradePointNameTwo = GradePointNameTwo;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean IsPraise) {
            this.IsPraise = IsPraise;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        /**
         * Returns the live list or null, so check for null before looping.
         */
        public List<FuJianListBean> getFuJianList() {
            return FuJianList;
        }

        public void setFuJianList(List<FuJianListBean> fuJianList) {
            FuJianList = fuJianList;
        }

        /**
         * A file entry with ID, FileName and Url as text and Baser64Code as Object, which is null
         * in the sample; it does not implement Serializable.
         */
        public static class FuJianListBean {
            /**
             * ID : 170635FF-0E8A-4142-9243-EBA8AC88C5AA
             * FileName : 你是猪吧1.jpg
             * Url : dfgfewr21313.png/asdf/dfgdsfg23424e.png
             * Baser64Code : null
             */

            private String ID;
            private String FileName;
            /**
             * Url is stored exactly as received; nothing here checks or completes it.
             */
            private String Url;
            /**
             * Typed Object, so the value can be of any type, and a caller must check it before
             * casting.
             */
            private Object Baser64Code;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public Object getBaser64Code() {
                return Baser64Code;
            }

            public void setBaser64Code(Object Baser64Code) {
                this.Baser64Code = Baser64Code;
            }
        }
    }


}
