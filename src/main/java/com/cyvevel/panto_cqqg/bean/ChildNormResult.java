/*
 * Read-only ID and name of one second-level check indicator.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 检查指标（二级）：Moral/SelectCheckItem 返回的一个指标
 */
public class ChildNormResult {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
