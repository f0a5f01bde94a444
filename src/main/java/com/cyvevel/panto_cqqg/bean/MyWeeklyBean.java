/*
 * Serializable holder of five String fields; each setter stores its argument as given and each
 * getter returns it, so any field never set reads as null.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class MyWeeklyBean implements Serializable {

    /**
     * Status is kept as free text, not a number or enum, so callers compare it as a String.
     */
    private String Status;
    private String EnterpriseName;
    private String ClassName;
    private String AvatarUrl;
    private String StudentName;

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
