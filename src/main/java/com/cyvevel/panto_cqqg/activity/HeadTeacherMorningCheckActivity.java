/*
 * Shows a grid of morning-check report subjects for one selected day and lets the user open one of
 * them. The integer "type" extra read at launch sets the title, the search hint and the type sent
 * to the server, and it decides which screen an item tap opens. The shared fields date, time and
 * keyword make up the request. The top bar's right button changes the day through a calendar
 * dialog, the search view changes the keyword, and each change, like every onResume, calls getData
 * again, which rebuilds the grid's adapter from the response.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HeadTeacherMorningCheckAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.HeadTeacherMorningCheckBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.MaterialCalendarDialog;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the top bar and search callbacks itself, so those widgets report straight back to
 * this activity.
 */
public class HeadTeacherMorningCheckActivity extends BaseActivity implements
        IPantoTopBarClickListener, EtSearchView.OnSearchClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.glv_class_record)
    PullToRefreshGridView glvClassRecord;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    /**
     * Launch mode from the "type" extra, or -1 when the extra is absent. With -1 no branch below
     * matches, so no title or hint is set here and item taps start nothing.
     */
    private int type;
    /**
     * The selected day. time holds its CommonUtil.date2String form, which is sent to the server,
     * passed to each launched screen and compared with each item's current date.
     */
    private Date date;
    private View empty;
    private HeadTeacherMorningCheckAdapter adapter;
    private String time;
    /**
     * Text from the last search callback; it is only added to the request when
     * CommonUtil.isNotEmpty accepts it.
     */
    private String keyword;
    private String ParentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_teacher_morning_check);
        // Binding must happen before initView, which uses the bound topBar, glvClassRecord and
        // etsSearch.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        type = getIntent().getIntExtra("type", -1);
        // Starts on today, and the top bar shows the same string that is sent as the date.
        date = new Date();
        time = CommonUtil.date2String(date);
        topBar.setRightText(time);
        topBar.setonTopBarClickListener(this);
        etsSearch.setTextGone(true);
        etsSearch.setOnSearchListener(this);

        if (1 == type) {
            topBar.setTitleText("学生晨检班主任上报");
            etsSearch.setSearchText("请输入班级名称");
        } else if (2 == type) {
            topBar.setTitleText("学生晨检系部审核");
            etsSearch.setSearchText("请输入专业名称");
        } else if (3 == type) {
            topBar.setTitleText("学生晨检校领导查看");
            etsSearch.setSearchText("请输入专业名称");
        } else if (4 == type) {
            topBar.setTitleText("教职工晨检系部上报");
            etsSearch.setSearchText("请输入组织架构名称");
        } else if (5 == type) {
            topBar.setTitleText("教职工晨检校领导查看");
            etsSearch.setSearchText("请输入组织架构名称");
        }

        // Inflated once and attached as the grid's empty view only inside the request callbacks,
        // so it does not show before the first response or error.
        empty = View.inflate(this, R.layout.empty_view, null);

        // Pull-to-refresh is turned off; the list reloads on resume, on a date change or on a
        // search instead.
        glvClassRecord.setMode(PullToRefreshBase.Mode.DISABLED);
        glvClassRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads from the adapter built by the latest successful getData.
                HeadTeacherMorningCheckBean item = adapter.getItem(position);

                if (1 == type) {
                    Intent intent;
                    // An item dated the selected day with audit status 1 opens
                    // MorningCheckStudentViewActivity, and one with any other status opens
                    // MorningCheckStudentActivity. An item from another day always opens the view
                    // screen. For example, after picking yesterday, every tap goes to
                    // MorningCheckStudentViewActivity.
                    if (item.getCurrentDate().equals(time)) {
                        if (1 == item.getAuditStatus()) {
                            intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentViewActivity.class);
                        } else {
                            intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentActivity.class);
                        }
                    } else {
                        intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentViewActivity.class);
                    }

                    // Every target gets the same four extras: type, the item ID as businessID, the
                    // selected day string as date and the item name as className.
                    intent.putExtra("type", type);
                    intent.putExtra("businessID", item.getID());
                    intent.putExtra("date", time);
                    intent.putExtra("className", item.getName());
                    startActivity(intent);
                } else if (2 == type) {

                    // For type 2 on the selected day, audit status 1 goes to ReviewReturnActivity
                    // and any other status goes to DepartmentReviewActivity. For another day,
                    // DepartmentReviewActivity also gets a "review" extra.
                    if (item.getCurrentDate().equals(time)) {
                        if (1 == item.getAuditStatus()) {
                            Intent intent = new Intent(HeadTeacherMorningCheckActivity.this, ReviewReturnActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("businessID", item.getID());
                            intent.putExtra("date", time);
                            intent.putExtra("className", item.getName());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HeadTeacherMorningCheckActivity.this, DepartmentReviewActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("businessID", item.getID());
                            intent.putExtra("date", time);
                            intent.putExtra("className", item.getName());
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(HeadTeacherMorningCheckActivity.this, DepartmentReviewActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("businessID", item.getID());
                        intent.putExtra("date", time);
                        intent.putExtra("className", item.getName());
                        intent.putExtra("review","review");
                        startActivity(intent);
                    }

                } else if (3 == type) {
                    // Type 3 always opens DepartmentReviewActivity with the "review" extra,
                    // whatever the date or status.
                    Intent intent = new Intent(HeadTeacherMorningCheckActivity.this, DepartmentReviewActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("businessID", item.getID());
                    intent.putExtra("date", time);
                    intent.putExtra("className", item.getName());
                    intent.putExtra("review","review");
                    startActivity(intent);
                } else if (4 == type) {

                    // Types 4 and 5 pick their target by exactly the same date and status rule as
                    // type 1.
                    Intent intent;
                    if (item.getCurrentDate().equals(time)) {
                        if (1 == item.getAuditStatus()) {
                            intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentViewActivity.class);
                        } else {
                            intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentActivity.class);
                        }
                    } else {
                        intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentViewActivity.class);
                    }

                    intent.putExtra("type", type);
                    intent.putExtra("businessID", item.getID());
                    intent.putExtra("date", time);
                    intent.putExtra("className", item.getName());
                    startActivity(intent);
                } else if (5 == type) {
                    Intent intent;
                    if (item.getCurrentDate().equals(time)) {
                        if (1 == item.getAuditStatus()) {
                            intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentViewActivity.class);
                        } else {
                            intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentActivity.class);
                        }
                    } else {
                        intent = new Intent(HeadTeacherMorningCheckActivity.this, MorningCheckStudentViewActivity.class);
                    }

                    intent.putExtra("type", type);
                    intent.putExtra("businessID", item.getID());
                    intent.putExtra("date", time);
                    intent.putExtra("className", item.getName());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made in a launched
        // screen appear when the user comes back.
        getData();
    }

    private void getData() {
        // Query parameters are userID from shared preferences, type as text and the selected date,
        // plus ParentID and keyword when they pass CommonUtil.isNotEmpty.
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type + "");
        if (CommonUtil.isNotEmpty(ParentID)) {
            map.put("ParentID", ParentID);
        }
        map.put("date", time);
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // The response is handled in the two callbacks below, one for success and one for error.
        PantoInternetUtils.getRequest(HeadTeacherMorningCheckActivity.this, "http://203.0.113.10:8201/api/v1/morningcheck/ReportSubjects", map, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                // Attached here so the empty view shows only once a result is known.
                glvClassRecord.setEmptyView(empty);
                // Parses the body as a ResultBase whose data is a list of
                // HeadTeacherMorningCheckBean.
                ResultBase<HeadTeacherMorningCheckBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<HeadTeacherMorningCheckBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    List<HeadTeacherMorningCheckBean> data = result.data;
                    // A new adapter is built on each success, so the previous list is replaced
                    // rather than merged.
                    adapter = new HeadTeacherMorningCheckAdapter(HeadTeacherMorningCheckActivity.this, data, type);
                    glvClassRecord.setAdapter(adapter);
                } else {
                    // Code -1 stores a token aging of 0 and shows no message; any other failure
                    // shows the server's msg.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(HeadTeacherMorningCheckActivity.this, 0L);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                glvClassRecord.setEmptyView(empty);
                // Clearing the adapter leaves the grid empty, so the empty view shows after a
                // failed request.
                glvClassRecord.setAdapter(null);
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The left button closes the screen inside this call and null is returned as the listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The calendar opens preset to the currently selected day.
        MaterialCalendarDialog dialog = MaterialCalendarDialog.getInstance(this, date);
        dialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener() {
            @Override
            public void onOkClick(Date mDate) {
                // date and time are updated together, so the request, the top bar and the
                // item-date comparison all use the new day.
                date = mDate;
                time = CommonUtil.date2String(date);
                topBar.setRightText(CommonUtil.date2String(date));
                getData();
            }
        });
        dialog.show(getSupportFragmentManager(), "HeadTeacherMorningCheckActivity");
        return null;
    }

    @Override
    public void setOnSearchClick(String searchText) {

    }

    /**
     * Each search callback stores the text as keyword and reloads. Text that CommonUtil.isNotEmpty
     * rejects drops the keyword filter from the next request.
     */
    @Override
    public void setOnInputSearchClick(String searchText) {
        keyword = searchText;
        getData();
    }

    @Override
    public void setOnIvClick(String searchText) {
        // Handled the same way as the input search.
        keyword = searchText;
        getData();
    }

    @Override
    public void setEditTextSearchClick(String searchText) {
        keyword = searchText;
        getData();
    }
}
