/*
 * Binds each PayRollBean to one item_payroll row. The item's name goes in one text view and its
 * amount in the other.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.PayRollBean;

import java.util.List;

/**
 * 工资条: one row per payslip item with its amount.
 */
public class PayRollAdapter extends PantoAdapter<PayRollBean> {

    public PayRollAdapter(Context context, List<PayRollBean> datas) {
        super(context, datas, R.layout.item_payroll);
    }

    @Override
    public void convert(PantoViewHolder holder, PayRollBean data) {
        holder.setTextForTextView(R.id.tv_payroll_name, data.getName());
        // The amount is shown as the text the bean holds. It is not formatted or rounded here.
        holder.setTextForTextView(R.id.tv_payroll_value, data.getValue());
    }
}
