/*
 * Feeds an ExpandableListView a two-level list. Each RecordListDetailBean is a group labelled with
 * its grade point name, and the entries of its getGradePointList are its children, labelled the
 * same way. A row is inflated only when no recycled view is given, and after that just its text is
 * reset.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.AveragePointChoseIndexBean;

import java.util.List;

/**
 * 选择指标: the first-level grade points as groups, their second-level grade points as children.
 */
public class AveragePointChoseIndexAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<AveragePointChoseIndexBean.RecordListDetailBean> list;

    public AveragePointChoseIndexAdapter(Context context, List<AveragePointChoseIndexBean.RecordListDetailBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // Assumes a non-null list, because the constructor stores it without a check.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<AveragePointChoseIndexBean.RecordListDetailBean.GradePointListBean> children = list.get(groupPosition).getGradePointList();
        // A group whose child list is null counts as having no children, so it still shows and
        // expands to nothing.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Relies on childPosition being below getChildrenCount, which is 0 for a null child list.
        return list.get(groupPosition).getGradePointList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (child 0 of every group has id 0), and this matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the layout's params without
            // adding the row to parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_average_index_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_average_index_group)).setText(list.get(groupPosition).getGradePointName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_average_index_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_average_index_child))
                .setText(list.get(groupPosition).getGradePointList().get(childPosition).getGradePointName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself selectable, so child click listeners receive clicks.
        return true;
    }
}
