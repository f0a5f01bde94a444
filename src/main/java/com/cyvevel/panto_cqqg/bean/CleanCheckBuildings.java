/*
 * Holds a building's ID and name with a should count and an actual count, and is Serializable.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class CleanCheckBuildings implements Serializable {

    private String ID;
    private String Name;
    private int ShouldCount;
    private int ActualCount;

    /**
     * Reads the field ID, but the accessor pair is named BuildingID, and likewise Name is reached
     * through BuildingName. Field-based and getter-based mappings therefore see different property
     * names.
     */
    public String getBuildingID() {
        return ID;
    }

    public void setBuildingID(String BuildingID) {
        this.ID = BuildingID;
    }

    public String getBuildingName() {
        return Name;
    }

    public void setBuildingName(String BuildingName) {
        this.Name = BuildingName;
    }

    public int getShouldCount() {
        return ShouldCount;
    }

    public void setShouldCount(int ShouldCount) {
        this.ShouldCount = ShouldCount;
    }

    public int getActualCount() {
        return ActualCount;
    }

    public void setActualCount(int ActualCount) {
        this.ActualCount = ActualCount;
    }
}
