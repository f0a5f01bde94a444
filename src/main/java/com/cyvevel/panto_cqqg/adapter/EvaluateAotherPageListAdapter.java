/*
 * Lists one student's evaluation indicators. Each row shows the indicator's name path, an image
 * that opens its standard text, an image that opens its observation results, and four grade
 * buttons. getView recycles rows through a tagged ViewHolder and highlights the grade stored in
 * the item. It also wires listeners that open SimpleTooltip popups or write a tapped grade back
 * into the item. The list items are the shared state: setScoreID and setScoreName keep each chosen
 * grade in them for whatever reads the list afterwards.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.EvaluateStudentListBean;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAotherPageListAdapter extends BaseAdapter {
    private Context mContext;
    private List<EvaluateStudentListBean.RecordDetailBean.HplistBean> lists;

    public EvaluateAotherPageListAdapter(Context mContext, List<EvaluateStudentListBean.RecordDetailBean.HplistBean> data) {
        this.mContext = mContext;
        this.lists = data;
    }

    @Override
    public int getCount() {
        // The list must be non-null, as size is called on it directly.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //获得ViewHolder对象
        final ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            //导入布局并赋值给convertview
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.student_vp_ptf_item, null);
            holder.title = convertView.findViewById(R.id.tv_student_eva_title);
            holder.left = convertView.findViewById(R.id.tv_evaluate_standard);
            holder.right = convertView.findViewById(R.id.iv_evaluate_result);
            holder.level_a = convertView.findViewById(R.id.tv_level_a);
            holder.level_b = convertView.findViewById(R.id.tv_level_b);
            holder.level_c = convertView.findViewById(R.id.tv_level_c);
            holder.level_d = convertView.findViewById(R.id.tv_level_d);


            //为view设置标签
            convertView.setTag(holder);
        } else {
            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }

        // The title joins up to three name levels, stopping at the first null one. A null first
        // name shows the no-indicator text. Example: names A, B and null give A-B, and a null
        // second name gives A alone whatever the third is.
        if (lists.get(position).getFirstName() == null) {
            holder.title.setText("暂时没有指标");
        } else if (lists.get(position).getSecondName() == null) {
            holder.title.setText(lists.get(position).getFirstName());

        } else if (lists.get(position).getThirdName() == null) {
            holder.title.setText(lists.get(position).getFirstName() + "-" + lists.get(position).getSecondName());

        } else {
            holder.title.setText(lists.get(position).getFirstName() + "-" + lists.get(position).getSecondName() + "-" + lists.get(position).getThirdName());
        }

        // Built on each call so the listeners below capture this row's own four buttons.
        List<TextView> textLists = new ArrayList<>();
        textLists.add(holder.level_a);
        textLists.add(holder.level_b);
        textLists.add(holder.level_c);
        textLists.add(holder.level_d);

        // A grade the user picked, held in scoreName, takes precedence over the indicator status
        // stored with the item.
        String zhiBiaoStatus = lists.get(position).getScoreName() != null
                ? lists.get(position).getScoreName() : lists.get(position).getZhiBiaoStatus();

        // A known grade highlights only its button. No grade at all highlights 合格 without writing
        // it to the item. Unknown text leaves the buttons as the recycled row had them.
        if (zhiBiaoStatus != null) {
            if (zhiBiaoStatus.equals("优秀")) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_a);
            } else if (zhiBiaoStatus.equals("良好")) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_b);
            } else if (zhiBiaoStatus.equals("合格")) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_c);
            } else if (zhiBiaoStatus.equals("不合格")) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_d);
            }
        } else {
            resetAllTextView(textLists);
            setTextViewSelect(holder.level_c);
        }

        holder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark must be non-null, since replaceAll is called on it directly. Each
                // <br/> becomes a newline for the tooltip.
                String remark = lists.get(position).getRemark();
                String newString = remark.replaceAll("<br/>", "\n");
                SimpleTooltip mCustomTooltip = new SimpleTooltip.Builder(mContext)
                        .anchorView(v)
                        .text(newString)
                        .animated(true)
                        .gravity(Gravity.BOTTOM)
                        .transparentOverlay(false)
                        .build();
                mCustomTooltip.show();
            }
        });



        holder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each observation result becomes one line: basis name, cumulative count with 次,
                // and score, separated by tabs. Concatenating with "" turns null fields into the
                // text null. Example: basis X, 3 times, score 2 gives X, three tabs, 3次, two tabs,
                // 2. The list must be non-null for the loop.
                List<EvaluateStudentListBean.RecordDetailBean.HplistBean.GCJGListBeanX> gcjgList = lists.get(position).getGCJGList();
                StringBuilder sb = new StringBuilder();
                for (EvaluateStudentListBean.RecordDetailBean.HplistBean.GCJGListBeanX bean : gcjgList) {
                    String basisName = bean.getReviewsBasisName() + "";
                    String timesText = "\t" + bean.getCumulativeTimes() + "次";
                    String scoreText = bean.getScore() + "";
                    sb.append(basisName + "\t\t" + timesText + "\t\t" + scoreText + "\n");
                }
                SimpleTooltip mCustomTooltip = new SimpleTooltip.Builder(mContext)
                        .anchorView(v)
                        .text("观察结果 :\n---------------------\n" + sb.toString())
                        .animated(true)
                        .gravity(Gravity.BOTTOM)
                        .transparentOverlay(false)
                        .build();
                mCustomTooltip.show();
            }
        });

        // The four grade listeners differ only in button and grade text. Each one clears the
        // buttons, highlights its own, and stores its grade with the indicator's base id as the
        // score id. Because getView reads scoreName first, the choice survives row recycling.
        holder.level_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_a);
                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                lists.get(position).setScoreName("优秀");
            }
        });
        holder.level_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_b);
                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                lists.get(position).setScoreName("良好");
            }
        });
        holder.level_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_c);
                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                lists.get(position).setScoreName("合格");
            }
        });
        holder.level_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAllTextView(textLists);
                setTextViewSelect(holder.level_d);
                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                lists.get(position).setScoreName("不合格");
            }
        });

        return convertView;
    }

    /**
     * 设置选中状态
     *
     * @param tv
     */
    private static void setTextViewSelect(TextView tv) {
        // Selected look: the select background with blue text.
        tv.setBackgroundResource(R.drawable.level_back_select);
        tv.setTextColor(Color.parseColor("#169bd5"));
    }

    /**
     * 设置未选中状态
     *
     * @param tv
     */
    private static void resetTextView(TextView tv) {
        tv.setBackgroundResource(R.drawable.level_back_unselect);
        tv.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 设置所有为未选中的状态
     */
    private static void resetAllTextView(List<TextView> lists) {
        // All four buttons are reset before one is selected, so at most one looks chosen.
        for (TextView tv : lists) {
            resetTextView(tv);
        }
    }





    /**
     * Filled by hand in getView; left and right are the image views that open the standard and
     * observation tooltips.
     */
    static class ViewHolder {
        TextView title;
        ImageView left, right;
        TextView level_a, level_b, level_c, level_d;
    }
}
