/*
 * Request body for changing the phone number: it is write-only and carries the user ID and the new
 * number.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 修改手机号 (user/ChangePhoneNum)
 */
public class EditPhoneBean {
    private String UserID;
    private String PhoneNum;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }
}
