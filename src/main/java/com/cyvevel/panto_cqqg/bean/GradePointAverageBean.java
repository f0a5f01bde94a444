/*
 * Wraps a response whose RecordListDetail holds RecordListDetailBean records, each with names, a
 * praise flag and count, remark text and a FuJianList of file entries; RecordDetail is typed
 * Object and null in the sample. The outer class and both nested classes implement Serializable,
 * so a whole response can go through Java serialization only if every field's runtime value is
 * serializable too, including whatever the Object-typed RecordDetail holds.
 * GradePointAverageDetailBean models the single-record form with separate nested classes, so data
 * moves between the two beans only by copying fields.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class GradePointAverageBean implements Serializable {

    private static final String TAG = GradePointAverageBean.class.getSimpleName();
    /**
     * RecordStatus : 1
     * RecordRemark : null
     * RecordDetail : null
     * RecordListDetail : [{"ID":"C82DE59A-4C65-4112-B151-BC4FCFCA8D89","DateTime":"2018/11/26 15:54:38","GradePointID":"B3E9E40D-2E13-49CD-ADB0-E32B4A08DB81","GradePointNameOne":"会","GradePointNameTwo":"思考","IsPraise":false,"PraiseCount":1}]
     */

    private int RecordStatus;
    private String RecordRemark;
    /**
     * Typed Object; serializing this bean throws NotSerializableException if it holds an object
     * that is not Serializable.
     */
    private Object RecordDetail;
    /**
     * Null until set; the sample carries one record.
     */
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
     * Implements Serializable itself, so one record can be passed through Java serialization
     * without the wrapper, provided its FuJianList contents are serializable too.
     */
    public static class RecordListDetailBean implements Serializable {
        /**
         * ID : C82DE59A-4C65-4112-B151-BC4FCFCA8D89
         * DateTime : 2018/11/26 15:54:38
         * XM :
         * GradePointID : B3E9E40D-2E13-49CD-ADB0-E32B4A08DB81
         * GradePointNameOne : 会
         * GradePointNameTwo : 思考
         * IsPraise : false
         * PraiseCount : 1
         * Remark:备注
         * FuJian:文件
         * CreateDate: "2018-11-14 12:35:05.797"
         * FuJianList
         */

        private String ID;
        private String DateTime;
        private String XM;
        private String GradePointID;
        private String GradePointNameOne;
        private String GradePointNameTwo;
        /**
         * A primitive boolean that is false until set; it is read through isIsPraise, whose
         * doubled prefix comes from the field name IsPraise.
         */
        private boolean IsPraise;
        /**
         * Stored independently of IsPraise: the sample has PraiseCount 1 with IsPraise false, so
         * neither value is derived from the other here.
         */
        private int PraiseCount;
        private String Remark;
        /**
         * FuJian is a single text value held next to FuJianList, and nothing here keeps the two in
         * step.
         */
        private String FuJian;
        /**
         * DateTime and CreateDate are both kept as text, and the sample uses different separators
         * and precision for them, so one parse pattern will not fit both.
         */
        private String CreateDate;
        /**
         * A list of file entries that is null until set, so check it before looping.
         */
        private List<FuJianListBean> FuJianList;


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

        public void setFuJian(String fuJian) {
            FuJian = fuJian;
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
         * Returns the live list, so edits made through it change this record; it is null when
         * never set.
         */
        public List<FuJianListBean> getFuJianList() {
            return FuJianList;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setFuJianList(List<FuJianListBean> fuJianList) {
            FuJianList = fuJianList;
        }

        /**
         * One file entry with ID, FileName, Url and Baser64Code. It implements Serializable so
         * that a serialized record can include its list.
         */
        public static class FuJianListBean implements Serializable {
            private String ID;
            private String FileName;

            private String Url;
            /**
             * Typed Object, so serialization succeeds only if the value stored here is itself
             * serializable.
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

            public void setFileName(String fileName) {
                FileName = fileName;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public Object getBaser64Code() {
                return Baser64Code;
            }

            public void setBaser64Code(Object baser64Code) {
                Baser64Code = baser64Code;
            }
        }

    }


}
