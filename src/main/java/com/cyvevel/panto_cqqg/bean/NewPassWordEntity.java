package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 重设密码所需: the user, the SMS code typed and the key of the SMS code, handed from
 * ModifyPassWordActivity to NewPassWordActivity.
 */
public class NewPassWordEntity implements Serializable {
    private String UserID;
    private String Code;
    private String SmsCode;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }
}
