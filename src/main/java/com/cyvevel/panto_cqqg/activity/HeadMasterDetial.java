/*
 * Shows one class's exam scores. onCreate binds the views, then init reads the class, semester and
 * exam type from the launching Intent and sends a GET to the ClassScoreQuery endpoint. The JSON
 * reply is parsed with Gson into mResult and shown through ClassDetailAdapter. The more-icon popup
 * offers four entries that repeat the same request, three of them adding a SortType of 1, 2 or 3,
 * and each of those results is narrowed by the current search text before display. Typing in
 * etSearch filters the last stored mResult locally by student name without a new request, and each
 * student row nests a ClassStudentScoreAdapter grid of per-course scores.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassScoreQueryDetail;
import com.cyvevel.panto_cqqg.bean.CourseScoreBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班主任查询结果
 */

public class HeadMasterDetial extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.tv_Semester_detial)
    TextView tv_Semester_detial;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.icon_more)
    ImageView icon_more;

    Unbinder mBind;
    /**
     * Last parsed response, replaced by every successful request. The search watcher reads it, so
     * typing filters the rows of the most recent query, not those currently on screen.
     */
    private ResultBase<ClassScoreQueryDetail> mResult;

    /**
     * Query parameters taken from the launching Intent in init and reused unchanged by every popup
     * re-query.
     */
    private String mClassID;
    private String mSemesterID;
    private String mExamType;
    private PopupWindow mPopupWindow;
    private ClassDetailAdapter mAdapter;
    private ClassStudentScoreAdapter mAdapterDetail;
    private List<CourseScoreBean> mDetailbean;
    /**
     * Class label from the Intent, used only in the title as label-examType.
     */
    private String mDefaultClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_master_detial);

        // Binding has to happen before the listeners and init below, because they dereference the
        // bound views; mBind is kept so onDestroy can release them.
        mBind = ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        icon_more.setOnClickListener(this);
        // The watcher added by search returns early while mResult is null, which covers any typing
        // before the first response has been stored.
        init();
        initPopupWindow();
        search();
    }

    /**
     * Builds the sort menu once, full width and content height, with all four entries routed to
     * this activity's onClick. Being focusable and outside-touchable with a background set, it
     * dismisses on a touch outside it.
     */
    public void initPopupWindow() {
        View view = LayoutInflater.from(HeadMasterDetial.this).inflate(R.layout.activity_student_detail_sort, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable colordrawable = new ColorDrawable(0xff858585);
        mPopupWindow.setBackgroundDrawable(colordrawable);
        mPopupWindow.setFocusable(true);
        TextView one = view.findViewById(R.id.one);
        TextView two = view.findViewById(R.id.two);
        TextView three = view.findViewById(R.id.three);
        TextView four = view.findViewById(R.id.four);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
    }

    /**
     * Re-filters on every keystroke and sets a new ClassDetailAdapter each time instead of
     * updating the current one. Matching uses String.contains, so it is case-sensitive and finds
     * the text anywhere in the name.
     */
    public void search() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing loaded yet, nothing to filter
                if (mResult == null || mResult.data == null) {
                    return;
                }
                // Emptiness is checked on the raw text, but the filter below uses the trimmed
                // text. A box holding only spaces trims to an empty key, which every name
                // contains, so all rows still show.
                if (TextUtils.isEmpty(s)) {
                    ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, mResult.data);
                    lv_detail.setAdapter(adapter);
                } else {
                    List<ClassScoreQueryDetail> tempSearchList = new ArrayList<>();
                    for (ClassScoreQueryDetail info : mResult.data) {
                        // For the input "ab " the key is "ab", so the names "ab" and "cab" both
                        // match and "ba" does not.
                        if (info.getStudentName().contains(s.toString().trim()))
                            tempSearchList.add(info);

                    }
                    ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, tempSearchList);
                    lv_detail.setAdapter(adapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Reads the extras under the keys mClassID, mSemesterID, mExam and mDefaultClass. A missing
     * extra comes back null and goes into the map as null and into the title as the text "null".
     */
    public void init() {
        Intent intent = getIntent();
        mClassID = intent.getStringExtra("mClassID");
        mSemesterID = intent.getStringExtra("mSemesterID");
        mExamType = intent.getStringExtra("mExam");
        mDefaultClass = intent.getStringExtra("mDefaultClass");
        tv_Semester_detial.setText(mDefaultClass + "-" + mExamType);
        Map<String, String> map = new HashMap<String, String>();
        // userID is read from stored preferences each time a request is built.
        map.put("userID", SharedPrefrenceUtil.getUserID(HeadMasterDetial.this));
        map.put("ClassID", mClassID);
        map.put("SemesterID", mSemesterID);
        map.put("ExamType", mExamType);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/ClassScoreQuery", map,
                new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic argument, so Gson builds
                        // ClassScoreQueryDetail objects inside data rather than untyped maps.
                        mResult = gson.fromJson(response, new TypeToken<ResultBase<ClassScoreQueryDetail>>() {
                        }.getType());
                        // Unlike the popup re-queries, this first load is shown without passing
                        // through filterByName.
                        List<ClassScoreQueryDetail> data = mResult.data;
                        ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, data);
                        lv_detail.setAdapter(adapter);
                    }

                    @Override
                    public void onError(String response) {
                        // On failure mResult keeps its previous value (null on the first load), so
                        // the list and the search are left as they were.
                        showShortSnack("网络连接失败");
                    }
                });
    }


    /**
     * Single dispatcher for the back arrow, the more icon and the four popup entries. Each popup
     * entry rebuilds the same base parameters, fires the request and dismisses the popup at once,
     * without waiting for the response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_more:
                mPopupWindow.showAsDropDown(icon_more);
                break;
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.one:
                // Entry one sends no SortType, the same parameters as the request in init, but its
                // result goes through filterByName.
                Map<String, String> map = new HashMap<String, String>();
                map.put("userID", SharedPrefrenceUtil.getUserID(HeadMasterDetial.this));
                map.put("ClassID", mClassID);
                map.put("SemesterID", mSemesterID);
                map.put("ExamType", mExamType);
                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/ClassScoreQuery", map,
                        new PantoOkCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                Gson gson = new Gson();
                                mResult = gson.fromJson(response, new TypeToken<ResultBase<ClassScoreQueryDetail>>() {
                                }.getType());
                                // Applying the current search text keeps the list in step with the
                                // box after re-sorting, while mResult keeps the full response for
                                // later keystrokes.
                                List<ClassScoreQueryDetail> data = filterByName(mResult.data);
                                ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, data);
                                lv_detail.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String response) {
                                showShortSnack("网络连接失败");
                            }
                        });
                mPopupWindow.dismiss();
                break;
            case R.id.two:
                Map<String, String> map2 = new HashMap<String, String>();
                map2.put("userID", SharedPrefrenceUtil.getUserID(HeadMasterDetial.this));
                map2.put("ClassID", mClassID);
                map2.put("SemesterID", mSemesterID);
                map2.put("ExamType", mExamType);
                // Entries two, three and four send SortType "1", "2" and "3" as strings; this code
                // does not interpret them beyond sending them.
                map2.put("SortType", "1");
                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/ClassScoreQuery", map2,
                        new PantoOkCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                Gson gson = new Gson();
                                mResult = gson.fromJson(response, new TypeToken<ResultBase<ClassScoreQueryDetail>>() {
                                }.getType());
                                List<ClassScoreQueryDetail> data = filterByName(mResult.data);
                                ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, data);
                                lv_detail.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String response) {
                                showShortSnack("网络连接失败");
                            }
                        });
                mPopupWindow.dismiss();
                break;
            case R.id.three:
                Map<String, String> map3 = new HashMap<String, String>();
                map3.put("userID", SharedPrefrenceUtil.getUserID(HeadMasterDetial.this));
                map3.put("ClassID", mClassID);
                map3.put("SemesterID", mSemesterID);
                map3.put("ExamType", mExamType);
                map3.put("SortType", "2");
                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/ClassScoreQuery", map3,
                        new PantoOkCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                Gson gson = new Gson();
                                mResult = gson.fromJson(response, new TypeToken<ResultBase<ClassScoreQueryDetail>>() {
                                }.getType());
                                List<ClassScoreQueryDetail> data = filterByName(mResult.data);
                                ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, data);
                                lv_detail.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String response) {
                                showShortSnack("网络连接失败");
                            }
                        });
                mPopupWindow.dismiss();

                break;
            case R.id.four:
                Map<String, String> map4 = new HashMap<String, String>();
                map4.put("userID", SharedPrefrenceUtil.getUserID(HeadMasterDetial.this));
                map4.put("ClassID", mClassID);
                map4.put("SemesterID", mSemesterID);
                map4.put("ExamType", mExamType);
                map4.put("SortType", "3");
                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/ClassScoreQuery", map4,
                        new PantoOkCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                Gson gson = new Gson();
                                mResult = gson.fromJson(response, new TypeToken<ResultBase<ClassScoreQueryDetail>>() {
                                }.getType());
                                List<ClassScoreQueryDetail> data = filterByName(mResult.data);
                                ClassDetailAdapter adapter = new ClassDetailAdapter(HeadMasterDetial.this, data);
                                lv_detail.setAdapter(adapter);
                            }

                            @Override
                            public void onError(String response) {
                                showShortSnack("网络连接失败");
                            }
                        });
                mPopupWindow.dismiss();

                break;
        }
    }

    /**
     * Returns the given list itself, not a copy, when it is null or the trimmed key is empty.
     * Otherwise it builds a new list in the original order holding the rows whose student name
     * contains the key; the key "ab" over names ["ab", "cd", "abc"] gives ["ab", "abc"].
     */
    private List<ClassScoreQueryDetail> filterByName(List<ClassScoreQueryDetail> data) {
        String key = etSearch.getText().toString().trim();
        if (data == null || key.isEmpty()) {
            return data;
        }
        List<ClassScoreQueryDetail> result = new ArrayList<>();
        for (ClassScoreQueryDetail info : data) {
            if (info.getStudentName().contains(key))
                result.add(info);
        }
        return result;
    }

    /**
     * Caches a row's views in the convertView tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_name;
        TextView number;
        TextView total_score;
        NoScrollGridView gv_class;
    }


    /**
     * Adapter for the student list. It holds the list it was given by reference, and a null list
     * shows zero rows.
     */
    private class ClassDetailAdapter extends BaseAdapter {

        private Context context;
        private List<ClassScoreQueryDetail> list;

        public ClassDetailAdapter(Context context, List<ClassScoreQueryDetail> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public ClassScoreQueryDetail getItem(int position) {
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
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_class_detail, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.number = convertView.findViewById(R.id.number);
                holder.total_score = convertView.findViewById(R.id.total_score);
                holder.gv_class = convertView.findViewById(R.id.lv_class);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(list.get(position).getStudentName());
            // The student number is wrapped in parentheses, so 12 shows as "(12)".
            holder.number.setText("(" + list.get(position).getStudentNo() + ")");
            holder.total_score.setText("总分：" + list.get(position).getSumScore());
            List<CourseScoreBean> courseScore = list.get(position).getCourseScore();
            ClassStudentScoreAdapter adapterScore = new ClassStudentScoreAdapter(HeadMasterDetial.this, courseScore);
            holder.gv_class.setAdapter(adapterScore);
            return convertView;
        }
    }

    /**
     * Grid adapter for one student's course scores, one cell per CourseScoreBean; a null list
     * gives an empty grid.
     */
    public class ClassStudentScoreAdapter extends BaseAdapter {
        public Context context;
        public List<CourseScoreBean> list;

        public ClassStudentScoreAdapter(Context context, List<CourseScoreBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public CourseScoreBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderDetail holderDetail = null;
            if (convertView == null) {
                holderDetail = new ViewHolderDetail();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_student_score_detail, null);
                holderDetail.detail_course = convertView.findViewById(R.id.detail_course);
                convertView.setTag(holderDetail);
            } else {
                holderDetail = (ViewHolderDetail) convertView.getTag();
            }
            // An IsMakeUp of exactly 1 appends a marker after the score, and any other value shows
            // the plain form. For course "Math" with score 80 the plain form is "Math:80".
            if (list.get(position).getIsMakeUp() == 1) {
                holderDetail.detail_course.setText(list.get(position).getCourse() + ":" + list.get(position).getScore() + "(补)");
            } else {
                holderDetail.detail_course.setText(list.get(position).getCourse() + ":" + list.get(position).getScore());
            }
            return convertView;
        }
    }

    /**
     * Holds the single text view of a course cell, stored in that cell's tag.
     */
    class ViewHolderDetail {
        TextView detail_course;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, and a second unbind on the same binding
        // throws IllegalStateException.
        mBind.unbind();
    }
}
