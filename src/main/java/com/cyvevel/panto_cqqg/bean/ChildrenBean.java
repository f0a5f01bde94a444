package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the patrol/evaluation check-item tree: a check item and its own children. flag is kept
 * on the client only (expanded or chosen, as the adapter showing it decides).
 */
public class ChildrenBean implements Serializable {
    private String ID;
    private String Name;
    private List<ChildrenBean> Children;
    private boolean flag;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public List<ChildrenBean> getChildren() {
        return Children;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
