package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宿舍选择 (DormCheck/SelectDrom): 楼栋 -> 楼层 -> 寝室, 每一级的 Children 是下一级
 */
public class DormRoomBean implements Serializable {

    /**
     * ID : 楼栋/楼层/寝室ID
     * Name : 3栋 / 2楼 / 201
     * Children : 下一级
     */
    private String ID;
    private String Name;
    private List<DormRoomBean> Children;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public List<DormRoomBean> getChildren() {
        return Children;
    }

    /** 选择器显示的文字 */
    @Override
    public String toString() {
        return Name;
    }
}
