/*
 * Binds each indicator item into a row with a hyphen-joined title, two icons that open a
 * SimpleTooltip, and four grade views of which one is highlighted. The question-mark icon shows
 * the item's remark and the magnifier icon shows its observation results. Clicking a grade writes
 * ScoreID and ScoreName into the item inside the list passed to the constructor, so whoever holds
 * that list can read the choices back. A later bind of the same row rebuilds the highlight from
 * that stored ScoreName. ViewHolder caches the view lookups of each inflated row so that recycled
 * rows skip findViewById.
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
import com.cyvevel.panto_cqqg.view.HintPopupWindow;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师点评中的listview的适配器
 */

public class EvaluatePageListAdapter extends BaseAdapter{

        private static final String TAG = "lllllll";
        private Context mContext;
        /**
         * The constructor keeps the caller's list reference, and the grade click handlers change
         * its elements in place.
         */
        private List<EvaluateStudentListBean.RecordDetailBean.ZplistBean> lists;
        private HintPopupWindow hintPopupWindow;

        public EvaluatePageListAdapter(Context mContext, List<EvaluateStudentListBean.RecordDetailBean.ZplistBean> lists) {
                this.mContext = mContext;
                this.lists = lists;
        }

        @Override
        public int getCount() {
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
                final ViewHolder holder;
                // A null convertView means a new row must be inflated and its holder attached with
                // setTag. Otherwise the holder is read back from the recycled view.
                if (convertView == null) {
                        holder = new ViewHolder();
                        // Inflating with a null parent means the root's layout params are not
                        // applied against the ListView at inflate time.
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.student_vp_ptf_item, null);
                        //标题
                        holder.title = convertView.findViewById(R.id.tv_student_eva_title);
                        //问号图标
                        holder.left = convertView.findViewById(R.id.tv_evaluate_standard);
                        //放大镜图标
                        holder.right = convertView.findViewById(R.id.iv_evaluate_result);
                        //等级textview1
                        holder.level_a = convertView.findViewById(R.id.tv_level_a);
                        //等级textview2
                        holder.level_b = convertView.findViewById(R.id.tv_level_b);
                        //等级textview3
                        holder.level_c = convertView.findViewById(R.id.tv_level_c);
                        //等级textview4
                        holder.level_d = convertView.findViewById(R.id.tv_level_d);
                        convertView.setTag(holder);
                } else {
                        holder = (ViewHolder) convertView.getTag();
                }

                // The title stops at the first missing level. For example, first "A", second "B"
                // and third null gives "A-B". A null first name shows the placeholder text even if
                // later names are set.
                if (lists.get(position).getFirstName() == null) {
                        holder.title.setText("暂时没有指标");
                } else if (lists.get(position).getSecondName() == null) {
                        holder.title.setText(lists.get(position).getFirstName());
                } else if (lists.get(position).getThirdName() == null) {
                        String title1 = lists.get(position).getFirstName();
                        String title2 = lists.get(position).getSecondName();
                        holder.title.setText(title1 + "-" + title2);
                } else {
                        String title1 = lists.get(position).getFirstName();
                        String title2 = lists.get(position).getSecondName();
                        String title3 = lists.get(position).getThirdName();
                        holder.title.setText(title1 + "-" + title2 + "-" + title3);
                }

                //评论标准
                holder.left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                                String remark = lists.get(position).getRemark();
                                // replaceAll takes a regex, but "<br/>" has no metacharacters and
                                // so matches literally. For example, "a<br/>b" becomes two lines,
                                // "a" and "b".
                                String newString = remark.replaceAll("<br/>", "\n");
                                // A new tooltip is built on each click, anchored below the tapped
                                // icon, with no transparent overlay.
                                new SimpleTooltip.Builder(mContext)
                                        .anchorView(v)
                                        .text(newString)
                                        .animated(true)
                                        .gravity(Gravity.BOTTOM)
                                        .transparentOverlay(false)
                                        .build()
                                        .show();
                        }
                });

                //点击观察详情
                holder.right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                                // Each observation entry adds one line: name, two tabs, a tab with
                                // the times plus 次, two tabs, and the score. For example, name
                                // "X", 3 times and score 2 gives "X\t\t\t3次\t\t2". An empty list
                                // shows only the header.
                                List<EvaluateStudentListBean.RecordDetailBean.ZplistBean.GCJGListBean> gcjgList = lists.get(position).getGCJGList();
                                StringBuilder sb = new StringBuilder();
                                for (EvaluateStudentListBean.RecordDetailBean.ZplistBean.GCJGListBean bean : gcjgList) {
                                        String basisName = bean.getReviewsBasisName();
                                        // Appending "" turns the score into text whatever its
                                        // numeric type.
                                        String score = bean.getScore() + "";
                                        String number = "\t" + bean.getCumulativeTimes()+"次";
                                        sb.append(basisName + "\t\t"  + number + "\t\t" + score + "\n");
                                }

                                new SimpleTooltip.Builder(mContext)
                                        .anchorView(v)
                                        .text("观察结果 :\n" + "---------------------\n" + sb.toString())
                                        .animated(true)
                                        .gravity(Gravity.BOTTOM)
                                        .transparentOverlay(false)
                                        .build()
                                        .show();
                        }
                });

                // This list is rebuilt on every bind and captured by the four grade listeners, so
                // a click resets exactly this row's four views.
                final List<TextView> textLists = new ArrayList<>();
                textLists.add(holder.level_a);
                textLists.add(holder.level_b);
                textLists.add(holder.level_c);
                textLists.add(holder.level_d);

                // The highlight is drawn from the stored ScoreName, else getZhiBiaoStatus, on every
                // bind. Null selects level_c
                // (合格). Any other value outside the four changes none of the level views.
                String zhiBiaoStatus = lists.get(position).getScoreName() != null
                        ? lists.get(position).getScoreName() : lists.get(position).getZhiBiaoStatus();
                // Each recognised value resets all four views before selecting one, because a
                // recycled row may still carry the highlight of another item.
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

                // The listeners use this alias to reach the row's views for selection.
                final ViewHolder finalHolder = holder;
                // Every level stores the same ScoreID, the item's NormBaseID; only ScoreName tells
                // the grades apart. ZhiBiaoStatus is not changed; a later bind of this row
                // highlights from the stored ScoreName.
                holder.level_a.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Resetting first and then selecting leaves only the clicked grade
                                // highlighted.
                                resetAllTextView(textLists);
                                setTextViewSelect(finalHolder.level_a);
                                //把选择的项赋给list
                                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                                lists.get(position).setScoreName("优秀");
                        }
                });

                holder.level_b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                resetAllTextView(textLists);
                                setTextViewSelect(finalHolder.level_b);
                                //把选择的项赋给list
                                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                                lists.get(position).setScoreName("良好");
                        }
                });

                holder.level_c.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                resetAllTextView(textLists);
                                setTextViewSelect(finalHolder.level_c);
                                //把选择的项赋给list
                                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                                lists.get(position).setScoreName("合格");
                        }
                });

                holder.level_d.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                resetAllTextView(textLists);
                                setTextViewSelect(finalHolder.level_d);
                                //把选择的项赋给list
                                lists.get(position).setScoreID(lists.get(position).getNormBaseID());
                                lists.get(position).setScoreName("不合格");
                        }
                });

                return convertView;
        }

        //用来存放view的holder类
        static class ViewHolder {
                TextView title;
                ImageView left, right;
                TextView level_a, level_b, level_c, level_d;
        }

        //把选中状态变为选中
        private static void setTextViewSelect(TextView tv) {
                // Marks a grade as chosen with the selected background and blue text.
                // resetTextView undoes both changes.
                tv.setBackgroundResource(R.drawable.level_back_select);
                tv.setTextColor(Color.parseColor("#169bd5"));
        }

        //把状态变为未选中
        private static void resetTextView(TextView tv) {
                // The unselected look sets both background and text colour, so nothing from a
                // previous selection remains.
                tv.setBackgroundResource(R.drawable.level_back_unselect);
                tv.setTextColor(Color.parseColor("#666666"));
        }

        //把所有的指标都变为未选中
        private static void resetAllTextView(List<TextView> lists) {
                // Unselects every view in the given list. Callers then select one view so a single
                // grade shows as chosen.
                for (TextView tv : lists) {
                        resetTextView(tv);
                }
        }
}
