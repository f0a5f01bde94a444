/*
 * Lists the StatusBean options of a morning check as chips whose look follows each bean's checked
 * flag. getView inflates item_morning_check once per recycled view and caches the layout and label
 * in a ViewHolder. It then sets the background and text colour from getChecked and the label from
 * getName. The adapter keeps the list it was given, so changes to the beans show after
 * notifyDataSetChanged.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.StatusBean;

import java.util.List;

public class MorningCheckAdapter extends BaseAdapter {
    private Context mContext;
    private List<StatusBean> mStatus;
    public MorningCheckAdapter(Context context, List<StatusBean> status)
    {
        mContext = context;
        mStatus = status;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not reached with a null mStatus.
        return mStatus == null ? 0 : mStatus.size();
    }

    @Override
    public StatusBean getItem(int position) {
        return mStatus == null ? null : mStatus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_morning_check, null);
            holder.llStatusName = convertView.findViewById(R.id.ll_status_name);
            holder.tvStatusName = convertView.findViewById(R.id.tv_status_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StatusBean statusBean = mStatus.get(position);
        // 1 gives the red filled chip with white text and 0 the default chip with title-colour
        // text; any other value keeps whatever the recycled view last showed.
        if (statusBean.getChecked() == 1) {
            holder.llStatusName.setBackgroundResource(R.drawable.morning_check_red_fillet);
            holder.tvStatusName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if(statusBean.getChecked() == 0){
            holder.llStatusName.setBackgroundResource(R.drawable.morning_check_def_fillet);
            holder.tvStatusName.setTextColor(mContext.getResources().getColor(R.color.two_title_color));
        }
        // The name is set on every bind, so a recycled row never keeps an earlier label.
        holder.tvStatusName.setText(statusBean.getName());
        return convertView;
    }
    static class ViewHolder{
        private LinearLayout llStatusName;
        private TextView tvStatusName;
    }

}
