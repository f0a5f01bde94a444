/*
 * Lists morning-check history, showing each record's date and a status word whose colour depends
 * on the status code.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.BodyRecordBean;

import java.util.List;

/**
 * 晨检历史记录列表: 日期与身体状况 (1 正常, 2 生病, 0 未提交)
 */
public class HistoryRecordAdapter extends PantoAdapter<BodyRecordBean> {

    public HistoryRecordAdapter(Context context, List<BodyRecordBean> datas) {
        super(context, datas, R.layout.item_history_record);
    }

    @Override
    public void convert(PantoViewHolder holder, BodyRecordBean data) {
        holder.setTextForTextView(R.id.tv_report_date, data.getReportDate());
        // The status view is fetched directly because both its text and its colour change with the
        // status.
        TextView tvStatus = holder.getView(R.id.tv_report_status);
        // Status 1 is shown in the color_theory colour.
        if (data.getStatus() == 1) {
            tvStatus.setText("正常");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_theory));
        } else if (data.getStatus() == 2) {
            // Status 2 is shown in red.
            tvStatus.setText("生病");
            tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            // Any status other than 1 or 2, not only 0, lands here and shows as 未提交 in light gray.
            tvStatus.setText("未提交");
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_color_light_gray));
        }
    }
}
