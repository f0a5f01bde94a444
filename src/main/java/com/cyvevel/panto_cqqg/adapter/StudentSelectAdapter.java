/*
 * Makes the single-choice student list multi-choice by overriding showSelect. Every student row
 * shows a check icon that follows that student's isSelect flag.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.TeacherContact;

import java.util.List;

/**
 * 可选学生（多选）：班级为组，学生为子项，选中的学生带勾
 */
public class StudentSelectAdapter extends StudentContactAdapter {

    public StudentSelectAdapter(Context context, List<TeacherContact> groups) {
        super(context, groups);
    }

    @Override
    void showSelect(ImageView select, ContactUsers child) {
        select.setVisibility(View.VISIBLE);
        // The checked or empty icon comes from the flag alone. Toggling the flag is up to the code
        // that changes the bean.
        select.setImageResource(child.isSelect() ? R.drawable.icon_select_check : R.drawable.icon_select_normal);
    }
}
