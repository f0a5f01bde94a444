/*
 * Serializable semester entry with an id, a name and a selection flag. isSelect starts false, and
 * nothing here clears other entries when one is selected, so single selection is up to callers.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class SemesterListBean implements Serializable {

    private String SemesterID;
    private String XqName;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(String SemesterID) {
        this.SemesterID = SemesterID;
    }

    public String getXqName() {
        return XqName;
    }

    public void setXqName(String XqName) {
        this.XqName = XqName;
    }
}
