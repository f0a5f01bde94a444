/*
 * Read-only holder for a roll-call unit and its expected and actual head counts. It is
 * Serializable, so it can be passed between screens.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 点名的一个单位: 自习的班级 (ClassID, ClassName) 或就寝的楼栋/宿舍 (ID, Name),
 * 应到 ShouldCount 人, 实到 ActualCount 人.
 */
public class AttendanceSelfStudyClassResult implements Serializable {

    private String ID;
    private String Name;
    private String ClassID;
    private String ClassName;
    /**
     * Both counts are ints, so unset values read as 0. Nothing here keeps ActualCount at or below
     * ShouldCount.
     */
    private int ShouldCount;
    private int ActualCount;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getClassID() {
        return ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getShouldCount() {
        return ShouldCount;
    }

    public int getActualCount() {
        return ActualCount;
    }
}
