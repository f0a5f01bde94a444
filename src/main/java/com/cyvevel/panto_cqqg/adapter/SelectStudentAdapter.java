/*
 * Lists the chosen students by name, each row with a delete icon that removes that student from
 * the static studentResult collection on CreateRegisterActivity and then redraws the list.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.CreateRegisterActivity;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ContactUsers;

import java.util.List;

public class SelectStudentAdapter extends PantoAdapter<ContactUsers> {
    public SelectStudentAdapter(Context context, List<ContactUsers> contactUsers) {
        super(context, contactUsers, R.layout.item_select_student);

    }

    @Override
    public void convert(PantoViewHolder holder, final ContactUsers data) {
        holder.setTextForTextView(R.id.tv_select_student_name, data.getName());

        holder.getView(R.id.iv_moral_delete_student).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redraw shows the removal only when the list given to the constructor is that
                // same studentResult collection; data is final so the listener removes the bean
                // bound to this row.
                CreateRegisterActivity.studentResult.remove(data);
                notifyDataSetChanged();
            }
        });
    }
}
