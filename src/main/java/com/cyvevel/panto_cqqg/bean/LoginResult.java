/*
 * Holds the fields of a login reply: user ID, user name, school ID and class name strings, a
 * single role, a role list and two weak-password booleans.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class LoginResult implements Serializable {
    private String ClassName;
    private boolean IsWeakPassword;
    private int Role;
    /**
     * Role and Roles are set independently, so nothing keeps the single role in step with the
     * list.
     */
    private List<Integer> Roles;
    private String SchoolID;
    private String UserID;
    private String UserName;
    /**
     * A boolean despite the Text in its name; it is read through isWeakPasswordText and is false
     * until set.
     */
    private boolean WeakPasswordText;

    public String getUserID() {
        return this.UserID;
    }

    public void setUserID(String userID) {
        this.UserID = userID;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getSchoolID() {
        return this.SchoolID;
    }

    public void setSchoolID(String schoolID) {
        this.SchoolID = schoolID;
    }

    public int getRole() {
        return this.Role;
    }

    public void setRole(int role) {
        this.Role = role;
    }

    public String getClassName() {
        return this.ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }

    public List<Integer> getRoles() {
        return this.Roles;
    }

    public void setRoles(List<Integer> roles) {
        this.Roles = roles;
    }

    /**
     * Reads IsWeakPassword. The accessor pair drops the Is prefix, so the methods are named
     * isWeakPassword and setWeakPassword.
     */
    public boolean isWeakPassword() {
        return this.IsWeakPassword;
    }

    public void setWeakPassword(boolean weakPassword) {
        this.IsWeakPassword = weakPassword;
    }

    public boolean isWeakPasswordText() {
        return this.WeakPasswordText;
    }

    public void setWeakPasswordText(boolean weakPasswordText) {
        this.WeakPasswordText = weakPasswordText;
    }
}
