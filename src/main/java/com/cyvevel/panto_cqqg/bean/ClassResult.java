package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A class, the leaf of the class picker tree. select is kept on the client only.
 */
public class ClassResult implements Serializable {
    private String Id;
    private String Name;
    private boolean select;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
