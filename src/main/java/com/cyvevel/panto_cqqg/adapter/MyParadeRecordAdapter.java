/*
 * Feeds a list of parade records into an AdapterView, one swipeable row per record showing its
 * class, time and status behind Chinese labels. The adapter does not act on taps itself. A tap on
 * the row body sends message 1 and a tap on the delete control sends message 2 to the handler
 * passed in, each carrying the row position in arg1, so the owning screen decides what opening and
 * deleting mean.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.MyParadeRecordActivity;
import com.cyvevel.panto_cqqg.bean.ParadeRecordListResult;

import java.util.List;

public class MyParadeRecordAdapter extends BaseAdapter {

    private List<ParadeRecordListResult> mDatas;
    private Context mContext;
    private MyParadeRecordActivity.MyHandler mHandler;
    /**
     * Holds the most recently obtained message. Each click replaces it with a fresh one from
     * mHandler before sending, because a Message that has been sent belongs to the queue and must
     * not be sent again.
     */
    private Message message;

    public MyParadeRecordAdapter(Context context, List<ParadeRecordListResult> datas, MyParadeRecordActivity.MyHandler handler) {
        mContext = context;
        mDatas = datas;
        mHandler = handler;
        // This dereferences the handler at once, so a null handler fails at construction rather
        // than on the first tap.
        message = mHandler.obtainMessage();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ParadeRecordListResult getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A holder is inflated and bound only when there is no recycled row; a recycled row
        // carries its holder in its tag.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_my_parade_record_adapter,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // This reads mDatas directly, which is sound because getView only runs for positions below
        // getCount, and getCount is 0 when the list is null.
        ParadeRecordListResult paradeRecordListResult = mDatas.get(position);
        viewHolder.tvItemRecordClass.setText("巡堂班级:"+paradeRecordListResult.getClassName());
        viewHolder.tvItemRecordDate.setText("巡堂时间:"+paradeRecordListResult.getDate());
        viewHolder.tvItemRecordStatus.setText("巡堂状态:"+paradeRecordListResult.getStatus());
        viewHolder.llMyParadeRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message = mHandler.obtainMessage();
                message.what = 1;
                // arg1 is the position captured when this row was last bound. For example, a row
                // bound for position 3 reports 3, and it reports the new position after a rebind
                // because each bind installs a new listener.
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        });
        // viewHolder is assigned more than once, so it is not effectively final; this copy is what
        // the anonymous listener below can capture.
        ViewHolder itemHolder = viewHolder;
        viewHolder.imgActivityItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the delete is reported, so the row is not left
                // open while the handler processes message 2.
                itemHolder.swipeActivityItem.smoothClose();
                message = mHandler.obtainMessage();
                message.what = 2;
                message.arg1 = position;
                mHandler.sendMessage(message);
            }
        });
        // Closing on every bind keeps a recycled row from showing a menu that was left open for
        // another record.
        viewHolder.swipeActivityItem.smoothClose();
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_record_class)
        TextView tvItemRecordClass;
        @BindView(R.id.tv_item_record_date)
        TextView tvItemRecordDate;
        @BindView(R.id.tv_item_record_status)
        TextView tvItemRecordStatus;
        @BindView(R.id.img_activity_item_delete)
        TextView imgActivityItemDelete;
        @BindView(R.id.swipe_activity_item)
        SwipeMenuLayout swipeActivityItem;
        @BindView(R.id.ll_my_parade_record)
        LinearLayout llMyParadeRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
