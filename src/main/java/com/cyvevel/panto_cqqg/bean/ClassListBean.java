/*
 * Holds a teaching class's ZuheID and name, plus a selection flag, and is Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class ClassListBean implements Serializable {
    private String ZuheID;
    private String TeachingClassName;
    /**
     * A boolean that defaults to false. Its accessor pair is isSelect and setSelect, not the field
     * name with a get prefix.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getZuheID() {
        return ZuheID;
    }

    public void setZuheID(String zuheID) {
        ZuheID = zuheID;
    }

    public String getTeachingClassName() {
        return TeachingClassName;
    }

    public void setTeachingClassName(String teachingClassName) {
        TeachingClassName = teachingClassName;
    }
}
