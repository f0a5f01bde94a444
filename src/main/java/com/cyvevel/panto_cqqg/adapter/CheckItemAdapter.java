package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.CheckItemBean;

import java.util.List;

/**
 * 检查条目: the items of one check category, each with its score. A chosen item is blue among the
 * bonus items (itemType 1) and yellow among the deductions (itemType 2). upDatas gives the items
 * to show; the screen flips an item's selection itself.
 */
public class CheckItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<CheckItemBean> mDatas;
    private int mItemType;

    public void upDatas(Context context, List<CheckItemBean> datas, int itemType) {
        mContext = context;
        mDatas = datas;
        mItemType = itemType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CheckItemBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_item, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_check_item_name);
        CheckItemBean item = getItem(position);
        int score = item.getScore();
        tvName.setText(item.getName() + " " + (score > 0 ? "+" + score : "" + score));
        if (item.isSelected()) {
            tvName.setBackgroundResource(mItemType == 2 ? R.drawable.bt_yellow_selector : R.drawable.bt_blue_selector);
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundResource(R.drawable.bg_new_text_gray_shap);
            tvName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }
}
