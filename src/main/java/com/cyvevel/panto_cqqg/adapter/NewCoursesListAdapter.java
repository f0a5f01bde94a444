/*
 * Shows each course as one line of text built from its lessons and course name, with the teacher
 * appended in parentheses when one is set.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.CoursesResult;

import java.util.List;

public class NewCoursesListAdapter extends PantoAdapter<CoursesResult> {
    public NewCoursesListAdapter(Context context, List<CoursesResult> datas) {
        super(context, datas, R.layout.item_new_class_list);
    }

    @Override
    public void convert(PantoViewHolder holder, CoursesResult data) {
        String teacher = data.getTeacher();
            // TextUtils.isEmpty treats both null and "" as no teacher. For example, lessons 3,
            // course Math and teacher T give "3 Math(T)", while no teacher gives "3 Math".
            if (TextUtils.isEmpty(teacher)) {

                holder.setTextForTextView(R.id.tv_more_class_name, data.getLessons()+" "+data.getCourseName());
            } else {
                holder.setTextForTextView(R.id.tv_more_class_name, data.getLessons()+" "+data.getCourseName() + "(" + data.getTeacher() + ")");
            }


    }
}
