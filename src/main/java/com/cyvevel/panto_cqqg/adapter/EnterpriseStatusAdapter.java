/*
 * Binds enterprise application records into item_enterprise_status rows through PantoAdapter,
 * showing the enterprise name, the apply time and a status badge coloured by the status text.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.EnterpriseStutasBean;

import java.util.List;

public class EnterpriseStatusAdapter extends PantoAdapter<EnterpriseStutasBean> {
    /**
     * 企业列表adapter
     *
     */
    public EnterpriseStatusAdapter(Context context, List<EnterpriseStutasBean> datas) {
        super(context, datas, R.layout.item_enterprise_status);
    }

    @Override
    public void convert(PantoViewHolder holder, EnterpriseStutasBean data) {
        holder.setTextForTextView(R.id.tv_enterprise_name, data.getEnterpriseName());
        holder.setTextForTextView(R.id.tv_time, data.getApplyTime());
        TextView status = holder.getView(R.id.tv_enterprise_status);
        // Only 未分配 and 已分配 set a background colour. Any other status keeps the background the view
        // already had, while the status text is set in every case.
        if ("未分配".equals(data.getStatus())) {
            status.setBackgroundColor(context.getResources().getColor(R.color.color_qing));
        } else if ("已分配".equals(data.getStatus())) {
            status.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        status.setText(data.getStatus());
    }
}
