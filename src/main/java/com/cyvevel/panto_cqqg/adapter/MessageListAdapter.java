/*
 * Binds MessageListResult items into message_list_item rows through PantoAdapter's convert
 * callback, setting the type name, date and title text and an unread mark.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.MessageListResult;

import java.util.List;

public class MessageListAdapter extends PantoAdapter<MessageListResult>{

    public MessageListAdapter(Context context, List<MessageListResult> datas) {
        super(context, datas, R.layout.message_list_item);
    }

    @Override
    public void convert(PantoViewHolder holder, MessageListResult item) {
        // Status 0 shows the mark and 1 hides it with INVISIBLE, so the row keeps its layout
        // space; any other status leaves the recycled view's earlier visibility untouched.
        if (item.getStatus() == 0) {
            holder.getView(R.id.iv_message_mark).setVisibility(View.VISIBLE);
        } else if(1 == item.getStatus()) {
            holder.getView(R.id.iv_message_mark).setVisibility(View.INVISIBLE);
        }
        holder.setTextForTextView(R.id.tv_message_type, item.getTypeName());
        holder.setTextForTextView(R.id.tv_message_time, item.getDate());
        holder.setTextForTextView(R.id.tv_message_title, item.getTitle());
    }
}
