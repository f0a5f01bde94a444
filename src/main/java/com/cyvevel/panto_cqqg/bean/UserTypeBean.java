/*
 * Wraps the result of an activation code check: a status code, a remark, an untyped detail and a
 * list of role records. The nested RecordListDetailBean describes one role with its ID, name,
 * order number, system and custom flags and a remark. In the sample, the top-level remark repeats
 * the role name and the detail is null.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 激活码返回实体
 */

public class UserTypeBean {

    /**
     * RecordStatus : 1
     * RecordRemark : 辅导员
     * RecordDetail : null
     * RecordListDetail : [{"RoleID":"c8035d97-1e60-4185-95b3-0d742d3ef657","RoleName":"辅导员","OrderNo":11,"IsSystem":true,"IsCustom":false,"Remark":"辅导员"}]
     */

    private int RecordStatus;
    private String RecordRemark;
    /**
     * Typed as Object; the sample value is null, so any use needs a null check and a cast to
     * whatever shape is expected.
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
     * Being a static nested class, it can be created without an enclosing UserTypeBean instance,
     * which a list of role records requires.
     */
    public static class RecordListDetailBean {
        /**
         * RoleID : c8035d97-1e60-4185-95b3-0d742d3ef657
         * RoleName : 辅导员
         * OrderNo : 11
         * IsSystem : true
         * IsCustom : false
         * Remark : 辅导员
         */

        private String RoleID;
        private String RoleName;
        /**
         * Primitive int, so it reads 0 when unset; the sample has 11.
         */
        private int OrderNo;
        private boolean IsSystem;
        private boolean IsCustom;
        private String Remark;

        public String getRoleID() {
            return RoleID;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        /**
         * The boolean getters are named isIsSystem and isIsCustom because the bean is-prefix is
         * added to fields that already start with Is; renaming them changes the property names
         * that bean tools derive.
         */
        public boolean isIsSystem() {
            return IsSystem;
        }

        public void setIsSystem(boolean IsSystem) {
            this.IsSystem = IsSystem;
        }

        public boolean isIsCustom() {
            return IsCustom;
        }

        public void setIsCustom(boolean IsCustom) {
            this.IsCustom = IsCustom;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
