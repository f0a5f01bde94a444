package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 寝室纪律巡查的类型
 */
public class TypesBean implements Serializable {

    /**
     * ID : 类型ID
     * Name : 类型名称
     */
    private String ID;

    public String getID() {
        return ID;
    }
}
