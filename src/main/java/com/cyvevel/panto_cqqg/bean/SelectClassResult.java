package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A college in the class picker tree (Moral/SelectClass): college, its grades, their classes.
 * select is kept on the client only.
 */
public class SelectClassResult implements Serializable {
    private String Id;
    private String Name;
    private List<GradeResult> Children;
    private boolean select;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<GradeResult> getChildren() {
        return Children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
