/*
 * Holds a list of rooms, typed as AttendanceSelfStudyClassResult, and a list of floors. Each list
 * has a getter and setter that return or replace the stored list reference.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class BedTimeDormitoryTest {

    private List<AttendanceSelfStudyClassResult> Rooms;
    private List<FloorsBean> Floors;

    public List<AttendanceSelfStudyClassResult> getRooms() {
        return Rooms;
    }

    public void setRooms(List<AttendanceSelfStudyClassResult> rooms) {
        Rooms = rooms;
    }

    public List<FloorsBean> getFloors() {
        return Floors;
    }

    public void setFloors(List<FloorsBean> floors) {
        Floors = floors;
    }
}
