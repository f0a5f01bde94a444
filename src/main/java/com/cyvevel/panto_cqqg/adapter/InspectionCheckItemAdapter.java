/*
 * Lists inspection check items in a plain BaseAdapter, reusing the item_check_item row. The list
 * arrives only through upDatas, which swaps the reference and refreshes. Until then getCount is
 * zero, so the list view asks for no rows. Each row shows the item name and draws its selected
 * state from isSelected.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.InspectionBean;

import java.util.List;

/**
 * 纪律巡查检查项: the items of the category chosen above the grid; a chosen item is yellow like
 * its category. upDatas gives the items to show; the screen flips an item's selection itself.
 */
public class InspectionCheckItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectionBean> mDatas;

    /**
     * Only the context is set here, so the list stays empty until upDatas is called.
     */
    public InspectionCheckItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Takes the caller's list by reference. Later changes to its items, such as flipping a
     * selection, show only after another upDatas or a notifyDataSetChanged.
     */
    public void upDatas(List<InspectionBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public InspectionBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever upDatas swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is kept as it is, so text, background and colour are all set again below
        // for every item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_item, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_check_item_name);
        InspectionBean item = getItem(position);
        tvName.setText(item.getName());
        // Both branches set background and text colour, so a recycled row never keeps the look of
        // the item it showed before.
        if (item.isSelected()) {
            tvName.setBackgroundResource(R.drawable.bt_yellow_selector);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_new_text_gray_shap);
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }
}
