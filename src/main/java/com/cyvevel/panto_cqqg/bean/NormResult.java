/*
 * A top-level category of check indicators, holding its name and the indicators under it.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 检查指标分类（一级），Children 为其下的指标
 */
public class NormResult {

    private String Name;
    private List<ChildNormResult> Children;

    public String getName() {
        return Name;
    }

    public List<ChildNormResult> getChildren() {
        return Children;
    }
}
