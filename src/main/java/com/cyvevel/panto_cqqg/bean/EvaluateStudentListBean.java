/*
 * Wraps a response whose single RecordDetail object nests two scored lists, zplist and hplist, and
 * each of their entries carries its own GCJGList of sub-scores; RecordListDetail is typed Object
 * and is null in the sample. A score is read by going from getRecordDetail to getZplist or
 * getHplist, then to each entry's getScore and getGCJGList. The two branches use separate but
 * identically shaped classes, ZplistBean with GCJGListBean and HplistBean with GCJGListBeanX, so
 * code that treats both lists alike needs two loops or a copy between types. None of the classes
 * here implement Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class EvaluateStudentListBean {

    /**
     * RecordStatus : 1
     * RecordRemark : null
     * RecordListDetail : null
     * RecordDetail : {"hpxh":"47","zpxh":"46","hpxm":"教研组1","zpxm":null,"zplist":[{"Score":100,"ZhiBiaoStatus":"1","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]},{"Score":100,"ZhiBiaoStatus":"1","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]}],"hplist":[{"Score":200,"ZhiBiaoStatus":"2","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]},{"Score":100,"ZhiBiaoStatus":"1","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]},{"Score":null,"ZhiBiaoStatus":"2","GCJGList":[{"Score":50,"ReviewsBasisName":"34","DeductType":0,"CumulativeTimes":0}]}]}
     */

    private int RecordStatus;
    /**
     * RecordRemark is null in the sample; it is plain text with no default.
     */
    private String RecordRemark;
    /**
     * Typed Object, so it accepts any value; callers must test its type before casting, and it is
     * null in the sample.
     */
    private Object RecordListDetail;
    /**
     * Null until set, so a caller must check it before reaching zplist or hplist, or the call
     * throws NullPointerException.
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
     * Returns the stored object itself, not a copy, so setter calls on the result change this
     * bean.
     */
    public RecordDetailBean getRecordDetail() {
        return RecordDetail;
    }

    public void setRecordDetail(RecordDetailBean RecordDetail) {
        this.RecordDetail = RecordDetail;
    }

    /**
     * Holds two parallel groups: hpxh, hpxm and hplist, and zpxh, zpxm and zplist. The sample has
     * three hplist entries and two zplist entries, so the two lists need not match in length.
     */
    public static class RecordDetailBean {
        /**
         * hpxh : 47
         * zpxh : 46
         * hpxm : 教研组1
         * zpxm : null
         * zplist : [{"Score":100,"ZhiBiaoStatus":"1","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]},{"Score":100,"ZhiBiaoStatus":"1","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]}]
         * hplist : [{"Score":200,"ZhiBiaoStatus":"2","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]},{"Score":100,"ZhiBiaoStatus":"1","GCJGList":[{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]},{"Score":null,"ZhiBiaoStatus":"2","GCJGList":[{"Score":50,"ReviewsBasisName":"34","DeductType":0,"CumulativeTimes":0}]}]
         */

        private String hpxh;
        /**
         * zpxh, like hpxh, holds numeric-looking text such as 46 and 47 in the sample. Compared as
         * strings, 100 sorts before 47, so parse the values first if numeric order matters.
         */
        private String zpxh;
        private String hpxm;
        /**
         * Typed Object, unlike hpxm, and null in the sample; String.valueOf on a null value yields
         * the text null, so check for null before showing it.
         */
        private Object zpxm;
        /**
         * Elements are ZplistBean; the list is null when never set, so check it before looping.
         */
        private List<ZplistBean> zplist;
        /**
         * Elements are HplistBean, not ZplistBean, even though both have the same fields, so a
         * single typed list cannot hold entries of both kinds.
         */
        private List<HplistBean> hplist;

        public String getHpxh() {
            return hpxh;
        }

        public void setHpxh(String hpxh) {
            this.hpxh = hpxh;
        }

        public String getZpxh() {
            return zpxh;
        }

        public void setZpxh(String zpxh) {
            this.zpxh = zpxh;
        }

        public String getHpxm() {
            return hpxm;
        }

        public void setHpxm(String hpxm) {
            this.hpxm = hpxm;
        }

        public Object getZpxm() {
            return zpxm;
        }

        public void setZpxm(Object zpxm) {
            this.zpxm = zpxm;
        }

        /**
         * Returns the live list, so adding or removing entries through the result changes this
         * bean.
         */
        public List<ZplistBean> getZplist() {
            return zplist;
        }

        public void setZplist(List<ZplistBean> zplist) {
            this.zplist = zplist;
        }

        public List<HplistBean> getHplist() {
            return hplist;
        }

        public void setHplist(List<HplistBean> hplist) {
            this.hplist = hplist;
        }

        /**
         * One entry of zplist: seven text fields, all empty in the sample, a double Score, a text
         * ZhiBiaoStatus and a nested GCJGList.
         */
        public static class ZplistBean {
            /**
             * FirstName :
             * SecondName :
             * ThirdName :
             * NormBaseID :
             * Remark :
             * ScoreID :
             * ScoreName :
             * Score : 100.0
             * ZhiBiaoStatus : 1
             * GCJGList : [{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]
             */

            private String FirstName;
            private String SecondName;
            private String ThirdName;
            private String NormBaseID;
            private String Remark;
            private String ScoreID;
            private String ScoreName;
            /**
             * A primitive double, so it reads 0.0 until set and cannot be null; the sample's
             * integer 100 appears here as 100.0.
             */
            private double Score;
            /**
             * Held as text, so the sample value 1 must be compared with equals against the string
             * "1", not with ==, which compares references.
             */
            private String ZhiBiaoStatus;
            /**
             * Sub-scores for this entry as GCJGListBean items; the sample has one item per entry,
             * but nothing here limits the count.
             */
            private List<GCJGListBean> GCJGList;

            public String getFirstName() {
                return FirstName;
            }

            public void setFirstName(String FirstName) {
                this.FirstName = FirstName;
            }

            public String getSecondName() {
                return SecondName;
            }

            public void setSecondName(String SecondName) {
                this.SecondName = SecondName;
            }

            public String getThirdName() {
                return ThirdName;
            }

            public void setThirdName(String ThirdName) {
                this.ThirdName = ThirdName;
            }

            public String getNormBaseID() {
                return NormBaseID;
            }

            public void setNormBaseID(String NormBaseID) {
                this.NormBaseID = NormBaseID;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getScoreID() {
                return ScoreID;
            }

            public void setScoreID(String ScoreID) {
                this.ScoreID = ScoreID;
            }

            public String getScoreName() {
                return ScoreName;
            }

            public void setScoreName(String ScoreName) {
                this.ScoreName = ScoreName;
            }

            /**
             * Returns the stored score unchanged, and nothing here adds up the GCJGList scores; in
             * the sample, an entry's Score and its single sub-score are both 100.
             */
            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public String getZhiBiaoStatus() {
                return ZhiBiaoStatus;
            }

            public void setZhiBiaoStatus(String ZhiBiaoStatus) {
                this.ZhiBiaoStatus = ZhiBiaoStatus;
            }

            public List<GCJGListBean> getGCJGList() {
                return GCJGList;
            }

            public void setGCJGList(List<GCJGListBean> GCJGList) {
                this.GCJGList = GCJGList;
            }

            /**
             * One sub-score record with a name, two int counters and a double Score. The same
             * shape appears as GCJGListBeanX under HplistBean, but the two classes are not
             * interchangeable.
             */
            public static class GCJGListBean {
                /**
                 * NormBaseID :
                 * ReviewsBasisName : 习惯1
                 * DeductType : 0
                 * CumulativeTimes : 0
                 * Score : 100.0
                 */

                private String NormBaseID;
                private String ReviewsBasisName;
                /**
                 * DeductType is 0 in every sample item, and unset instances also read 0, so the
                 * two cases cannot be told apart.
                 */
                private int DeductType;
                /**
                 * CumulativeTimes defaults to 0, matching every sample item.
                 */
                private int CumulativeTimes;
                /**
                 * A double, so the sample's 100 and 50 become 100.0 and 50.0.
                 */
                private double Score;

                public String getNormBaseID() {
                    return NormBaseID;
                }

                public void setNormBaseID(String NormBaseID) {
                    this.NormBaseID = NormBaseID;
                }

                public String getReviewsBasisName() {
                    return ReviewsBasisName;
                }

                public void setReviewsBasisName(String ReviewsBasisName) {
                    this.ReviewsBasisName = ReviewsBasisName;
                }

                public int getDeductType() {
                    return DeductType;
                }

                public void setDeductType(int DeductType) {
                    this.DeductType = DeductType;
                }

                public int getCumulativeTimes() {
                    return CumulativeTimes;
                }

                public void setCumulativeTimes(int CumulativeTimes) {
                    this.CumulativeTimes = CumulativeTimes;
                }

                public double getScore() {
                    return Score;
                }

                public void setScore(double Score) {
                    this.Score = Score;
                }
            }
        }

        /**
         * One entry of hplist, with the same fields as ZplistBean but its own sub-score type,
         * GCJGListBeanX.
         */
        public static class HplistBean {
            /**
             * FirstName :
             * SecondName :
             * ThirdName :
             * NormBaseID :
             * Remark :
             * ScoreID :
             * ScoreName :
             * Score : 200.0
             * ZhiBiaoStatus : 2
             * GCJGList : [{"Score":100,"ReviewsBasisName":"习惯1","DeductType":0,"CumulativeTimes":0}]
             */

            private String FirstName;
            private String SecondName;
            private String ThirdName;
            private String NormBaseID;
            private String Remark;
            private String ScoreID;
            private String ScoreName;
            /**
             * A primitive double. The sample's third hplist entry has a null Score, which this
             * field cannot hold, so such an entry reads as 0.0 here just like a real zero. The
             * first entry shows Score 200 beside a single sub-score of 100, so Score does not have
             * to equal the sum of its GCJGList scores.
             */
            private double Score;
            /**
             * Text, with sample values 2 and 1; compare it with equals rather than ==.
             */
            private String ZhiBiaoStatus;
            /**
             * Holds GCJGListBeanX items, so a GCJGListBean taken from zplist cannot be added here
             * without copying its five fields.
             */
            private List<GCJGListBeanX> GCJGList;

            public String getFirstName() {
                return FirstName;
            }

            public void setFirstName(String FirstName) {
                this.FirstName = FirstName;
            }

            public String getSecondName() {
                return SecondName;
            }

            public void setSecondName(String SecondName) {
                this.SecondName = SecondName;
            }

            public String getThirdName() {
                return ThirdName;
            }

            public void setThirdName(String ThirdName) {
                this.ThirdName = ThirdName;
            }

            public String getNormBaseID() {
                return NormBaseID;
            }

            public void setNormBaseID(String NormBaseID) {
                this.NormBaseID = NormBaseID;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public String getScoreID() {
                return ScoreID;
            }

            public void setScoreID(String ScoreID) {
                this.ScoreID = ScoreID;
            }

            public String getScoreName() {
                return ScoreName;
            }

            public void setScoreName(String ScoreName) {
                this.ScoreName = ScoreName;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public String getZhiBiaoStatus() {
                return ZhiBiaoStatus;
            }

            public void setZhiBiaoStatus(String ZhiBiaoStatus) {
                this.ZhiBiaoStatus = ZhiBiaoStatus;
            }

            /**
             * Returns the live list, so callers that edit it change this bean.
             */
            public List<GCJGListBeanX> getGCJGList() {
                return GCJGList;
            }

            public void setGCJGList(List<GCJGListBeanX> GCJGList) {
                this.GCJGList = GCJGList;
            }

            /**
             * A field-for-field twin of GCJGListBean with the same defaults: its text fields are
             * null and its numbers read 0 until set.
             */
            public static class GCJGListBeanX {
                /**
                 * NormBaseID :
                 * ReviewsBasisName : 习惯1
                 * DeductType : 0
                 * CumulativeTimes : 0
                 * Score : 100.0
                 */

                private String NormBaseID;
                private String ReviewsBasisName;
                private int DeductType;
                private int CumulativeTimes;
                /**
                 * A double; the third hplist sample item carries 50 here, which is read back as
                 * 50.0.
                 */
                private double Score;

                public String getNormBaseID() {
                    return NormBaseID;
                }

                public void setNormBaseID(String NormBaseID) {
                    this.NormBaseID = NormBaseID;
                }

                public String getReviewsBasisName() {
                    return ReviewsBasisName;
                }

                public void setReviewsBasisName(String ReviewsBasisName) {
                    this.ReviewsBasisName = ReviewsBasisName;
                }

                public int getDeductType() {
                    return DeductType;
                }

                public void setDeductType(int DeductType) {
                    this.DeductType = DeductType;
                }

                public int getCumulativeTimes() {
                    return CumulativeTimes;
                }

                public void setCumulativeTimes(int CumulativeTimes) {
                    this.CumulativeTimes = CumulativeTimes;
                }

                public double getScore() {
                    return Score;
                }

                public void setScore(double Score) {
                    this.Score = Score;
                }
            }
        }
    }
}
