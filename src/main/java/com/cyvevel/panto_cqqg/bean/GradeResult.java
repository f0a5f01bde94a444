package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A grade in the class picker tree, holding its classes. select is kept on the client only.
 */
public class GradeResult implements Serializable {
    private String Id;
    private String Name;
    private List<ClassResult> Children;
    private boolean select;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public List<ClassResult> getChildren() {
        return Children;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
