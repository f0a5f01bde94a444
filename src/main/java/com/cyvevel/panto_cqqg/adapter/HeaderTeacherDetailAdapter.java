/*
 * Lists students' scores for one indicator, grouped under header letters, and lets the user see
 * observation results in a tooltip and pick a grade for each student from a dialog. getView
 * decides whether a row shows its group header by comparing the CharacterUtils code of its first
 * character with the previous row's. Rows whose first character has no spelling are gathered under
 * a "#" header. A picked grade is written into both the row label and the data bean, so the bean
 * holds the grade whenever rows are redrawn. getSelectPosition finds the first row of a given
 * group.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import com.cyvevel.panto_cqqg.bean.HeaderTeacherDetailBean;
import com.cyvevel.panto_cqqg.utils.CharacterUtils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

public class HeaderTeacherDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean> dataList;
    private Boolean mBoolean;

    public HeaderTeacherDetailAdapter(Context context, List<HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean> dataList) {

        mContext = context;
        this.dataList = dataList;
        mBoolean = true;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_evaluate_detail, null);
            viewHolder.level = convertView.findViewById(R.id.tv_detail_level);
            viewHolder.name = convertView.findViewById(R.id.tv_evaluate_name);
            viewHolder.pic = convertView.findViewById(R.id.iv_detail_standard);
            viewHolder.score = convertView.findViewById(R.id.tv_detail_score);
            viewHolder.firstText = convertView.findViewById(R.id.tv_firstCharacter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean studentBean = dataList.get(position);
        // The first row always shows its header, since there is no earlier row to compare with.
        if (position == 0) {

            viewHolder.firstText.setVisibility(View.VISIBLE);
            viewHolder.firstText.setText(studentBean.getFirstCharacter());
            viewHolder.name.setText(studentBean.getXM());
            mBoolean = true;
        } else {
            // A header appears only when the code rises from the previous row, so the data must
            // already be sorted by that code. For example, codes 10 then 12 show a header on the
            // second row, while 12 then 12 hide it.
            final int preAsciiCode = CharacterUtils.getCnAscii(dataList.get(position - 1).getFirstCharacter().charAt(0));
            int currentAsciiCode = CharacterUtils.getCnAscii(studentBean.getFirstCharacter().charAt(0));
            if (preAsciiCode < currentAsciiCode) {

                viewHolder.firstText.setVisibility(View.VISIBLE);
                viewHolder.firstText.setText(studentBean.getFirstCharacter());
                viewHolder.name.setText(studentBean.getXM());
            } else {
                viewHolder.firstText.setVisibility(View.GONE);
                viewHolder.name.setText(studentBean.getXM());
            }
            // Each character of the uppercased first character is checked. When CharacterUtils has
            // no spelling for it, the row belongs to the "#" group, and this overrides the header
            // chosen above. The "#" header is shown only where the previous row still had a
            // spelling, so only the first row of such a run carries it.
            char[] charArray = dataList.get(position).getFirstCharacter().toUpperCase().toCharArray();
            for (int i = 0; i < charArray.length; i++) {

                int ascii = CharacterUtils.getCnAscii(charArray[i]);
                String s = CharacterUtils.getSpellByAscii(ascii);
                if (s == null) {
                    if (CharacterUtils.getSpellByAscii(CharacterUtils.getCnAscii(dataList.get(position - 1).getFirstCharacter().toUpperCase().charAt(0))) != null) {
                        viewHolder.firstText.setVisibility(View.VISIBLE);
                        viewHolder.firstText.setText("#");
                        viewHolder.name.setText(dataList.get(position).getXM());
                        mBoolean = false;
                    } else {
                        viewHolder.firstText.setVisibility(View.GONE);
                        viewHolder.name.setText(dataList.get(position).getXM());
                    }
                }
            }
        }
        // The grade label is reset to the unselected colour and background on every bind, because
        // the level click below highlights it and a recycled row would otherwise keep that look.
        // The text comes from the bean, so a grade picked earlier survives scrolling.
        viewHolder.level.setText(dataList.get(position).getScoreName());
        viewHolder.level.setTextColor(mContext.getResources().getColor(R.color.text_color_dark_gray));
        viewHolder.level.setBackgroundResource(R.drawable.level_back_unselect);
        viewHolder.name.setText(dataList.get(position).getXM());
        // Appending "" turns the score into its text form.
        viewHolder.score.setText(dataList.get(position).getScore() + "");
        // Listeners are replaced on every bind, so a recycled row always acts on its current
        // position and holder.
        viewHolder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each observation result becomes one line: the name (padded with a tab on each
                // side when shorter than three characters, so short names line up), then tabs and
                // the count followed by "次", then tabs and the score, ended by a newline.
                List<HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean.GCJGListBean> gcjgList = dataList.get(position).getGCJGList();
                StringBuilder sb = new StringBuilder();
                for (HeaderTeacherDetailBean.RecordDetailBean.StudentZhiBiaoDetailListBean.GCJGListBean gcjgbean : gcjgList) {
                    String zhiBiao = "";
                    if (gcjgbean.getReviewsBasisName().length() < 3) {
                        zhiBiao = "\t" + gcjgbean.getReviewsBasisName() + "\t";
                    } else {
                        zhiBiao = gcjgbean.getReviewsBasisName();
                    }
                    String defen = gcjgbean.getScore() + "";
                    String cishu = "\t" + "\t" + gcjgbean.getCumulativeTimes() + "次";
                    sb.append(zhiBiao + "\t" + "\t" + cishu + "\t" + "\t" + defen + "\n");
                }
                // The tooltip is anchored to the tapped icon and opens below it, with a heading
                // and a dashed line above the result lines.
                SimpleTooltip.Builder b = new SimpleTooltip.Builder(mContext);
                SimpleTooltip tooltip = b.anchorView(v)
                        .text("观察结果 :" + "\n" + "---------------------" + "\n" + sb.toString())
                        .animated(true)
                        .gravity(Gravity.BOTTOM)
                        .transparentOverlay(false)
                        .build();
                tooltip.show();
            }
        });
        viewHolder.level.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // A new dialog is inflated and shown on each tap. It is cancelable, so closing it
                // without a choice leaves the stored grade unchanged.
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                final AlertDialog dialog = builder.create();
                dialog.setView(view);
                dialog.setCancelable(true);
                dialog.show();

                TextView levelA = view.findViewById(R.id.dia_level_a);
                TextView levelB = view.findViewById(R.id.dia_level_b);
                TextView levelC = view.findViewById(R.id.dia_level_c);
                TextView levelD = view.findViewById(R.id.dia_level_d);
                // Each of the four choices puts the same grade label on the row and in the bean,
                // then closes the dialog; the bean value is what the next getView reads.
                levelA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.level.setText("优秀");
                        dataList.get(position).setScoreName("优秀");
                        dialog.dismiss();
                    }
                });

                levelB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewHolder.level.setText("良好");
                        dataList.get(position).setScoreName("良好");
                        dialog.dismiss();
                    }
                });
                levelC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewHolder.level.setText("合格");
                        dataList.get(position).setScoreName("合格");
                        dialog.dismiss();
                    }
                });
                levelD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewHolder.level.setText("不合格");
                        dataList.get(position).setScoreName("不合格");
                        dialog.dismiss();
                    }
                });

                // The label is highlighted as soon as the dialog opens, before any choice, and
                // keeps that look until this row is bound again and reset at the grade lines
                // above.
                setColorSelect(viewHolder.level);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView name, score, level,firstText;
        ImageView pic;
    }

    /**
     * Scans in order and returns the first index whose first character equals sortStr, or -1 when
     * none matches or the list is empty. equals is called on the row's value, so each row needs a
     * non-null first character.
     */
    public int getSelectPosition(String sortStr) {
        for (int i = 0; i < getCount(); i++) {
            String s = dataList.get(i).getFirstCharacter();
            if (s.equals(sortStr)) {
                return i;
            }
        }
        return -1;
    }

    private void setColorSelect(TextView view) {

        view.setTextColor(Color.parseColor("#169bd5"));
        view.setBackgroundResource(R.drawable.level_back_select);
    }
}
