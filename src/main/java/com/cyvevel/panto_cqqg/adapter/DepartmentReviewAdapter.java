/*
 * Shows one row per class in a department review list, with attendance counts, report status and
 * review status, and lets the user toggle each row for return. The list, a mode flag and a date
 * label are held as adapter state, and setData swaps all three and redraws. Tapping a row's return
 * button flips that item's select flag and redraws. Deselecting also calls setIsAll(0) on the
 * hosting ReviewReturnActivity, so the adapter must be built with that activity as its Context.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ReviewReturnActivity;
import com.cyvevel.panto_cqqg.bean.DepartmentReviewBean;

import java.util.List;

public class DepartmentReviewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Mode flag: 1 shows the return button on every row, and any other value hides it.
     */
    private int mType;
    private List<DepartmentReviewBean> mReviewList;
    /**
     * Used only as the text prefix of each row's summary line.
     */
    private String mDate;

    public DepartmentReviewAdapter(Context context, int type, String date, List<DepartmentReviewBean> reviewBeen) {
        mContext = context;
        mType = type;
        mReviewList = reviewBeen;
        mDate = date;
    }

    /**
     * Replaces list, mode and date together, then notifyDataSetChanged makes the ListView rebind
     * every visible row.
     */
    public void setData(int type, String date, List<DepartmentReviewBean> reviewBeen) {
        mType = type;
        mReviewList = reviewBeen;
        mDate = date;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter draws from, so callers can read the select flags that the
     * return buttons set.
     */
    public List<DepartmentReviewBean> getList() {
        return mReviewList;
    }

    @Override
    public int getCount() {
        return mReviewList == null ? 0 : mReviewList.size();
    }

    @Override
    public DepartmentReviewBean getItem(int position) {
        return mReviewList == null ? null : mReviewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_department_review, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DepartmentReviewBean item = getItem(position);
        // For name "A", actual 30 and should 32, this shows "A(30/32人)".
        holder.tvClassInfo.setText(item.getName() + "(" + item.getActualCount() + "/" + item.getShouldCount() + "人)");
        holder.tvHeadTeacherName.setText(item.getClassTeacher());
        // The summary puts statusCount2, statusCount1 and statusCount0 after the date, in that
        // order, each followed by its own label.
        holder.tvClassUpInfo.setText(mDate + "上报生病" + item.getStatusCount2() + "人,正常" + item.getStatusCount1() + "人,未提交" + item.getStatusCount0() + "人");
        holder.tvDate.setText("系部:");
        // With status 0 the arrow is hidden, and the info block shows only for audit status 1 or
        // 2. With status 1, both the arrow and the info block always show.
        if (item.getStatus() == 0) {
            holder.ivArrowRight.setVisibility(View.GONE);
            holder.tvClassStatus.setText("未上报");
            if (item.getAuditStatus() == 0) {
                holder.llInfo.setVisibility(View.GONE);
                holder.tvReviewStatus.setText("未审核");
            } else if (1 == item.getAuditStatus()) {
                holder.llInfo.setVisibility(View.VISIBLE);
                holder.tvReviewStatus.setText("已审核");
            } else if (2 == item.getAuditStatus()) {
                holder.llInfo.setVisibility(View.VISIBLE);
                holder.tvReviewStatus.setText("已退回");
            }
        } else if (1 == item.getStatus()) {
            holder.tvClassStatus.setText("已上报");
            holder.ivArrowRight.setVisibility(View.VISIBLE);
            if (item.getAuditStatus() == 0) {
                holder.llInfo.setVisibility(View.VISIBLE);
                holder.tvReviewStatus.setText("未审核");
            } else if (1 == item.getAuditStatus()) {
                holder.llInfo.setVisibility(View.VISIBLE);
                holder.tvReviewStatus.setText("已审核");
            } else if (2 == item.getAuditStatus()) {
                holder.llInfo.setVisibility(View.VISIBLE);
                holder.tvReviewStatus.setText("已退回");
            }
        }
        if (1 == mType) {
            holder.tvReturn.setVisibility(View.VISIBLE);
        } else {
            holder.tvReturn.setVisibility(View.GONE);
        }
        // The button's look follows the item's select flag, so the redraw after a toggle shows the
        // new state.
        if (item.isSelect()) {
            holder.tvReturn.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvReturn.setBackgroundResource(R.drawable.morning_check_blue_fillet);
        } else {
            holder.tvReturn.setTextColor(mContext.getResources().getColor(R.color.two_title_color));
            holder.tvReturn.setBackgroundResource(R.drawable.morning_check_def_fillet);
        }
        holder.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is the list element itself, so the toggle changes the bean that getList
                // returns.
                if (item.isSelect()) {
                    // Only deselecting calls back into the activity. The cast needs mContext to be
                    // a ReviewReturnActivity, or it throws ClassCastException.
                    item.setSelect(false);
                    ((ReviewReturnActivity) mContext).setIsAll(0);
                } else {
                    item.setSelect(true);
                }
                // Redraws all rows rather than just this one, so every button's colours are
                // rechecked.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_class_info)
        TextView tvClassInfo;
        @BindView(R.id.tv_head_teacher_name)
        TextView tvHeadTeacherName;
        @BindView(R.id.tv_class_status)
        TextView tvClassStatus;
        @BindView(R.id.tv_class_up_info)
        TextView tvClassUpInfo;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_review_status)
        TextView tvReviewStatus;
        @BindView(R.id.tv_return)
        TextView tvReturn;
        @BindView(R.id.iv_arrow_right)
        ImageView ivArrowRight;
        @BindView(R.id.ll_info)
        LinearLayout llInfo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
