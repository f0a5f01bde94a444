/*
 * Models a record detail as nested static classes. The outer bean holds a status, a remark, an
 * untyped list detail and a RecordDetailBean. That bean holds one ZhiBiaoEntityBean and a list of
 * StudentZhiBiaoDetailListBean, and each of those carries its own list of GCJGListBean. Data is
 * reached only downward through getters, and no method reads across levels or computes anything,
 * so callers must do any totals or lookups themselves. StudentZhiBiaoDetailListBean is the only
 * nested class that requires all its values at construction.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class HeaderTeacherDetailBean {
    private RecordDetailBean RecordDetail;
    /**
     * Typed as Object, so it accepts any value, and callers must check and cast it before using
     * what it holds.
     */
    private Object RecordListDetail;
    private String RecordRemark;
    /**
     * A plain int that defaults to 0; nothing here checks or interprets its value.
     */
    private int RecordStatus;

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

    public RecordDetailBean getRecordDetail() {
        return RecordDetail;
    }

    public void setRecordDetail(RecordDetailBean RecordDetail) {
        this.RecordDetail = RecordDetail;
    }

    /**
     * Static nested, so it can be created without an outer HeaderTeacherDetailBean instance.
     */
    public static class RecordDetailBean {
        private ZhiBiaoEntityBean ZhiBiaoEntity;
        private List<StudentZhiBiaoDetailListBean> StudentZhiBiaoDetailList;

        public ZhiBiaoEntityBean getZhiBiaoEntity() {
            return ZhiBiaoEntity;
        }

        public void setZhiBiaoEntity(ZhiBiaoEntityBean ZhiBiaoEntity) {
            this.ZhiBiaoEntity = ZhiBiaoEntity;
        }

        public List<StudentZhiBiaoDetailListBean> getStudentZhiBiaoDetailList() {
            return StudentZhiBiaoDetailList;
        }

        public void setStudentZhiBiaoDetailList(List<StudentZhiBiaoDetailListBean> StudentZhiBiaoDetailList) {
            this.StudentZhiBiaoDetailList = StudentZhiBiaoDetailList;
        }

        /**
         * Holds three name levels, a base ID and a remark as plain strings, with no links between
         * them.
         */
        public static class ZhiBiaoEntityBean {
            private String FirstName;
            private String NormBaseID;
            private String Remark;
            private String SecondName;
            private String ThirdName;

            public String getNormBaseID() {
                return NormBaseID;
            }

            public void setNormBaseID(String NormBaseID) {
                this.NormBaseID = NormBaseID;
            }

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

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * Declares no no-argument constructor, so every new instance needs all eight values from
         * the constructor below.
         */
        public static class StudentZhiBiaoDetailListBean {
            private List<GCJGListBean> GCJGList;
            private String XM;
            private String FirstCharacter;
            private String BaseID;
            private String ScoreID;
            /**
             * An int here, while GCJGListBean keeps its Score as a double, so this score holds
             * only whole numbers.
             */
            private int Score;
            private String ScoreName;
            /**
             * Spelled NormeBaseID, unlike the NormBaseID fields of the other nested classes; its
             * getter and setter follow this spelling.
             */
            private String NormeBaseID;

            /**
             * The parameters come in a different order from the field declarations, with the list
             * last. Callers must pass values in this order, for example ("A", "B", "id1", "s1", 5,
             * "good", "n1", list).
             */
            public StudentZhiBiaoDetailListBean(String XM, String firstCharacter, String baseID, String scoreID, int score, String scoreName, String normeBaseID, List<GCJGListBean> GCJGList) {
                // XM and GCJGList need this. because their parameters share the field names. The
                // other fields differ from their parameters only by letter case, so they are
                // assigned without it.
                this.XM = XM;
                FirstCharacter = firstCharacter;
                BaseID = baseID;
                ScoreID = scoreID;
                Score = score;
                ScoreName = scoreName;
                NormeBaseID = normeBaseID;
                // Stores the given list itself, not a copy, and accepts null.
                this.GCJGList = GCJGList;
            }

            public String getFirstCharacter() {
                return FirstCharacter;
            }

            public void setFirstCharacter(String firstCharacter) {
                FirstCharacter = firstCharacter;
            }

            public String getXM() {
                return XM;
            }

            public void setXM(String XM) {
                this.XM = XM;
            }

            public String getBaseID() {
                return BaseID;
            }

            public void setBaseID(String BaseID) {
                this.BaseID = BaseID;
            }

            public String getScoreID() {
                return ScoreID;
            }

            public void setScoreID(String ScoreID) {
                this.ScoreID = ScoreID;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getScoreName() {
                return ScoreName;
            }

            public void setScoreName(String ScoreName) {
                this.ScoreName = ScoreName;
            }

            public String getNormeBaseID() {
                return NormeBaseID;
            }

            public void setNormeBaseID(String NormeBaseID) {
                this.NormeBaseID = NormeBaseID;
            }

            public List<GCJGListBean> getGCJGList() {
                return GCJGList;
            }

            public void setGCJGList(List<GCJGListBean> GCJGList) {
                this.GCJGList = GCJGList;
            }

            /**
             * Holds one scoring line: two int counters, a base ID, a name and a double score, none
             * of them range-checked.
             */
            public static class GCJGListBean {
                private int CumulativeTimes;
                private int DeductType;
                private String NormBaseID;
                private String ReviewsBasisName;
                /**
                 * A double, so a value such as 0.5 is kept, which the int Score of the enclosing
                 * class cannot hold.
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
