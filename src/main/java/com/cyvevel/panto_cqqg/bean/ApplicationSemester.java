package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A semester in the score queries' pickers. IsCurrent is 1 for the semester in progress.
 */
public class ApplicationSemester implements Serializable {
    private String ID;
    private String Name;
    private int IsCurrent;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public int getIsCurrent() {
        return IsCurrent;
    }
}
