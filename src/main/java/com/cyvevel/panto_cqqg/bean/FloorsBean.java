/*
 * A floor option for the dormitory building filter, with an ID and a display name.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 楼层 (宿舍楼的楼层筛选项)
 */
public class FloorsBean implements Serializable {

    /**
     * ID : 楼层ID
     * Name : 1楼
     */
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    /** 楼层选择器显示的文字 */
    @Override
    public String toString() {
        // A picker that shows toString therefore prints the floor name, and prints null if Name
        // was never filled.
        return Name;
    }
}
