/*
 * Fills each contact search result row with the contact's name. Beside it goes the group name in
 * parentheses, after four spaces of padding, with GroupName read directly as a field.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.ContactUsers;

import java.util.List;

public class ContactsSearchAdapter extends PantoAdapter<ContactUsers> {

    public ContactsSearchAdapter(Context context, List<ContactUsers> datas) {
        super(context, datas, R.layout.adapter_contacts_search);
    }

    @Override
    public void convert(PantoViewHolder holder, ContactUsers data) {
        holder.setTextForTextView(R.id.tv_name, data.getName());
        holder.setTextForTextView(R.id.tv_group, "    (" + data.GroupName + ")");
    }


}
