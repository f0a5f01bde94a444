/*
 * Read-only account lookup result that pairs a user ID and user name with the phone number on file
 * for that account.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 账号对应的用户及手机号 (User/GetPhone)
 */
public class UserPhoneEntity implements Serializable {
    private String Phone;
    private String UserID;
    private String UserName;

    public String getPhone() {
        return Phone;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }
}
