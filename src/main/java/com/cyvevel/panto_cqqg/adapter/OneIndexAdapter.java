/*
 * Lists first-level course index groups, each row showing a name, an arrow mark and a nested
 * NoScrollListview of its children fed by TwoIndexAdapter. The expanded or collapsed state lives
 * in each CoursesIndexResult through isChick and setChick, not in the views. A tap on a row
 * therefore flips the flag, and notifyDataSetChanged rebuilds every row from the data.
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
import com.cyvevel.panto_cqqg.bean.CoursesIndexResult;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.List;

public class OneIndexAdapter extends BaseAdapter {

    private List<CoursesIndexResult> mResults;
    private Context mContext;

    public OneIndexAdapter(Context context, List<CoursesIndexResult> results) {
        mContext = context;
        mResults = results;
    }


    @Override
    public int getCount() {
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public CoursesIndexResult getItem(int position) {
        return mResults == null ? null : mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_one_index, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // item is final so the click listener can capture it. getItem returns null only when
        // mResults is null, and in that case getCount is 0 and no row is built.
        final CoursesIndexResult item = getItem(position);
        viewHolder.tvOneIndex.setText(item.getName());
        List<ChildrenBean> children = item.getChildren();
        //嵌套二级数据
        TwoIndexAdapter twoIndexAdapter = new TwoIndexAdapter(mContext, children);
        viewHolder.lvTwoIndex.setAdapter(twoIndexAdapter);
        // When the flag is true, the row shows icon_arrow_zk and the child list; when it is false,
        // it shows icon_arrow_ss and the list is removed from layout with GONE.
        if (item.isChick()) {
            viewHolder.ivOneIndexMark.setImageResource(R.mipmap.icon_arrow_zk);
            viewHolder.lvTwoIndex.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivOneIndexMark.setImageResource(R.mipmap.icon_arrow_ss);
            viewHolder.lvTwoIndex.setVisibility(View.GONE);
        }
        //点击事件
        viewHolder.llOneIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping twice restores the original state, for example collapsed to expanded and
                // back to collapsed.
                item.setChick(!item.isChick());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_one_index)
        TextView tvOneIndex;
        @BindView(R.id.iv_one_index_mark)
        ImageView ivOneIndexMark;
        @BindView(R.id.lv_two_index)
        NoScrollListview lvTwoIndex;
        @BindView(R.id.ll_one_index)
        LinearLayout llOneIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
