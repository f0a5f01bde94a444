/*
 * Binds each WeeklyListBean into one item_weekly_record row through PantoAdapter's convert
 * callback. A status badge is styled by matching the status text against two fixed strings, then
 * shown or hidden according to the user type given at construction. The report number, title, time
 * and summary are copied into their text views on every bind.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.WeeklyListBean;
import com.cyvevel.panto_cqqg.utils.CommonUtil;

import java.util.List;

public class WeeklyAdapter extends PantoAdapter<WeeklyListBean>{
    private int mUserType, mReportType;
    public WeeklyAdapter(Context context, List<WeeklyListBean> datas,int usertype,int reporttype) {
        super(context, datas, R.layout.item_weekly_record);
        this.mUserType = usertype;
        this.mReportType = reporttype;
    }

    @Override
    public void convert(PantoViewHolder holder, WeeklyListBean data) {
        TextView tvRecordStatus = holder.getView(R.id.tv_record_status);
        // Only an exact match on one of the two status strings changes the badge's background and
        // text colour. Any other non-empty status is shown as text but keeps the style the view
        // already has. An empty status leaves the badge untouched.
        if (CommonUtil.isNotEmpty(data.getStatus())) {
            if ("已审核".equals(data.getStatus())) {
                tvRecordStatus.setBackgroundResource(R.drawable.bg_flows_1);
                tvRecordStatus.setTextColor(context.getResources().getColor(R.color.white));
            } else if ("未审核".equals(data.getStatus())) {
                tvRecordStatus.setBackgroundResource(R.drawable.bg_flows_3);
                tvRecordStatus.setTextColor(context.getResources().getColor(R.color.three_color));
            }

            tvRecordStatus.setText(data.getStatus());
        }

        // User type 2 hides the badge and 1 shows it; any other value leaves its visibility as it
        // was.
        if (2==mUserType) {
            tvRecordStatus.setVisibility(View.GONE);
        } else if (1==mUserType) {
            tvRecordStatus.setVisibility(View.VISIBLE);
        }

        holder.setTextForTextView(R.id.tv_week_name,data.getReportNo());
        holder.setTextForTextView(R.id.tv_record_title,data.getTitle());
        holder.setTextForTextView(R.id.tv_record_time,data.getTime());
        holder.setTextForTextView(R.id.tv_record,data.getSummary());
    }
}
