/*
 * Shows a teacher the makeup-exam results of one teaching class. onCreate reads the class,
 * semester and exam type from the launching Intent and requests the score list, then installs a
 * name search and a sort popup. Each successful response replaces mResult, the list that the
 * search watcher and the sort options share, and sets a new TeacherAdapter on the ListView. Each
 * student row holds a nested ListView, driven by TeacherDetailAdapter, that lists that student's
 * makeup scores in order.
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherMakeupScoreQueryDetail;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherMakeupScoreDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    LinearLayout mIconBackArrowLeft;
    @BindView(R.id.tv_Semester_detial)
    TextView mTvSemesterDetial;
    @BindView(R.id.icon_more)
    ImageView mIconMore;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.lv_detail)
    ListView mLvDetail;
    private PopupWindow mPopupWindow;
    /**
     * Exam type from the Intent. It is sent as the ExamType parameter, shown in the header and
     * repeated in every score line that TeacherDetailAdapter draws.
     */
    private String mExamType;
    private String mDefaultClass;
    /**
     * Class and semester IDs from the Intent. Every request, the first one and each sorted one,
     * sends them unchanged.
     */
    private String mClassID;
    private String mSemesterID;
    /**
     * Last parsed response. It stays null until a request succeeds, and the search watcher does
     * nothing while it or its data is null.
     */
    private ResultBase<TeacherMakeupScoreQueryDetail> mResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_makeup_score_detail);
        // Binding must come before the listeners and init(), because they dereference the bound
        // views and would throw a NullPointerException if those were still null.
        ButterKnife.bind(this);
        mIconBackArrowLeft.setOnClickListener(this);
        mIconMore.setOnClickListener(this);
        // init only starts an asynchronous request, and the next two calls just register
        // listeners. Any typing before the response arrives is ignored by the null check in
        // onTextChanged.
        init();
        search();
        initPopupWindow();

    }

    /**
     * Builds the sort popup once, and onClick shows it below icon_more. Options one to three route
     * to onClick, which sends SortType 1, 2 or 3.
     */
    public void initPopupWindow() {
        View popupWindow = LayoutInflater.from(this).inflate(R.layout.activity_teacher_more_popupwindow, null);
        mPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An outside-touchable popup with a background drawable closes when the user taps outside
        // it. Being focusable lets it take key input such as back.
        mPopupWindow.setOutsideTouchable(true);
        ColorDrawable colordrawable = new ColorDrawable(0xff858585);
        mPopupWindow.setBackgroundDrawable(colordrawable);
        mPopupWindow.setFocusable(true);
        TextView one = popupWindow.findViewById(R.id.one);
        TextView two = popupWindow.findViewById(R.id.two);
        TextView three = popupWindow.findViewById(R.id.three);
        TextView four = popupWindow.findViewById(R.id.four);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);

    }


    /**
     * Filters on every text change by building a new adapter. An empty field restores all of
     * mResult.data; otherwise the trimmed text is matched case-sensitively as a substring of each
     * student name. For example, typing " Li" keeps only the students whose name contains "Li".
     */
    public void search() {
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mResult == null || mResult.data == null) {
                    return;
                }
                // TextUtils.isEmpty treats null and zero length alike. A field holding only spaces
                // is not empty, but it trims to "", which every name contains, so all rows stay.
                if (TextUtils.isEmpty(s)) {
                    TeacherAdapter teacherAdapter = new TeacherAdapter(TeacherMakeupScoreDetailActivity.this, mResult.data);
                    mLvDetail.setAdapter(teacherAdapter);
                } else {

                    List<TeacherMakeupScoreQueryDetail> tempSearchList = new ArrayList<>();
                    // The filter always runs over the current mResult.data. A later sort response
                    // replaces that list, but the text in the field is not applied again until it
                    // changes.
                    for (TeacherMakeupScoreQueryDetail bean : mResult.data) {
                        if (bean.getStudentName().contains(s.toString().trim())) {
                            tempSearchList.add(bean);
                        }
                    }
                    TeacherAdapter teacherAdapter = new TeacherAdapter(TeacherMakeupScoreDetailActivity.this, tempSearchList);
                    mLvDetail.setAdapter(teacherAdapter);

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
     * Reads the four Intent extras, shows the header as "<class>-<examType>" and requests the list
     * with no SortType. A missing extra comes back as null, so it appears as "null" in the header
     * and as a null value in the map.
     */
    public void init() {
        Intent intent = getIntent();
        mClassID = intent.getStringExtra("mClassID");
        mSemesterID = intent.getStringExtra("mSemesterID");
        mExamType = intent.getStringExtra("mExam");
        mDefaultClass = intent.getStringExtra("mDefaultClass");
        mTvSemesterDetial.setText(mDefaultClass + "-" + mExamType);
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("TeachingClassID", mClassID);
        map.put("SemesterID", mSemesterID);
        map.put("ExamType", mExamType);

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeachingClassMakeUpScoreQuery", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson needs the anonymous TypeToken subclass to keep the generic
                // ResultBase<TeacherMakeupScoreQueryDetail> type at runtime. A plain class literal
                // would lose the element type.
                mResult = new Gson().fromJson(result, new TypeToken<ResultBase<TeacherMakeupScoreQueryDetail>>() {
                }.getType());
                // The list is shown only when the response reports success and passes isNotNull.
                // Otherwise the ListView keeps its current adapter, though mResult already holds
                // the new response.
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        TeacherAdapter teacherAdapter = new TeacherAdapter(TeacherMakeupScoreDetailActivity.this, mResult.data);
                        mLvDetail.setAdapter(teacherAdapter);
                    }
                }
            }

            // Errors are dropped, so the list stays empty or unchanged.
            @Override
            public void onError(String errorInfo) {

            }
        });

    }

    /**
     * Handles the back arrow, the more icon and the three sort options. Each sort branch sends
     * init's parameters plus one SortType value. On success it replaces mResult and shows its
     * data. The popup is dismissed as soon as the request starts, before any response arrives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.icon_more:
                // Anchors the popup below the more icon. It spans the full width because it was
                // created with MATCH_PARENT.
                mPopupWindow.showAsDropDown(mIconMore);
                break;
            case R.id.one:
                Map<String, String> map1 = new HashMap<>();
                map1.put("userID", SharedPrefrenceUtil.getUserID(this));
                map1.put("TeachingClassID", mClassID);
                map1.put("SemesterID", mSemesterID);
                map1.put("ExamType", mExamType);
                // SortType is the only parameter that differs from init's request. The code gives
                // the values 1, 2 and 3 no meaning beyond sending them.
                map1.put("SortType", "1");
                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeachingClassMakeUpScoreQuery", map1, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mResult = new Gson().fromJson(result, new TypeToken<ResultBase<TeacherMakeupScoreQueryDetail>>() {
                        }.getType());

                        // The new adapter rebuilds every row from the new list. Any text still in
                        // the search field is not applied again until that text changes.
                        TeacherAdapter teacherAdapter = new TeacherAdapter(TeacherMakeupScoreDetailActivity.this, mResult.data);
                        mLvDetail.setAdapter(teacherAdapter);

                    }

                    @Override
                    public void onError(String errorInfo) {

                    }
                });
                mPopupWindow.dismiss();
                break;
            case R.id.two:
                Map<String, String> map2 = new HashMap<>();
                map2.put("userID", SharedPrefrenceUtil.getUserID(this));
                map2.put("TeachingClassID", mClassID);
                map2.put("SemesterID", mSemesterID);
                map2.put("ExamType", mExamType);
                map2.put("SortType", "2");
                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeachingClassMakeUpScoreQuery", map2, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mResult = new Gson().fromJson(result, new TypeToken<ResultBase<TeacherMakeupScoreQueryDetail>>() {
                        }.getType());

                        TeacherAdapter teacherAdapter = new TeacherAdapter(TeacherMakeupScoreDetailActivity.this, mResult.data);
                        mLvDetail.setAdapter(teacherAdapter);
                    }

                    @Override
                    public void onError(String errorInfo) {

                    }
                });
                mPopupWindow.dismiss();
                break;
            case R.id.three:
                Map<String, String> map3 = new HashMap<>();
                map3.put("userID", SharedPrefrenceUtil.getUserID(this));
                map3.put("TeachingClassID", mClassID);
                map3.put("SemesterID", mSemesterID);
                map3.put("ExamType", mExamType);
                map3.put("SortType", "3");

                PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/TeachingClassMakeUpScoreQuery", map3, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mResult = new Gson().fromJson(result, new TypeToken<ResultBase<TeacherMakeupScoreQueryDetail>>() {
                        }.getType());

                        TeacherAdapter teacherAdapter = new TeacherAdapter(TeacherMakeupScoreDetailActivity.this, mResult.data);
                        mLvDetail.setAdapter(teacherAdapter);
                    }

                    @Override
                    public void onError(String errorInfo) {

                    }
                });
                mPopupWindow.dismiss();
                break;
            default:

                break;

        }
    }

    /**
     * Shows one row per student. getCount treats a null list as empty, so the ListView shows
     * nothing rather than failing. The list is kept by reference, so it can be mResult.data itself
     * or the search's temporary list.
     */
    private class TeacherAdapter extends BaseAdapter {
        private Context context;
        private List<TeacherMakeupScoreQueryDetail> list;

        public TeacherAdapter(Context context, List<TeacherMakeupScoreQueryDetail> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return (list == null) ? 0 : list.size();
        }

        @Override
        public TeacherMakeupScoreQueryDetail getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A view is inflated, and its children cached in a ViewHolderOne
            // tag, only when convertView is null; otherwise the cached holder is reused and every
            // field is overwritten.
            ViewHolderOne holderOne = null;
            if (convertView == null) {
                holderOne = new ViewHolderOne();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_makeup_teacher_detail, null);
                holderOne.tv_name = convertView.findViewById(R.id.tv_name);
                holderOne.number = convertView.findViewById(R.id.number);
                holderOne.makeup_result = convertView.findViewById(R.id.makeup_result);
                holderOne.makeup_times = convertView.findViewById(R.id.makeup_times);
                holderOne.lv_makeup_score = convertView.findViewById(R.id.lv_makeup_score);
                convertView.setTag(holderOne);
            } else {
                holderOne = (ViewHolderOne) convertView.getTag();

            }
            holderOne.tv_name.setText(list.get(position).getStudentName());
            holderOne.number.setText("(" + list.get(position).getStudentNo() + ")");
            holderOne.makeup_result.setText(list.get(position).getResult());
            // The makeup count is the size of the scores list, so three scores show "3". Appending
            // "" turns the int into text, so setText does not treat it as a resource ID.
            holderOne.makeup_times.setText(list.get(position).getScores().size() + "");
            List<Integer> scores = new ArrayList<>();
            scores = list.get(position).getScores();
            // A new nested adapter is set on every bind, so a recycled row never keeps the scores
            // of the student it showed before.
            TeacherDetailAdapter teacherDetailAdapter = new TeacherDetailAdapter(context, scores);
            holderOne.lv_makeup_score.setAdapter(teacherDetailAdapter);
            return convertView;
        }
    }

    /**
     * Lists one student's makeup scores in the row's nested ListView, in list order. getCount
     * returns 0 for a null list.
     */
    private class TeacherDetailAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> list;

        public TeacherDetailAdapter(Context context, List<Integer> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return (list == null) ? 0 : list.size();
        }

        @Override
        public Integer getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderTwo holderTwo = null;
            if (convertView == null) {
                holderTwo = new ViewHolderTwo();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_teacher_detail_score_item, null);
                holderTwo.makeup_score = convertView.findViewById(R.id.makeup_score);
                convertView.setTag(holderTwo);
            } else {
                holderTwo = (ViewHolderTwo) convertView.getTag();

            }

            // Numbering is position + 1, so the first score is labelled 1 and position 2 is
            // labelled 3. The label also repeats mExamType from the enclosing activity before ": "
            // and the score value.
            holderTwo.makeup_score.setText("第" + (position + 1) + "次" + mExamType + ": " + String.valueOf(list.get(position)));
            return convertView;
        }
    }


    /**
     * Caches a student row's child views, so a recycled row skips the findViewById lookups.
     */
    class ViewHolderOne {
        TextView tv_name;
        TextView number;
        TextView makeup_result;
        TextView makeup_times;
        ListView lv_makeup_score;
    }

    /**
     * Caches the single score text view of a nested score row.
     */
    class ViewHolderTwo {
        TextView makeup_score;
    }
}
