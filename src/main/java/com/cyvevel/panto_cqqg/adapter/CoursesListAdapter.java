/*
 * Renders each course as one line of text: the lessons, a space, the course name, and then the
 * teacher in parentheses when a teacher is present.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CoursesResult;

import java.util.List;

public class CoursesListAdapter extends PantoAdapter<CoursesResult> {

    public CoursesListAdapter(Context context, List<CoursesResult> datas) {
        super(context, datas, R.layout.item_class_list);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesResult data) {
        String teacher = data.getTeacher();
        // isEmpty treats both null and "" as no teacher, so the parentheses are dropped. For
        // example, lessons "3" and course "Art" give "3 Art" rather than "3 Art()".
        if (TextUtils.isEmpty(teacher)) {
            holder.setTextForTextView(R.id.tv_more_class_name, data.getLessons() + " " + data.getCourseName());
        } else {
            holder.setTextForTextView(R.id.tv_more_class_name, data.getLessons() + " " + data.getCourseName() + "(" + data.getTeacher() + ")");
        }


    }
}
