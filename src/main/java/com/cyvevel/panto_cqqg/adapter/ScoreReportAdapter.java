/*
 * Shows one course score report per row of acticity_subject_report, with the total, usual,
 * midterm, final and practice scores as labelled text. Rows are reused through ViewHolder. A
 * midterm or final flag equal to 1 marks that score as a make-up by adding (补) after it.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ApplicationCourseScore;

import java.util.List;

public class ScoreReportAdapter extends BaseAdapter {
    List<ApplicationCourseScore> list;
    Context context;

    public ScoreReportAdapter(Context context, List<ApplicationCourseScore> list) {
        super();
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public ApplicationCourseScore getItem(int position) {
        // Reads the list directly; unlike getCount there is no null check here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.acticity_subject_report, null);
            holder.Course = convertView.findViewById(R.id.Course);
            holder.General = convertView.findViewById(R.id.General);
            holder.peacetime = convertView.findViewById(R.id.peacetime);
            holder.midterm = convertView.findViewById(R.id.midterm);
            holder.finalterm = convertView.findViewById(R.id.finalterm);
            holder.practice = convertView.findViewById(R.id.practice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Course.setText(list.get(position).getCourse());
        // Each score is joined to its label as is, so a null score shows as "null".
        holder.General.setText("总评:" + list.get(position).getCompositeScore());
        holder.peacetime.setText("平时:" + list.get(position).getUsualScore());
        // Only a flag of exactly 1 adds the make-up mark: a midterm score of 58 with flag 1 shows
        // "期中:58(补)", and any other flag shows "期中:58".
        if(list.get(position).getMidtermScoreIsMakeUp()==1){
            holder.midterm.setText("期中:" + list.get(position).getMidtermScore()+"(补)");
        }else {
            holder.midterm.setText("期中:" + list.get(position).getMidtermScore());
        }
        // The final score follows the same rule with its own flag, so the two marks are
        // independent.
        if(list.get(position).getFinalScoreIsMakeUp() == 1){
            holder.finalterm.setText("期末:" + list.get(position).getFinalScore()+"(补)");
        }else {
            holder.finalterm.setText("期末:" + list.get(position).getFinalScore());
        }
        holder.practice.setText("实践:" + list.get(position).getPracticeScore());

        return convertView;
    }

    static class ViewHolder {
        TextView Course;
        TextView General;
        TextView peacetime;
        TextView midterm;
        TextView finalterm;
        TextView practice;
    }
}
