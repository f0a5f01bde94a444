/*
 * Lists ChildrenBean items as single-choice rows. Each row shows the item's name and a mark image
 * that reflects the item's flag. Tapping a row sets the flag on that item, clears it on every
 * other item in the list, and then notifies the adapter so every row redraws its mark.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ChildrenBean;

import java.util.List;

public class ThreeIndexAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChildrenBean> mChilder;

    public ThreeIndexAdapter(Context context, List<ChildrenBean> childer) {
        this.mContext = context;
        this.mChilder = childer;
    }

    @Override
    public int getCount() {
        return mChilder == null ? 0 : mChilder.size();
    }

    @Override
    public ChildrenBean getItem(int position) {
        return mChilder == null ? null : mChilder.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_three_index, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem returns null for a null list, but getView is only reached when getCount is above
        // zero, which requires a list.
        final ChildrenBean item = getItem(position);
        if (item.isFlag()) {
            holder.ivMark.setImageResource(R.mipmap.icon_select_confirm);
        } else {
            holder.ivMark.setImageResource(R.mipmap.application_dot_normal);
        }
        holder.tvThreeIndex.setText(item.getName());
        // A new listener is set on each bind, so a recycled row acts on the item it now shows and
        // not the one it held before.
        holder.rlThreeIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (ChildrenBean childrenBean : mChilder) {
                    // Every item for which equals returns true against the tapped one gets
                    // flagged. With plain reference equality, that is only the tapped item.
                    if (childrenBean.equals(item)) {
                        childrenBean.setFlag(true);
                    } else {
                        childrenBean.setFlag(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.iv_three_mark)
        ImageView ivMark;
        @BindView(R.id.tv_three_index)
        TextView tvThreeIndex;
        @BindView(R.id.rl_three_index)
        RelativeLayout rlThreeIndex;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
