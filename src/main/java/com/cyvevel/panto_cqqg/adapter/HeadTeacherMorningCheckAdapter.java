/*
 * Renders morning-check summary rows: class name, a status label and an expected-versus-actual
 * count line, with the wording chosen by the type fixed at construction. Types 1, 4 and 5 map
 * status 0 and 1 to not-reported and reported and count people. Types 2 and 3 map status 0, 1 and
 * 2 to not reviewed, reviewed and returned and count classes.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.PantoViewHolder;
import com.cyvevel.panto_cqqg.bean.HeadTeacherMorningCheckBean;

import java.util.List;

public class HeadTeacherMorningCheckAdapter extends PantoAdapter<HeadTeacherMorningCheckBean> {

    /**
     * 1 学生申请  2 班级申报   3年级申报  4班级评分（管理端） 5 年级评分（管理端
     */
    private int mType;

    public HeadTeacherMorningCheckAdapter(Context context, List<HeadTeacherMorningCheckBean> datas, int type) {
        super(context, datas, R.layout.item_head_teacher_morning_check);
        mType = type;
    }

    @Override
    public void convert(PantoViewHolder holder, HeadTeacherMorningCheckBean data) {

        holder.setTextForTextView(R.id.tv_class_name, data.getName());

        int status = data.getStatus();

        // A status with no case for the current type, or a type outside 1 to 5, sets no status
        // text here.
        if (mType == 1) {

            switch (status) {
                case 0:
                    holder.setTextForTextView(R.id.tv_really_num, "未上报");
                    break;

                case 1:
                    holder.setTextForTextView(R.id.tv_really_num, "已上报");
                    break;
            }
        } else if (mType == 2) {

            // Types 2 and 3 share identical review labels. Only these two types have a status 2,
            // meaning returned.
            switch (status) {

                case 0:
                    holder.setTextForTextView(R.id.tv_really_num, "未完成审核");
                    break;

                case 1:
                    holder.setTextForTextView(R.id.tv_really_num, "已完成审核");
                    break;

                case 2:
                    holder.setTextForTextView(R.id.tv_really_num, "已退回");
                    break;
            }
        } else if (mType == 3) {

            switch (status) {

                case 0:
                    holder.setTextForTextView(R.id.tv_really_num, "未完成审核");
                    break;

                case 1:
                    holder.setTextForTextView(R.id.tv_really_num, "已完成审核");
                    break;

                case 2:
                    holder.setTextForTextView(R.id.tv_really_num, "已退回");
                    break;
            }
        } else if (mType == 4) {

            switch (status) {

                case 0:
                    holder.setTextForTextView(R.id.tv_really_num, "未上报");
                    break;

                case 1:
                    holder.setTextForTextView(R.id.tv_really_num, "已上报");
                    break;
            }
        } else if (mType == 5) {

            switch (status) {

                case 0:
                    holder.setTextForTextView(R.id.tv_really_num, "未上报");
                    break;

                case 1:
                    holder.setTextForTextView(R.id.tv_really_num, "已上报");
                    break;
            }
        }
        // The count line follows the same type split. For example, type 2 with shouldCount 5 and
        // actualCount 3 gives "应上报5个班,已上报3个班", while type 1 counts people with 人.
        if (mType == 1) {
            holder.setTextForTextView(R.id.tv_should_num, "应提交" + data.getShouldCount() + "人," +
                    "已提交" + data.getActualCount() + "人");
        } else if (mType == 2) {
            holder.setTextForTextView(R.id.tv_should_num, "应上报" + data.getShouldCount() + "个班," +
                    "已上报" + data.getActualCount() + "个班");
        } else if (mType == 3) {
            holder.setTextForTextView(R.id.tv_should_num, "应上报" + data.getShouldCount() + "个班," +
                    "已上报" + data.getActualCount() + "个班");
        } else if (mType == 4) {
            holder.setTextForTextView(R.id.tv_should_num, "应提交" + data.getShouldCount() + "人," +
                    "已提交" + data.getActualCount() + "人");
        } else if (mType == 5) {
            holder.setTextForTextView(R.id.tv_should_num, "应提交" + data.getShouldCount() + "人," +
                    "已提交" + data.getActualCount() + "人");
        }
    }
}
