package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A department, specialty or class in the patrol, evaluation and roll-call lists. Achieve of Total
 * is how many were patrolled or evaluated; AttenCount of ShouldCount the students present.
 */
public class SpecialBean implements Serializable {
    private String ID;
    private String Name;
    private String Teacher;
    private int Achieve;
    private int Total;
    private int AttenCount;
    private int ShouldCount;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getTeacher() {
        return Teacher;
    }

    public int getAchieve() {
        return Achieve;
    }

    public int getTotal() {
        return Total;
    }

    public int getAttenCount() {
        return AttenCount;
    }

    public int getShouldCount() {
        return ShouldCount;
    }
}
