/*
 * Renders report periods as labels. Status 1 gets the primary-colour background with white text,
 * and any other status a white shape with title-coloured text. The label text wraps the report
 * number with a week or month unit, chosen by the report type.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.WeeklyBean;

import java.util.List;

public class WriteWeeklyAdapter extends PantoAdapter<WeeklyBean>{
    private int mReportType;

    public WriteWeeklyAdapter(Context context, List<WeeklyBean> datas,int reporttype) {
        super(context, datas, R.layout.adapter_curriculum_week_item);
        this.mReportType=reporttype;
    }

    @Override
    public void convert(PantoViewHolder holder, WeeklyBean data) {

        TextView tvPeriod = holder.getView(R.id.tv_curriculum_week_name);
        if (1 == data.getStatus()){
            tvPeriod.setBackgroundResource(R.color.colorPrimary);
            tvPeriod.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvPeriod.setBackgroundResource(R.drawable.shape_bg_text_white);
            tvPeriod.setTextColor(context.getResources().getColor(R.color.one_title_color));
        }

        // Report types other than 1 and 2 set no label text on this bind.
        if(1==mReportType){ //周报
            tvPeriod.setText("第"+data.getReportNo()+"周");
        }else if(2==mReportType){ //月报
            tvPeriod.setText("第"+data.getReportNo()+"月");
        }
    }
}
