/*
 * Shows the scores of one teaching class for one semester and exam type, and lets the teacher
 * filter them by student name and re-sort them from a popup menu. onCreate reads the class,
 * semester, exam and class label from the launching intent and requests the score list. The parsed
 * response is kept in mResult, which both the search box watcher and the sort callbacks read.
 * Every list change builds a new TeacherDetailAdapter over some list and sets it on the ListView.
 * The popup's first three items repeat the same query with a SortType of 1, 2 or 3 and keep the
 * current search text applied; its fourth opens a statistics screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ApplicationTeacherScoreQuery;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener, so the two toolbar icons and the four popup items all
 * arrive at the single onClick switch and are told apart by view id.
 */
public class TeacherClassScoreDetail extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_Semester_detial)
    TextView tv_Semester_detial;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Built once in initPopupWindow and reused for every tap on the more icon.
     */
    private PopupWindow mPopupWindow;
    private String mClassID;
    private String mSemesterID;
    private String mExamType;
    private String mDefaultClass;
    /**
     * Null until the first response arrives, then replaced by each sort response. The search
     * watcher returns early while it or its data is null.
     */
    private ResultBase<ApplicationTeacherScoreQuery> mResult;
    Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_score_detail);
        mBind = ButterKnife.bind(this);

        icon_back_arrow_left.setOnClickListener(this);
        icon_more.setOnClickListener(this);
        // init only starts an asynchronous request, so the watcher attached by search must
        // tolerate mResult still being null. The popup is built here, before any tap on icon_more
        // can try to show it.
        init();
        search();
        initPopupWindow();
    }

    public void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_teacher_detail_sort, null);
        // The popup spans the full screen width and is as tall as its content.
        mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置外部是否可点击
        mPopupWindow.setOutsideTouchable(true);
        // 响应点击事件必须给予PopupWindow背景，传递一个透明背景图片
        ColorDrawable colordrawable = new ColorDrawable(858585);
        mPopupWindow.setBackgroundDrawable(colordrawable);
        // 设置可获取焦点
        mPopupWindow.setFocusable(true);


        TextView one = view.findViewById(R.id.one);
        TextView two= view.findViewById(R.id.two);
        TextView three = view.findViewById(R.id.three);
        TextView four =  view.findViewById(R.id.four);

        // All four items route to this activity's onClick, where the item's id picks a sort order
        // or opens the statistics screen.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
    }

    public void search() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before a response has arrived, or when the response had no data, changes
                // nothing.
                if (mResult == null || mResult.data == null) {
                    return;
                }
                // Clearing the box restores the full list from the last response.
                if (TextUtils.isEmpty(s)) {
                    TeacherDetailAdapter       adapter = new TeacherDetailAdapter(TeacherClassScoreDetail.this, mResult.data);
                    lv_detail.setAdapter(adapter);
                } else {
                    List<ApplicationTeacherScoreQuery> tempSearchList = new ArrayList<>();
                    for (ApplicationTeacherScoreQuery info : mResult.data) {
                        // Matching is a case-sensitive substring test on the trimmed query, so
                        // typing " Li " keeps every row whose name contains "Li".
                        if (info.getStudentName().contains(s.toString().trim())) {
                            tempSearchList.add(info);
                        }
                    }
                    // Each keystroke builds a fresh adapter over a new list rather than changing
                    // the old one.
                    TeacherDetailAdapter      adapter = new TeacherDetailAdapter(TeacherClassScoreDetail.this, tempSearchList);
                    lv_detail.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void init() {
        Intent intent = getIntent();
        // Note the exam type arrives under the key "mExam", not "mExamType".
        mClassID = intent.getStringExtra("mClassID");
        mSemesterID = intent.getStringExtra("mSemesterID");
        mExamType = intent.getStringExtra("mExam");
        mDefaultClass = intent.getStringExtra("mDefaultClass");
        // The header joins the class label and exam type with a dash, so label "A" and exam "B"
        // show "A-B".
        tv_Semester_detial.setText(mDefaultClass + "-" + mExamType);

        Map<String, String> map = new HashMap<>();
        // The logged-in user's id comes from shared preferences and is sent with every score query
        // on this screen.
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("TeachingClassID", mClassID);
        map.put("SemesterID", mSemesterID);
        map.put("ExamType", mExamType);

        // This first query carries no SortType, so rows come in whatever order the server returns
        // by default.
        PantoInternetUtils.getRequest(this,
                "http://203.0.113.10:8201/api/v1/score/TeachingClassScoreQuery", map,
                new PantoOkCallBack() {

                    @Override
                    public void onSuccess(String response) {
                        // The TypeToken keeps the generic element type, which Gson needs to build
                        // ApplicationTeacherScoreQuery items in data.
                        mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationTeacherScoreQuery>>() {
                        }.getType());

                        // This first result is shown unfiltered, without passing through
                        // filterByName.
                        TeacherDetailAdapter adapter = new TeacherDetailAdapter(TeacherClassScoreDetail.this, mResult.data);
                        lv_detail.setAdapter(adapter);
                    }

                    @Override
                    public void onError(String response) {
                        // On failure only a toast appears; the list keeps whatever it already
                        // showed.
                        Toast.makeText(TeacherClassScoreDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Holds the list it is given directly. Filtering and sorting hand it new lists instead of
     * changing this one.
     */
    private class TeacherDetailAdapter extends BaseAdapter {
        private Context context;

        private List<ApplicationTeacherScoreQuery> list;

        public TeacherDetailAdapter(Context context, List<ApplicationTeacherScoreQuery> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so an adapter built on a response with no data
            // shows an empty list.
            return list == null ? 0 : list.size();
        }

        @Override
        public ApplicationTeacherScoreQuery getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated only when no recycled view is passed in. Its five text views
            // are then cached in a ViewHolder stored as the view's tag, so scrolling reuses them
            // without looking them up again.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.activity_teacher_score_detail, null);
                holder.tv_name = view.findViewById(R.id.tv_name);
                holder.number = view.findViewById(R.id.number);
                holder.exam_situation = view.findViewById(R.id.exam_situation);
                holder.score = view.findViewById(R.id.score);
                holder.ScoreGrade = view.findViewById(R.id.ScoreGrade);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.tv_name.setText(list.get(position).getStudentName());
            // The student number is shown in parentheses, and the score gets a fixed label in
            // front.
            holder.number.setText("(" + list.get(position).getStudentNo() + ")");
            holder.exam_situation.setText(list.get(position).getExamStatus());
            holder.score.setText("得分：" + list.get(position).getScore());
            holder.ScoreGrade.setText(list.get(position).getScoreGrade());

            return view;
        }
    }

    /**
     * Caches one row's five text views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView tv_name;
        TextView number;
        TextView exam_situation;
        TextView score;
        TextView ScoreGrade;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one:
                Map<String, String> map = new HashMap<>();
                map.put("userID", SharedPrefrenceUtil.getUserID(this));
                map.put("TeachingClassID", mClassID);
                map.put("SemesterID", mSemesterID);
                map.put("ExamType", mExamType);
                // The three sort cases differ only in this SortType value of "1", "2" or "3".
                map.put("SortType", "1");
                PantoInternetUtils.getRequest(this,
                        "http://203.0.113.10:8201/api/v1/score/TeachingClassScoreQuery", map,
                        new PantoOkCallBack() {

                            @Override
                            public void onSuccess(String response) {
                                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationTeacherScoreQuery>>() {
                                }.getType());

                                // filterByName reapplies the current search text, so a re-sorted
                                // list stays filtered the way the user left it.
                                TeacherDetailAdapter adapter = new TeacherDetailAdapter(TeacherClassScoreDetail.this, filterByName(mResult.data));
                                lv_detail.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String response) {
                                Toast.makeText(TeacherClassScoreDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                // The popup closes as soon as the request is sent, without waiting for the
                // response.
                mPopupWindow.dismiss();
                break;
            case R.id.two:
                map = new HashMap<>();
                map.put("userID", SharedPrefrenceUtil.getUserID(this));
                map.put("TeachingClassID", mClassID);
                map.put("SemesterID", mSemesterID);
                map.put("ExamType", mExamType);
                map.put("SortType", "2");

                PantoInternetUtils.getRequest(this,
                        "http://203.0.113.10:8201/api/v1/score/TeachingClassScoreQuery", map,
                        new PantoOkCallBack() {

                            @Override
                            public void onSuccess(String response) {
                                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationTeacherScoreQuery>>() {
                                }.getType());

                                TeacherDetailAdapter adapter = new TeacherDetailAdapter(TeacherClassScoreDetail.this, filterByName(mResult.data));
                                lv_detail.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String response) {
                                Toast.makeText(TeacherClassScoreDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                mPopupWindow.dismiss();
                break;
            case R.id.three:
                map = new HashMap<>();
                map.put("userID", SharedPrefrenceUtil.getUserID(this));
                map.put("TeachingClassID", mClassID);
                map.put("SemesterID", mSemesterID);
                map.put("ExamType", mExamType);
                map.put("SortType", "3");
                PantoInternetUtils.getRequest(this,
                        "http://203.0.113.10:8201/api/v1/score/TeachingClassScoreQuery", map,
                        new PantoOkCallBack() {

                            @Override
                            public void onSuccess(String response) {
                                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ApplicationTeacherScoreQuery>>() {
                                }.getType());

                                TeacherDetailAdapter adapter = new TeacherDetailAdapter(TeacherClassScoreDetail.this, filterByName(mResult.data));
                                lv_detail.setAdapter(adapter);

                            }

                            @Override
                            public void onError(String response) {
                                Toast.makeText(TeacherClassScoreDetail.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                mPopupWindow.dismiss();
                break;
            case R.id.four:
                // Passes the class, semester and exam under the keys TeachingClassID, SemesterID
                // and ExamType, which differ from the keys this activity read.
                Intent intent = new Intent(this, TeacherWholeScoreStatistics.class);
                intent.putExtra("TeachingClassID", mClassID);
                intent.putExtra("SemesterID", mSemesterID);
                intent.putExtra("ExamType", mExamType);
                startActivity(intent);
                mPopupWindow.dismiss();
                break;
            case R.id.icon_more:
                // Shows the sort popup anchored just below the more icon.
                mPopupWindow.showAsDropDown(icon_more);
                break;
            case R.id.icon_back_arrow_left:
                finish();
                break;
        }
    }

    /**
     * Returns the input list itself when it is null or the search box is blank. Otherwise it
     * returns a new list of the rows whose name contains the trimmed search text, the same rule
     * the watcher uses. For example, with "Wang" typed and three rows of which one name contains
     * it, the result has one row.
     */
    private List<ApplicationTeacherScoreQuery> filterByName(List<ApplicationTeacherScoreQuery> data) {
        String key = etSearch.getText().toString().trim();
        if (data == null || key.isEmpty()) {
            return data;
        }
        List<ApplicationTeacherScoreQuery> result = new ArrayList<>();
        for (ApplicationTeacherScoreQuery info : data) {
            if (info.getStudentName().contains(key))
                result.add(info);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super nulls every ButterKnife-bound view field of this activity.
        mBind.unbind();
    }
}
