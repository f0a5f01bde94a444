/*
 * Lists parade index groups, each row showing the group name above a NoScrollGridView of its
 * children, which IndexAdapter fills. getCount and getItem tolerate a null list. getView sets the
 * title and a new child adapter for the requested position on every call.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.CoursesIndexResult;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.List;

public class ParadeIndexAdapter extends BaseAdapter {
    private List<CoursesIndexResult> mIndexResult;
    private Context mContext;

    public ParadeIndexAdapter(Context context, List<CoursesIndexResult> indexResult) {
        mContext = context;
        mIndexResult = indexResult;
    }

    @Override
    public int getCount() {
        return mIndexResult == null ? 0 : mIndexResult.size();
    }

    @Override
    public CoursesIndexResult getItem(int position) {
        return mIndexResult == null ? null : mIndexResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // a new row is inflated every time; convertView is not reused
        if (viewHolder == null){
            convertView = View.inflate(mContext, R.layout.item_parad_index,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // This reads mIndexResult directly, which is sound because getView only runs for positions
        // below getCount, and getCount is 0 when the list is null.
        viewHolder.tvItemParadeIndexTitle.setText(mIndexResult.get(position).getName());
        // A new IndexAdapter per bind ties the grid to exactly this group's children.
        IndexAdapter indexAdapter = new IndexAdapter(mContext, mIndexResult.get(position).getChildren());
        viewHolder.gvItemParadeIndexContext.setAdapter(indexAdapter);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_parade_index_title)
        TextView tvItemParadeIndexTitle;
        @BindView(R.id.gv_item_parade_index_context)
        NoScrollGridView gvItemParadeIndexContext;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
