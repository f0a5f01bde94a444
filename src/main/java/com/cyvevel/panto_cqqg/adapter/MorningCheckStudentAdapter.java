/*
 * Shows the students of a morning check with avatar, name, a status chip and, in all-select mode,
 * a selection mark. isAll is fixed at construction and decides whether the mark is visible and
 * whether tapping the avatar toggles a BusinesssBean's select flag. Unselecting also calls
 * setIsAll(0) on the hosting MorningCheckStudentActivity, so in mode 1 the context must be that
 * activity. getSource hands back the adapter's own list, so the caller can read the select flags.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.MorningCheckStudentActivity;
import com.cyvevel.panto_cqqg.bean.BusinesssBean;

import java.util.List;

public class MorningCheckStudentAdapter extends BaseAdapter {

    private Context mContext;
    private List<BusinesssBean> mBusiness;
    /**
     * 0 hides the selection mark and leaves avatars inert, and 1 shows it and enables toggling;
     * other values leave recycled views as they were.
     */
    private int isAll;
    public MorningCheckStudentAdapter(Context context, List<BusinesssBean> businesss, int isAll)
    {
        mContext =context;
        mBusiness = businesss;
        this.isAll = isAll;
    }

    @Override
    public int getCount() {
        return mBusiness == null ? 0 : mBusiness.size();
    }

    @Override
    public BusinesssBean getItem(int position) {
        return mBusiness == null ? null : mBusiness.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_morning_check_student, null);
            // The ViewHolder constructor binds its four fields from the row by id, so the holder
            // is ready before it is stored as the tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
          if (isAll == 0){
              holder.ivdisciplineSelect.setVisibility(View.GONE);
          }else if (1 == isAll) {
              holder.ivdisciplineSelect.setVisibility(View.VISIBLE);
          }
          final BusinesssBean item = getItem(position);
          // The avatar is loaded from getImg, with the default photo shown if loading fails.
          Glide.with(mContext).load(item.getImg()).error(R.mipmap.icon_def_photo).into(holder.ivDisciplineAvatar);

          // An uncommitted row gets the plain chip; a committed row gets green only when the
          // status name is exactly "正常" and red for any other name.
          if (item.getIsCommit() == 0) { //0未提交
              holder.tvDisciplineStatus.setBackgroundResource(R.drawable.morning_check_def_fillet);
              holder.tvDisciplineStatus.setTextColor(mContext.getResources().getColor(R.color.two_title_color));
          } else if(1 == item.getIsCommit()) { //1已提交
              if ("正常".equals(item.getStatusName())) {
                  holder.tvDisciplineStatus.setBackgroundResource(R.drawable.morning_check_green_fillet);
                  holder.tvDisciplineStatus.setTextColor(mContext.getResources().getColor(R.color.white));
              } else {
                  holder.tvDisciplineStatus.setBackgroundResource(R.drawable.morning_check_red_fillet);
                  holder.tvDisciplineStatus.setTextColor(mContext.getResources().getColor(R.color.white));
              }
          }
          holder.tvDisciplineStatus.setText(item.getStatusName());
          holder.tvDisciplineStudentName.setText(item.getName());
          //判断是否被选中
        if (item.isSelect()) {
            holder.ivdisciplineSelect.setImageResource(R.drawable.icon_select_check);
        } else {
            holder.ivdisciplineSelect.setImageResource(R.drawable.icon_select_normal);
        }
        //编辑按钮
        if (1 == isAll) {
            holder.ivDisciplineAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling changes the bean itself, and notifyDataSetChanged then redraws so
                    // the mark image follows the new flag; clearing a flag also resets the
                    // activity's all-selected state.
                    if (item.isSelect()) {
                        item.setSelect(false);
                        ((MorningCheckStudentActivity)mContext).setIsAll(0);
                    } else {
                        item.setSelect(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    public List<BusinesssBean> getSource() {
        // Returns the list held by the adapter, or null if none was given.
        return mBusiness == null ? null : mBusiness;
    }

    static class ViewHolder{
        @BindView(R.id.iv_discipline_avatar)
        ImageView ivDisciplineAvatar;
        @BindView(R.id.tv_discipline_status)
        TextView tvDisciplineStatus;
        @BindView(R.id.tv_discipline_student_name)
        TextView tvDisciplineStudentName;
        @BindView(R.id.ivdiscipline_select)
        ImageView ivdisciplineSelect;
        ViewHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }
}
