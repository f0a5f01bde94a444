/*
 * Shows one class's make-up exam results as a three-level list of students, then each student's
 * courses, then each course's individual attempt scores. onCreate binds the views, and init reads
 * the class, semester and exam type from the launching Intent and requests the result set. Each
 * successful response is parsed with Gson into mResult, and a fresh top-level adapter is set on
 * lv_detail. The search box filters mResult by student name on every edit. The drop-down opened
 * from icon_more requests the same data again with SortType 1, 2 or 3. mResult is the only shared
 * state: searching only reads it, and each successful response overwrites it.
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ClassMakeupDetail;
import com.cyvevel.panto_cqqg.bean.ClassMakeupScoreQuery;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick switch, keyed on view id, handles the back arrow, the more icon and the three
 * entries inside the popup.
 */
public class ApplicationClassMakeup extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.tv_Semester_detial)
    TextView tv_Semester_detial;
    @BindView(R.id.icon_more)
    ImageView icon_more;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    /**
     * The popup is built once in initPopupWindow. onClick shows it under icon_more and dismisses
     * it after any sort choice.
     */
    private PopupWindow mPopupWindow;

    /**
     * These values come from Intent extras in init. They are reused unchanged as query parameters
     * for the first load and for every sort request, and mExamType also appears in each attempt
     * row.
     */
    private String mClassID, mSemesterID, mExamType, mDefaultClass;


    /**
     * mResult holds the last parsed response. It stays null until the first request succeeds,
     * which is why the search handler checks it before filtering.
     */
    private ResultBase<ClassMakeupScoreQuery> mResult;
    Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_class_makeup);
        // Binding has to come first, because the listener setup and init below both dereference
        // the bound views.
        mBind = ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        icon_more.setOnClickListener(this);
        init();
        search();
        initPopupWindow();
    }

    public void initPopupWindow() {
        // The layout is inflated with a null parent, so the root's layout params are dropped. The
        // window size comes from the PopupWindow constructor instead: full width, with height
        // wrapped to the content.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_class_makeup_sort, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background is set so that, together with setOutsideTouchable, a touch outside the
        // window can dismiss it on older Android releases. setFocusable lets the popup take input
        // and be closed with back.
        ColorDrawable colordrawable = new ColorDrawable(0xff858585);
        mPopupWindow.setBackgroundDrawable(colordrawable);
        mPopupWindow.setFocusable(true);
        TextView one = view.findViewById(R.id.one);
        TextView two = view.findViewById(R.id.two);
        TextView three = view.findViewById(R.id.three);
        // All three entries share the activity's onClick, where ids one, two and three map to
        // SortType 1, 2 and 3.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);

    }



    /**
     * 搜索
     */
    public void search() {
        // Filtering happens in onTextChanged on every edit. It always sets a new adapter on
        // lv_detail rather than updating the old one.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full list. If nothing has loaded yet, the adapter
                // receives a null list, which its getCount treats as zero rows.
                if (TextUtils.isEmpty(s)) {
                    ClassMakeupOneAdapter makeupAdapter = new ClassMakeupOneAdapter(ApplicationClassMakeup.this, mResult == null ? null : mResult.data);
                    lv_detail.setAdapter(makeupAdapter);

                } else {
                    // Each edit rebuilds the result from all of mResult.data, so deleting
                    // characters widens the match again.
                    List<ClassMakeupScoreQuery> tempSearchList=new ArrayList<>();
                    // the list may not have been loaded yet
                    if (mResult != null && mResult.data != null) {
                        for (ClassMakeupScoreQuery info : mResult.data) {
                            // This is a case-sensitive substring match on the trimmed query.
                            // Typing " an " searches for "an" and keeps every student whose name
                            // contains it anywhere. A query of only spaces passes the isEmpty
                            // check, trims to an empty string and keeps everyone, since every
                            // string contains the empty string.
                            if (info.getStudentName().contains(s.toString().trim())) {
                                tempSearchList.add(info);

                            }
                        }
                    }
                    //临时学生适配器
                    ClassMakeupOneAdapter  makeupAdapter = new ClassMakeupOneAdapter(ApplicationClassMakeup.this, tempSearchList);
                    lv_detail.setAdapter(makeupAdapter);


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // This switch serves both the activity's own views and the popup's entries, because
        // initPopupWindow registered this activity as their listener.
        switch (v.getId()) {
            case R.id.icon_more:
                mPopupWindow.showAsDropDown(icon_more);

                break;
            case R.id.icon_back_arrow_left:
                finish();
                break;

            case R.id.one:
                // The parameters match the first load in init, plus SortType. The three sort
                // branches differ only in that value.
                Map<String, String> map = new HashMap<>();
                map.put("userID", SharedPrefrenceUtil.getUserID(this));
                map.put("ClassID", mClassID);
                map.put("SemesterID", mSemesterID);
                map.put("ExamType", mExamType);
                map.put("SortType", "1");
                PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/score/ClassMakeUpScoreQuery", map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The sorted response replaces mResult, so later searches filter the rows
                        // in the sorted order.
                        mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassMakeupScoreQuery>>() {
                        }.getType());
                        ClassMakeupOneAdapter makeupAdapter = new ClassMakeupOneAdapter(ApplicationClassMakeup.this, mResult.data);
                        lv_detail.setAdapter(makeupAdapter);
                    }

                    @Override
                    public void onError(String response) {

                    }
                });
                // The popup is dismissed as soon as getRequest returns. The list itself changes
                // only later, in onSuccess.
                mPopupWindow.dismiss();
                break;
            // Same as the case for id one, but with SortType 2.
            case R.id.two:
                Map<String, String> map2 = new HashMap<>();
                map2.put("userID", SharedPrefrenceUtil.getUserID(this));
                map2.put("ClassID", mClassID);
                map2.put("SemesterID", mSemesterID);
                map2.put("ExamType", mExamType);
                map2.put("SortType", "2");
                PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/score/ClassMakeUpScoreQuery", map2, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassMakeupScoreQuery>>() {
                        }.getType());
                        ClassMakeupOneAdapter adapter = new ClassMakeupOneAdapter(ApplicationClassMakeup.this, mResult.data);
                        lv_detail.setAdapter(adapter);
                    }

                    @Override
                    public void onError(String response) {

                    }
                });
                mPopupWindow.dismiss();
                break;
            // Same as the case for id one, but with SortType 3.
            case R.id.three:
                Map<String, String> map3 = new HashMap<>();
                map3.put("userID", SharedPrefrenceUtil.getUserID(this));
                map3.put("ClassID", mClassID);
                map3.put("SemesterID", mSemesterID);
                map3.put("ExamType", mExamType);
                map3.put("SortType", "3");
                PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/score/ClassMakeUpScoreQuery", map3, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassMakeupScoreQuery>>() {
                        }.getType());
                        ClassMakeupOneAdapter adapter = new ClassMakeupOneAdapter(ApplicationClassMakeup.this, mResult.data);
                        lv_detail.setAdapter(adapter);
                    }

                    @Override
                    public void onError(String response) {

                    }
                });
                mPopupWindow.dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * 初始化
     */
    public void init() {
        Intent intent = getIntent();
        // The exam type is read from the extra named mExam. A missing extra yields null, which
        // goes into the request map as is.
        mClassID = intent.getStringExtra("mClassID");
        mSemesterID = intent.getStringExtra("mSemesterID");
        mExamType = intent.getStringExtra("mExam");
        mDefaultClass = intent.getStringExtra("mDefaultClass");
        // The title joins the default-class label and the exam type with a hyphen, so "Class 2"
        // and "Final" give "Class 2-Final". A null value is written as the text null by string
        // concatenation.
        tv_Semester_detial.setText(mDefaultClass + "-" + mExamType);

        // This first request carries no SortType, unlike the popup's three sort requests.
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("ClassID", mClassID);
        map.put("SemesterID", mSemesterID);
        map.put("ExamType", mExamType);
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/score/ClassMakeUpScoreQuery", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Gson is given a TypeToken so it keeps the generic element type of ResultBase.
                // Passing a raw class would leave the data elements as untyped maps rather than
                // ClassMakeupScoreQuery objects.
                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassMakeupScoreQuery>>() {
                }.getType());
                ClassMakeupOneAdapter adapter = new ClassMakeupOneAdapter(ApplicationClassMakeup.this, mResult.data);
                lv_detail.setAdapter(adapter);
            }

            @Override
            public void onError(String response) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind clears the bound view fields. The binder throws IllegalStateException if unbind
        // is called a second time.
        mBind.unbind();
    }

    /**
     * 外层适配器
     */
    public class ClassMakeupOneAdapter extends BaseAdapter {
        /**
         * This is the top level, with one row per student. The list is kept by reference, not
         * copied, and a null list gives zero rows through getCount.
         */
        public Context context;
        public List<ClassMakeupScoreQuery> listOne;

        public ClassMakeupOneAdapter(Context context, List<ClassMakeupScoreQuery> list) {
            this.context = context;
            listOne = list;
        }

        @Override
        public int getCount() {
            return listOne == null ? 0 : listOne.size();
        }

        @Override
        public ClassMakeupScoreQuery getItem(int position) {
            return listOne.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is filtered or
            // re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderOne holder;
            // A reused row keeps its child views in its tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                holder = new ViewHolderOne();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_class_makeup, null);
                holder.text_name = convertView.findViewById(R.id.tv_name);
                holder.listview = convertView.findViewById(R.id.lv_two);
                holder.listview.setDivider(null);
                holder.text_number = convertView.findViewById(R.id.number);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderOne) convertView.getTag();
            }
            holder.text_name.setText(listOne.get(position).getStudentName());
            // The student number is shown in parentheses, so number 1024 gives "(1024)".
            holder.text_number.setText("(" + listOne.get(position).getStudentNo() + ")");
            List<ClassMakeupDetail> scores = listOne.get(position).getCourseScore();
            // A new course adapter is built on every bind, including for recycled rows, so a
            // recycled row never keeps the previous student's courses.
            ClassMakeupTwoAdapter twoAdapter = new ClassMakeupTwoAdapter(context, scores);
            holder.listview.setAdapter(twoAdapter);
            return convertView;
        }
    }

    /**
     * 第二层Adapter
     */
    public class ClassMakeupTwoAdapter extends BaseAdapter {
        public Context context;
        /**
         * This is the middle level, with one row per course. Each row shows the course name, the
         * result text, the number of recorded attempts and the attempts themselves in a nested
         * list.
         */
        public List<ClassMakeupDetail> listTwo;

        public ClassMakeupTwoAdapter(Context context, List<ClassMakeupDetail> list) {
            this.context = context;
            listTwo = list;
        }

        @Override
        public int getCount() {
            return listTwo == null ? 0 : listTwo.size();
        }

        @Override
        public ClassMakeupDetail getItem(int position) {
            return listTwo.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderTwo holderTwo;
            if (convertView == null) {
                holderTwo = new ViewHolderTwo();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_class_makeup_two, null);
                holderTwo.course_two = convertView.findViewById(R.id.course_two);
                holderTwo.makeup_result = convertView.findViewById(R.id.makeup_result);
                holderTwo.makeup_number = convertView.findViewById(R.id.makeup_number);
                holderTwo.lv_three = convertView.findViewById(R.id.lv_three);
                holderTwo.lv_three.setDivider(null);
                convertView.setTag(holderTwo);
            } else {
                holderTwo = (ViewHolderTwo) convertView.getTag();
            }
            holderTwo.course_two.setText(listTwo.get(position).getCourse());
            holderTwo.makeup_result.setText(listTwo.get(position).getResult());
            // The empty-string prefix turns the count into text. Passing the int straight to
            // setText would make Android read it as a string resource id.
            holderTwo.makeup_number.setText("" + listTwo.get(position).getScores().size());
            // The third level receives the same scores list that was counted above, so the count
            // and the attempt rows always agree.
            ClassMakeupThreeAdapter threeAdapter = new ClassMakeupThreeAdapter(context, listTwo.get(position).getScores());
            holderTwo.lv_three.setAdapter(threeAdapter);
            return convertView;
        }
    }

    /**
     * 第三层Adapter
     */
    private class ClassMakeupThreeAdapter extends BaseAdapter {
        /**
         * This is the innermost level, with one row per attempt score. It is an inner class, so it
         * reads the activity's mExamType directly at bind time.
         */
        private List<Integer> listThree;
        private Context context;

        public ClassMakeupThreeAdapter(Context context, List<Integer> list) {
            this.context = context;
            listThree = list;
        }

        @Override
        public int getCount() {
            return listThree == null ? 0 : listThree.size();
        }

        @Override
        public Integer getItem(int position) {
            return listThree.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolderThree holderThree;
            if (convertView == null) {
                holderThree = new ViewHolderThree();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_class_makeup_three, null);
                holderThree.makeup_number = convertView.findViewById(R.id.makeup_number);
                convertView.setTag(holderThree);
            } else {
                holderThree = (ViewHolderThree) convertView.getTag();
            }
            // Attempts are numbered from 1. Position 0 with exam type "Final" and score 85 gives
            // "第1次Final:85".
            holderThree.makeup_number.setText("第" + (position + 1) + "次" + mExamType + ":" + String.valueOf(listThree.get(position)));

            return convertView;
        }
    }

    /**
     * The view holders cache each row's child views. Each instance is stored as its row view's tag
     * and read back by the matching adapter's getView.
     */
    class ViewHolderOne {
        TextView text_name, text_number;
        NoScrollListview listview;
    }

    class ViewHolderTwo {
        TextView course_two, makeup_result, makeup_number;
        NoScrollListview lv_three;
    }

    class ViewHolderThree {
        TextView makeup_number;
    }
}
