/*
 * An ID-and-name pair, used both for honour titles and for discipline items.
 */
package com.cyvevel.panto_cqqg.bean;

/**
 * 评优称号或处分项（Moral/SelectTitle）
 */
public class ClassTitleResult {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
