/*
 * Shows selectable index chips, each a name whose flag chooses between an orange highlighted style
 * and a white plain style. Tapping a chip flips that bean's flag and redraws the list, so the
 * style always follows the data.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ChildrenBean;

import java.util.List;

public class IndexAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChildrenBean> mIndexResults;

    public IndexAdapter(Context context, List<ChildrenBean> indexResults) {
        mContext = context;
        mIndexResults = indexResults;
    }

    @Override
    public int getCount() {
        return mIndexResults == null ? 0 : mIndexResults.size();
    }

    @Override
    public ChildrenBean getItem(int position) {
        return mIndexResults == null ? null : mIndexResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // holder is still null at the check, so every call inflates a fresh row and binds a new
        // ButterKnife holder, and the else branch is not taken.
        ViewHolder holder = null;
        if (null == holder) {
            convertView = View.inflate(mContext, R.layout.item_index_adapter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChildrenBean indexResult = mIndexResults.get(position);
        holder.tvItemIndexIndex.setText(indexResult.getName());
        // Both branches set the text colour and the background, so a row always matches its bean's
        // flag.
        if (indexResult.isFlag()) {
            holder.tvItemIndexIndex.setTextColor(mContext.getResources().getColor(R.color.text_color_white));
            holder.rlItemIndexIndex.setBackgroundResource(R.drawable.shape_bg_text_orange);
        } else {
            holder.tvItemIndexIndex.setTextColor(mContext.getResources().getColor(R.color.text_color_dark_gray));
            holder.rlItemIndexIndex.setBackgroundResource(R.drawable.shape_bg_text_white);
        }
        holder.rlItemIndexIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives in the shared list, so callers can read the selection from it.
                // notifyDataSetChanged redraws every row, which repaints this chip in its new
                // style.
                indexResult.setFlag(!indexResult.isFlag());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_item_index_index)
        RelativeLayout rlItemIndexIndex;
        @BindView(R.id.tv_item_index_index)
        TextView tvItemIndexIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
