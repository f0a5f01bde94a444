/*
 * Shows semesters as groups of an expandable list, each with a single child row that holds a grid
 * of that semester's classes. The constructor marks the class whose zuheID matches the given one
 * through processData. Clicking a grid cell moves the select flag across the ClassListBean objects
 * and then notifies the adapter, so every grid is rebuilt with the new marks. The selection lives
 * in the beans themselves, and the adapter keeps the caller's list reference rather than a copy.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ClassListBean;
import com.cyvevel.panto_cqqg.bean.TeacherSemesterBean;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.List;

public class TeacherSemesterListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Read without null checks in most methods, so it must be non-null before processData runs,
     * before any group is shown and before a class is clicked.
     */
    private List<TeacherSemesterBean> mSemesterList;

    public TeacherSemesterListAdapter(Context context, List<TeacherSemesterBean> semesterList,String zuheID) {
        this.mContext = context;
        this.mSemesterList = semesterList;
        // This runs before any view is built, so the first display already marks the class
        // matching zuheID. It needs a non-null list; semesters without a class list are skipped.
        this.processData(zuheID);
    }

    @Override
    public int getGroupCount() {
        return mSemesterList == null ? 0 : mSemesterList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each semester has at most one child, because the whole class grid is a single row. A
        // semester with a class list gives 1, and one without gives 0.
        return mSemesterList.get(groupPosition).getClassList() == null ? 0 : 1;
    }

    @Override
    public TeacherSemesterBean getGroup(int groupPosition) {
        return mSemesterList == null ? null : mSemesterList.get(groupPosition);
    }

    @Override
    public ClassListBean getChild(int groupPosition, int childPosition) {
        return mSemesterList.get(groupPosition).getClassList() == null ? null : mSemesterList.get(groupPosition).getClassList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = View.inflate(mContext, R.layout.item_group_teacher_semester, null);
            groupHolder.mTvSemesterName = convertView.findViewById(R.id.tv_semester_name);
            groupHolder.mIvSemester = convertView.findViewById(R.id.iv_semester);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is reset on every bind because the view may be reused from a group that was in
        // the other state.
        if (isExpanded) {
            groupHolder.mIvSemester.setImageResource(R.mipmap.icon_arrow_zk);
        } else {
            groupHolder.mIvSemester.setImageResource(R.mipmap.icon_arrow_ss);
        }
        groupHolder.mTvSemesterName.setText(mSemesterList.get(groupPosition).getXqName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = View.inflate(mContext, R.layout.item_child_teacher_semester, null);
            childHolder.mGvTeacherSemester = convertView.findViewById(R.id.ngv_semester);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // A fresh ClassNameAdapter is made on each bind, so after notifyDataSetChanged the grid
        // redraws from the updated select flags.
        List<ClassListBean> classList = mSemesterList.get(groupPosition).getClassList();
        ClassNameAdapter classNameAdapter = new ClassNameAdapter(mContext,classList);
        childHolder.mGvTeacherSemester.setAdapter(classNameAdapter);
        childHolder.mGvTeacherSemester.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the clicked class of this semester stays selected
                for (int i = 0; i < mSemesterList.size(); i++) {
                    // Other semesters are cleared too, so at most one class is selected across the
                    // whole list. Semesters without a class list are skipped.
                    List<ClassListBean> classList = mSemesterList.get(i).getClassList();
                    if (classList == null) {
                        continue;
                    }
                    // Example: semester A has 3 classes and semester B has 2. A click at position
                    // 1 in A leaves A as false, true, false and B as false, false.
                    if (i == groupPosition){
                        for (int i1 = 0; i1 < classList.size(); i1++) {
                            if (i1 == position){
                                classList.get(i1).setSelect(true);
                            }else {
                                classList.get(i1).setSelect(false);
                            }
                        }
                    }else {
                        for (int i1 = 0;i1<classList.size();i1++){
                            classList.get(i1).setSelect(false);
                        }
                    }
                }
                // Redraws both groups and children, so every grid shows the new selection.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ChildViewHolder {
        NoScrollGridView mGvTeacherSemester;
    }

    static class GroupViewHolder {
        TextView mTvSemesterName;
        ImageView mIvSemester;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; clicks are handled by the grid's own item
        // listener instead.
        return false;
    }

    /**
     * Sets select to true on every class whose zuheID equals the argument and false on all others.
     * If several classes share that id, all of them are marked. Because it calls
     * getZuheID().equals, each class needs a non-null zuheID, while a null argument simply matches
     * no class.
     */
    public void processData(String zuheID) {
        for (TeacherSemesterBean teacherSemesterBean : mSemesterList) {
            List<ClassListBean> classList = teacherSemesterBean.getClassList();
            if (classList == null) {
                continue;
            }
            for (ClassListBean classListBean : classList) {
                if (classListBean.getZuheID().equals(zuheID)) {
                    classListBean.setSelect(true);
                }else{
                    classListBean.setSelect(false);
                }
            }
        }
    }
}
