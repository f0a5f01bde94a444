/*
 * Lists class evaluation records with class, teacher and date, and passes taps to the activity's
 * MyHandler instead of acting on them itself. A tap on the row sends a message with what 1. A tap
 * on the swipe menu's delete button closes the menu and sends what 2, each with the row index in
 * arg1. role decides which label goes in which of the first two text views.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationRecordActivity;
import com.cyvevel.panto_cqqg.bean.ClassEvaluationRecordBean;

import java.util.List;

public class MyClassEvaluationListAdapter extends BaseAdapter {

    private Context context;
    private List<ClassEvaluationRecordBean> list;
    private Message message;
    private int role;

    public MyClassEvaluationListAdapter(Context context, List<ClassEvaluationRecordBean> list, int role,ClassEvaluationRecordActivity.MyHandler handler){
        this.context = context;
        this.list = list;
        this.role = role;
        this.mHandler = handler;
        message = Message.obtain();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ClassEvaluationRecordBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder;
        if(view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_my_class_evaluation_list,null);
            holder.evaluation_class = view.findViewById(R.id.evaluation_class);
            holder.evaluation_teacher = view.findViewById(R.id.evaluation_teacher);
            holder.evaluation_time = view.findViewById(R.id.evaluation_time);
            holder.mItem = view.findViewById(R.id.ll_item);
            holder.mDelete = view.findViewById(R.id.img_activity_item_delete);
            holder.mSwipeItem = view.findViewById(R.id.swipe_activity_item);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Role 1 shows the class first and then the teacher, printing only the label when the
        // teacher name is empty or null; any other role swaps the two lines.
        if(role == 1){
            holder.evaluation_class.setText("评课班级 : "+list.get(i).getClassName());
            if(TextUtils.isEmpty(list.get(i).getTeacher())){
                holder.evaluation_teacher.setText("授课老师 : ");
            }else {
                holder.evaluation_teacher.setText("授课老师 : "+list.get(i).getTeacher());
            }
            holder.evaluation_time.setText("评课时间 : "+list.get(i).getDate());
        }else {
            holder.evaluation_class.setText("授课老师 : "+list.get(i).getTeacher());
            holder.evaluation_teacher.setText("评课班级 : "+list.get(i).getClassName());
            holder.evaluation_time.setText("评课时间 : "+list.get(i).getDate());
        }

        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap takes a new Message from the handler because a sent Message cannot be
                // sent again; arg1 carries the index captured when the row was bound.
                message = mHandler.obtainMessage();
                message.what = 1;
                message.arg1 = i;
                mHandler.sendMessage(message);
            }
        });

        // A final copy lets the anonymous listener reach this row's swipe layout.
        final ViewHolder finalHolder = holder;
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu starts closing before the message is sent, so the row is not left open
                // while the activity handles what 2.
                finalHolder.mSwipeItem.smoothClose();
                message = mHandler.obtainMessage();
                message.what = 2;
                message.arg1 = i;
                mHandler.sendMessage(message);
            }
        });
        return view;
    }

    class ViewHolder{
        TextView evaluation_class;
        TextView evaluation_teacher;
        TextView evaluation_time;
        TextView mDelete;
        LinearLayout mItem;
        SwipeMenuLayout mSwipeItem;
    }

    /**
     * The hosting activity's handler, which receives every tap and is set in the constructor.
     */
    private ClassEvaluationRecordActivity.MyHandler mHandler;

}
