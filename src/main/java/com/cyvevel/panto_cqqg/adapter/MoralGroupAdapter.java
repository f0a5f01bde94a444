/*
 * Base for two-level expandable lists whose groups and children can be of any type. Subclasses say
 * how to get a group's children and the text for each group and child, and may override showSelect
 * to draw a child's mark. The group list is fixed at construction, while child lists are fetched
 * from the group each time the list view asks, so they follow the group's current state. Groups
 * use item_moral_group, with an arrow that follows isExpanded, and children use item_moral_child.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;

import java.util.List;

/**
 * 德育的分组列表：组名带展开箭头，子项为名字（勾默认不显示）
 */
public abstract class MoralGroupAdapter<G, C> extends BaseExpandableListAdapter {

    private Context mContext;
    private List<G> mGroups;

    /**
     * The constructor is package-private, so only subclasses in this package can be created.
     */
    MoralGroupAdapter(Context context, List<G> groups) {
        mContext = context;
        mGroups = groups;
    }

    /**
     * May return null. getChildrenCount treats null as no children, while getChild calls get on
     * the result directly.
     */
    abstract List<C> children(G group);

    abstract String groupName(G group);

    abstract String childName(C child);

    /** 子项的勾 */
    void showSelect(ImageView select, C child) {
        // The default hides the mark for every child. Because rows are reused, a subclass that
        // shows it must also hide it again for children that are not selected.
        select.setVisibility(View.GONE);
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With a null child list the group expands to nothing instead of failing.
        List<C> children = children(mGroups.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return children(mGroups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are bare positions, so they repeat across groups and shift when data changes,
        // matching hasStableIds false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the XML root are not applied to
            // the row.
            convertView = View.inflate(mContext, R.layout.item_moral_group, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_moral_group_name)).setText(groupName(getGroup(groupPosition)));
        ((ImageView) convertView.findViewById(R.id.iv_moral_group_arrow))
                .setImageResource(isExpanded ? R.mipmap.icon_contact_arrow_down : R.mipmap.icon_contact_arrow_right);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_moral_child, null);
        }
        C child = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_moral_child_name)).setText(childName(child));
        // Called on every bind, so a reused row's mark is always reset for the child it now shows.
        showSelect((ImageView) convertView.findViewById(R.id.iv_moral_child_select), child);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, which the list view needs before it delivers child click
        // events.
        return true;
    }
}
