package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A check item of an evaluation group (CoursesIndexResult.Items). flag marks it chosen, on the
 * client only.
 */
public class IndexResult implements Serializable {
    private String ID;
    private String Name;
    private boolean flag;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
