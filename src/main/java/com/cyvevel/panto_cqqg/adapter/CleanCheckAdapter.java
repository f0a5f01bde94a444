/*
 * Fills each item_clean_check row with a building's name, a label for the kind of check, and the
 * rooms to check against the rooms checked. For example, shouldCount 12 and actualCount 5 give
 * "应检查12室" and "已检查5室". The type passed to the constructor picks the label for every row.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CleanCheckBuildings;

import java.util.List;

public class CleanCheckAdapter extends PantoAdapter<CleanCheckBuildings> {
    private int mType;

    public CleanCheckAdapter(Context context, List<CleanCheckBuildings> datas, int type) {
        super(context, datas, R.layout.item_clean_check);
        this.mType = type;
    }

    @Override
    public void convert(PantoViewHolder holder, CleanCheckBuildings data) {
        holder.setTextForTextView(R.id.tv_more_class_name, data.getBuildingName());
        // Type 1 shows the hygiene-check label and type 2 shows the safety-check label.
        if (mType == 1) {
            holder.setTextForTextView(R.id.tv_really_num, "卫生检查");
        } else if (mType == 2) {
            holder.setTextForTextView(R.id.tv_really_num, "安全检查");
        }
        holder.setTextForTextView(R.id.tv_should_num, "应检查" + data.getShouldCount() + "室");
        holder.setTextForTextView(R.id.tv_num, "已检查" + data.getActualCount() + "室");
    }
}
