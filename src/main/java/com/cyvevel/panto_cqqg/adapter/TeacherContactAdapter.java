/*
 * Backs an ExpandableListView of contacts. Each TeacherContact is a group row with its GroupName,
 * its head count and an arrow that follows its expanded state. Each ContactUsers in its Users list
 * is a child row with the name. All counts and rows are read straight from the list passed in, so
 * changes to that list appear only after the view refreshes.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.TeacherContact;

import java.util.List;

/**
 * 通讯录分组列表: a group per department (or class) with its size, its people as children.
 */
public class TeacherContactAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * May be null. getGroupCount then reports no groups.
     */
    private List<TeacherContact> mGroups;

    public TeacherContactAdapter(Context context, List<TeacherContact> groups) {
        mContext = context;
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose Users list is null counts as empty, and its group row shows 0.
        List<ContactUsers> users = mGroups.get(groupPosition).Users;
        return users == null ? 0 : users.size();
    }

    @Override
    public TeacherContact getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public ContactUsers getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not check Users for null. It relies on being asked
        // only for positions below that count.
        return mGroups.get(groupPosition).Users.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups and group ids are just positions, which matches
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
            // Rows are inflated without a parent and reused when the list passes one back. Every
            // field is set again below, so a reused row keeps nothing from its last group.
            convertView = View.inflate(mContext, R.layout.adapter_contact_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_contact_group_name)).setText(getGroup(groupPosition).GroupName);
        ((TextView) convertView.findViewById(R.id.tv_contact_group_count)).setText(String.valueOf(getChildrenCount(groupPosition)));
        ((ImageView) convertView.findViewById(R.id.iv_contact_group_arrow))
                .setImageResource(isExpanded ? R.mipmap.icon_contact_arrow_down : R.mipmap.icon_contact_arrow_right);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_contact_child, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_contact_child_name)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
