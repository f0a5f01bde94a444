/*
 * Shows a subject's score breakdown: each row is one part with a name, a percentage share and a
 * score, plus an inner non-scrolling list of its stages driven by SigleSubjectAdapterTwo. Rows are
 * recycled through a ViewHolder kept in the row's tag, and the inner adapter is built again on
 * every bind from that row's getStageList.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ReturnListBean;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.List;

public class SigleSubjectAdapter extends BaseAdapter {
    private Context context;
    private List<ReturnListBean> list;
    public SigleSubjectAdapter(Context context, List<ReturnListBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // Both branches give list.size(), so the list must not be null.
        return list.size() == 0 ? 0 : list.size();
    }

    @Override
    public ReturnListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sigle_list_one, null);
            holder.image=convertView.findViewById(R.id.image);
            holder.theory_name=convertView.findViewById(R.id.theory_name);
            holder.theory_percent=convertView.findViewById(R.id.theory_percent);
            holder.theory_score=convertView.findViewById(R.id.theory_score);
            holder.listtwo=convertView.findViewById(R.id.listtwo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows alternate style by position: even positions (0, 2, …) get the theory icon and
        // colour, and odd ones get the practice icon and the red colour.
        if(position% 2 == 0){
            holder.image.setImageResource(R.mipmap.icon_theory_score);
            holder.theory_score.setTextColor(context.getResources().getColor(R.color.color_theory));
        }else{
            holder.image.setImageResource(R.mipmap.icon_practice);
            holder.theory_score.setTextColor(context.getResources().getColor(R.color.color_red_theory));
        }
        holder.theory_name.setText(list.get(position).getName());
        // E.g. a proportion of 40 shows "比例：40%".
        holder.theory_percent.setText("比例："+list.get(position).getProportion()+"%");
        holder.theory_score.setText(list.get(position).getScore());
        // Building a new inner adapter on each bind means a recycled row never keeps the previous
        // row's stages.
        SigleSubjectAdapterTwo adapter=new SigleSubjectAdapterTwo(context,list.get(position).getStageList());
        holder.listtwo.setAdapter(adapter);

        return convertView;
    }
    class  ViewHolder{
        ImageView image;  //图标
        TextView theory_name;  //理论
        TextView theory_percent;  //比例
        TextView theory_score;  //总的分数
        NoScrollListview listtwo;  //ListView

    }
}
