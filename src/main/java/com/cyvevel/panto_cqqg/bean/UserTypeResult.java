/*
 * Holds a single user type value as text, set and read with no checks.
 */
package com.cyvevel.panto_cqqg.bean;

public class UserTypeResult {
    private String UserType;

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
