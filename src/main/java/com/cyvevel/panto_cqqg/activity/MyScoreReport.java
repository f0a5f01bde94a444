/*
 * Shows the logged-in user's score report: a course score list with total and regular-score
 * labels, plus a semester menu in a popup. When the screen is created, init() fetches the default
 * report and refills the shared StaticCache.Semester list, and initPopupWindow() builds the popup
 * without items. Each tap on the more icon binds a fresh semester adapter over that cached list
 * and opens the popup. Picking a semester requests that semester's scores and rebuilds the score
 * adapter. Both requests parse into the shared mResult and courseScore fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ApplicationSemesterAdapter;
import com.cyvevel.panto_cqqg.adapter.ScoreReportAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ApplicationCourseScore;
import com.cyvevel.panto_cqqg.bean.ApplicationScore;
import com.cyvevel.panto_cqqg.bean.ApplicationSemester;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成绩报告单界面
 */

public class MyScoreReport extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "MyScoreReport";
    @BindView(R.id.total_score)
    TextView total_score;
    @BindView(R.id.average)
    TextView average;
    @BindView(R.id.lv_score)
    ListView lv_score;
    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;
    @BindView(R.id.tv_Semester)
    TextView tv_Semester;
    @BindView(R.id.icon_more)
    ImageView icon_more;

    /**
     * Holds the last parsed score response; the startup load and each semester pick overwrite it.
     */
    public ResultObjBase<ApplicationScore> mResult;
    public ScoreReportAdapter mAdapter;
    private PopupWindow popupWindow;
    private ListView mListPoup;
    private ApplicationSemesterAdapter mAdapterSemester;
    /**
     * The course list given to the current ScoreReportAdapter; it is emptied at the start of each
     * semester pick.
     */
    private List<ApplicationCourseScore> courseScore;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_report);
        // Binding must come before the listener setup below, because the bound view fields stay
        // null until then.
        ButterKnife.bind(this);
        icon_back_arrow_left.setOnClickListener(this);
        icon_more.setOnClickListener(this);
        tv_Semester.getPaint().setFakeBoldText(true);
        // init() only issues the request; the labels and list are filled later in its callback.
        init();
        // onClick uses popupWindow and mListPoup, so this must run before the more icon can be
        // tapped.
        initPopupWindow();
    }

    public void initPopupWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.item_more, null);
        // Full screen width; the height follows the inflated menu's content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        mListPoup = view.findViewById(R.id.item_more);
        // Attaches only the item click handler; the items come from the adapter that onClick sets
        // each time the popup opens.
        getPopupWindowData();

    }

    private void getPopupWindowData() {
        mListPoup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first empties the list the current adapter was built on before the new
                // data arrives.
                if (courseScore != null) {
                    courseScore.clear();
                }
                // mAdapterSemester is always set in onClick before the popup is shown, so position
                // indexes the semester list as it was when the menu opened.
                ApplicationSemester item = mAdapterSemester.getItem(position);
                String SemesterID = item.getID();
                String name = item.getName();


                // The header shows the chosen name as soon as it is picked, whether or not the
                // request later succeeds.
                tv_Semester.setText(name);

                Map<String, String> map = new HashMap<>();
                map.put("userID", SharedPrefrenceUtil.getUserID(MyScoreReport.this));
                map.put("SemesterID", SemesterID);

                PantoInternetUtils.getRequest(MyScoreReport.this, "http://203.0.113.1:8201/api/v1/score/myscore", map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ApplicationScore>>() {
                        }.getType());
                        if (mResult.isSuccess()) {
                            if (mResult.isNotNull()) {
                                // A fresh adapter is built on the new list rather than refreshing
                                // the old one, so courseScore and mAdapter again point at the same
                                // data.
                                courseScore = mResult.data.CourseScore;

                                mAdapter = new ScoreReportAdapter(MyScoreReport.this,
                                        courseScore);
                                lv_score.setAdapter(mAdapter);
                                // For example, a sum of 85 displays as "总分:85".
                                total_score.setText("总分:" + mResult.data.getSumScore());
                                average.setText("平时:" + mResult.data.getAvgScore());
                            } else {
                                // With no data, the old adapter is refreshed over the list cleared
                                // above, and the labels keep only their prefixes.
                                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                                total_score.setText("总分:");
                                average.setText("平时:");
                            }
                        } else {
                            if (mResult.code == -1) {//token过期
                                SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                    }
                });
                // Runs right after the request is issued; the dismiss listener set in onClick then
                // restores the white background.
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_more://更多
                // A new adapter is built on each open, so the menu reflects whatever init() last
                // copied into StaticCache.Semester.
                mAdapterSemester = new ApplicationSemesterAdapter(this, StaticCache.Semester);
                mListPoup.setAdapter(mAdapterSemester);
                popupWindow.showAsDropDown(icon_more);
                // Dims the page background while the popup is showing; the dismiss listener below
                // undoes this.
                ll_bg.setBackgroundColor(getResources().getColor(R.color.text_color_dark_gray));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ll_bg.setBackgroundColor(getResources().getColor(
                                R.color.text_color_white));
                    }
                });
                break;
            case R.id.icon_back_arrow_left://返回键
                finish();

                break;
        }
    }

    /**
     * Loads the report with only the user id, so the server chooses the semester; this response
     * also supplies the semester list for the menu.
     */
    public void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/score/myscore", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ApplicationScore>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {

                        // The cached list object is refilled in place rather than replaced, so the
                        // next menu adapter built in onClick sees the new items.
                        StaticCache.Semester.clear();
                        StaticCache.Semester.addAll(mResult.data.Semester);
                        // If several semesters are flagged current, the last one wins. If none is
                        // flagged, currentSemester keeps its earlier value.
                        for (ApplicationSemester applicationSemester : mResult.data.Semester) {
                            if (applicationSemester.getIsCurrent() == 1) {
                                StaticCache.currentSemester = applicationSemester.getName();
                            }
                        }
                        total_score.setText("总分:" + mResult.data.getSumScore());
                        average.setText("平时:" + mResult.data.getAvgScore());
                        tv_Semester.setText(StaticCache.currentSemester);
                        // On the first load mAdapter is still null, so the else branch creates the
                        // adapter from this response's course list.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            courseScore = mResult.data.CourseScore;
                            mAdapter = new ScoreReportAdapter(MyScoreReport.this,
                                    courseScore);
                            lv_score.setAdapter(mAdapter);
                        }
                    }
                } else if (mResult.code == -1) {//token过期
                    SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0);
                }
            }

            @Override
            public void onError(String response) {
                Toast.makeText(getApplicationContext(), "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
