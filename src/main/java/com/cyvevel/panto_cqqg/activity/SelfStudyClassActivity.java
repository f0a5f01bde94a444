/*
 * Shows a grid of classrooms for the specialty passed in as "item", for a chosen date and an
 * optional search keyword. getData rebuilds the grid on every resume, search submit and date pick,
 * sending the user id, type, specialty id, date and keyword. Tapping a classroom opens
 * SelfStudyRegisterActivity with that classroom, the type and the date. The top bar's right button
 * opens a date picker that swaps the date, and the search bar's cancel button closes the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SelfStudyClassAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.SpecialBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 功能: 选择教室
 */
public class SelfStudyClassActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.es_search)
    EtSearchView esSearch;
    @BindView(R.id.gv_self_study_class)
    GridView gvSelfStudyClass;
    private String specialtyID;
    /**
     * Read from the "type" extra with -1 when absent, then sent to the server as text and passed
     * on to the adapter and the register screen.
     */
    private int type;
    private List<AttendanceSelfStudyClassResult> data;
    private SelfStudyClassAdapter adapter;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_study_class);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Loading here instead of in onCreate also refreshes the grid when returning from the register
     * screen; initView has already set specialtyID, type and date by then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        SpecialBean item = (SpecialBean) getIntent().getSerializableExtra("item");
        specialtyID = item.getID();
        type = getIntent().getIntExtra("type", -1);
        topBar.setTitleText(item.getName());
        // Starts at the current date from CommonUtil, shown in the top bar's right text.
        date = CommonUtil.getCurrentDateString(null);
        topBar.setRightText(date);
        topBar.setonTopBarClickListener(this);
        esSearch.setSearchText("搜索班级");
        esSearch.setTvSearch("取消");
        esSearch.setTextGone(true);
        esSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String msg) {
                // The search bar's right text is set to "取消", so this click closes the screen
                // instead of searching.
                finish();
            }

            @Override
            public void setOnInputSearchClick(String msg) {
                // The keyword persists, so later reloads from onResume or the date picker keep
                // filtering by it.
                keyword = msg;
                getData();
            }

            @Override
            public void setOnIvClick(String msg) {
                keyword = msg;
                getData();
            }

            @Override
            public void setEditTextSearchClick(String msg) {
                keyword = msg;
                getData();
            }
        });
        gvSelfStudyClass.setOnItemClickListener((parent, view, position, id) -> {
            AttendanceSelfStudyClassResult result = adapter.getItem(position);
            Intent intent = new Intent(SelfStudyClassActivity.this, SelfStudyRegisterActivity.class);
            intent.putExtra("classID", result);
            intent.putExtra("type", type);
            intent.putExtra("date", date);
            startActivity(intent);
        });
    }

    private String keyword;

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(SelfStudyClassActivity.this));
        map.put("type", type + "");
        map.put("SpecialtyID", specialtyID);
        map.put("date", date);
        // No keyword parameter is sent until the user has searched once.
        if (keyword != null) map.put("keyword", keyword);
        PantoInternetUtils.getRequest(SelfStudyClassActivity.this, "http://203.0.113.10:8201/api/v1/Attendance/SelfStudyClass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<AttendanceSelfStudyClassResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<AttendanceSelfStudyClassResult>>() {
                }.getType());
                // Each successful reply replaces the adapter outright, with no check for empty
                // data as the other selectors make.
                if (result.isSuccess()) {
                    data = result.data;
                    adapter = new SelfStudyClassAdapter(SelfStudyClassActivity.this, result.data, type);
                    gvSelfStudyClass.setAdapter(adapter);
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(SelfStudyClassActivity.this, 0);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The picker always opens at today, not at the date currently shown.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // Below API 21 onDateSet fires twice; only act on the second call
            boolean mFired = false;

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based as in Calendar, so setting it here and formatting with
                // "MM" turns 0 into "01".
                calendar.set(year, monthOfYear, dayOfMonth);
                if (Build.VERSION.SDK_INT < 21) {
                    if (mFired) {
                        date = DateFormat.format("yyyy-MM-dd", calendar).toString();
                        topBar.setRightText(date);
                        getData();
                    } else {
                        mFired = true;
                    }
                } else {
                    // On API 21 and up a single callback applies the date, updates the title and
                    // reloads.
                    date = DateFormat.format("yyyy-MM-dd", calendar).toString();
                    topBar.setRightText(date);
                    getData();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
        return null;
    }
}
