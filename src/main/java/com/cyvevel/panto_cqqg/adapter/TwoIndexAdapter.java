/*
 * Shows a two-level list in which each ChildrenBean row has a header with its name and an arrow.
 * The row also holds a nested list of its own children, backed by a ThreeIndexAdapter. The item's
 * flag acts as the expanded state: tapping the header flips it and notifies the adapter. The next
 * bind then shows or hides the nested list and swaps the arrow to match.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ChildrenBean;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.List;

public class TwoIndexAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChildrenBean> mResults;

    public TwoIndexAdapter(Context context, List<ChildrenBean> results) {
        this.mContext = context;
        this.mResults = results;
    }

    @Override
    public int getCount() {
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public ChildrenBean getItem(int position) {
        return mResults == null ? null : mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_two_index, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ChildrenBean item = getItem(position);
        holder.tvTwoIndex.setText(item.getName());
        List<ChildrenBean> children = item.getChildren();
        // A new ThreeIndexAdapter is built on every bind, so the nested list always reflects the
        // current item's children, including their selection flags.
        ThreeIndexAdapter threeAdapter = new ThreeIndexAdapter(mContext,children);
        holder.lvTwoIndex.setAdapter(threeAdapter);
        // Here the flag means expanded, whereas in ThreeIndexAdapter the same field marks the
        // selected item.
        if (item.isFlag()){
            holder.ivTwoIndexMark.setImageResource(R.mipmap.icon_arrow_zk);
            holder.lvTwoIndex.setVisibility(View.VISIBLE);
        }else {
            holder.ivTwoIndexMark.setImageResource(R.mipmap.icon_arrow_ss);
            holder.lvTwoIndex.setVisibility(View.GONE);
        }
        holder.llTwoIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped item toggles, so several groups can be open at once, unlike the
                // single choice inside the nested lists.
                item.setFlag(!item.isFlag());
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_two_index)
        TextView tvTwoIndex;
        @BindView(R.id.iv_two_index_mark)
        ImageView ivTwoIndexMark;
        @BindView(R.id.lv_two_index)
        NoScrollListview lvTwoIndex;
        @BindView(R.id.ll_two_index)
        LinearLayout llTwoIndex;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
