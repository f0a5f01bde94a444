/*
 * Holds one dorm building's floors and rooms as two separate lists. A RoomsBean gives a room's ID,
 * name, check state text and score.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宿舍楼的楼层与寝室 (DormCheck/Dorms)
 */
public class CheckDormsBean implements Serializable {

    private List<FloorsBean> Floors;
    private List<RoomsBean> Rooms;

    public List<FloorsBean> getFloors() {
        return Floors;
    }

    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    public static class RoomsBean implements Serializable {
        /**
         * ID : 寝室ID
         * Name : 101室
         * State : 已检查 / 暂未检查
         * Score : 得分, 未检查时为 null
         */
        private String ID;
        private String Name;
        private String State;
        /**
         * Integer rather than int, so an unchecked room keeps null here instead of 0. Check for
         * null before unboxing it.
         */
        private Integer Score;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getState() {
            return State;
        }

        public Integer getScore() {
            return Score;
        }
    }
}
