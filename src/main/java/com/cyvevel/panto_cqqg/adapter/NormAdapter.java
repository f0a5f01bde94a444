/*
 * Plugs NormResult categories and their ChildNormResult items into MoralGroupAdapter, naming both
 * through getName. showSelect is not overridden, so the base hides every child's mark.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.bean.ChildNormResult;
import com.cyvevel.panto_cqqg.bean.NormResult;

import java.util.List;

/**
 * 检查指标：分类为组，指标为子项，点子项即选中
 */
public class NormAdapter extends MoralGroupAdapter<NormResult, ChildNormResult> {

    public NormAdapter(Context context, List<NormResult> groups) {
        super(context, groups);
    }

    @Override
    List<ChildNormResult> children(NormResult group) {
        // The group's own children list is returned each time, so changes to it appear on the next
        // refresh. A null list counts as empty in getChildrenCount.
        return group.getChildren();
    }

    @Override
    String groupName(NormResult group) {
        return group.getName();
    }

    @Override
    String childName(ChildNormResult child) {
        return child.getName();
    }
}
