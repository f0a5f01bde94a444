/*
 * Lists the user's evaluated class records for one month, ten per page, in a pull-to-refresh list.
 * onResume loads the first page when nothing is shown. Pulling down or picking a month resets
 * pageIndex to 0 and clears the shown list, pulling up increments pageIndex, and each path then
 * calls getData. The response either becomes the adapter's data, when shownRecords is empty, or is
 * appended to it. So the emptiness of shownRecords, not pageIndex, decides replace versus append.
 * Tapping a row opens the record detail with that record's id.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassEvaluationListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassEvaluationRecordBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassEvaluationedRecordActivity extends BaseActivity implements View.OnClickListener {

    private ClassEvaluationListAdapter mAdapter;
    /**
     * Last parsed response; replaced on every successful callback.
     */
    private ResultBase<ClassEvaluationRecordBean> mResult;
    /**
     * shownRecords is the list the adapter displays; it is replaced on the first page and extended on
     * later ones.
     */
    private List<ClassEvaluationRecordBean> shownRecords;
    /**
     * Month filter sent as the date parameter; starts as the current month and changes only
     * through the picker.
     */
    private String mYearMonth;
    /**
     * Records of the most recent page only, before they are merged into shownRecords.
     */
    private List<ClassEvaluationRecordBean> pageRecords;
    /**
     * Zero-based page to request next; reset to 0 for a new listing, incremented on pull-up.
     */
    private int pageIndex = 0;
    /**
     * Fixed value passed to the list adapter on every first page.
     */
    private int role = 2;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.listview)
    PullToRefreshListView mListview;
    @BindView(R.id.right)
    RelativeLayout mRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaluationed_record);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        mRight.setOnClickListener(this);
        // Formatted by CommonUtil; the same string is shown in the header and sent to the server.
        mYearMonth = CommonUtil.getYearAndMonth(new Date());
        mTime.setText(mYearMonth);
        mListview.setOnItemClickListener(listen);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the current month's first page when nothing is shown yet, including right after
        // onCreate.
        if (CommonUtil.isNullOrEmpty(shownRecords)) {
            getData();
        }
    }

    private void initView() {
        // BOTH enables pull-down refresh and pull-up paging on the same list.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing shownRecords makes the next response replace the adapter's data rather than
                // append to it.
                pageIndex = 0;
                if (shownRecords != null) {
                    shownRecords.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; onError rolls it back if the request fails.
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right://时间选择
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mYearMonth = CommonUtil.getYearAndMonth(date);
                        mTime.setText(mYearMonth);
                        //更新数据
                        pageIndex = 0;
                        if (shownRecords != null) {
                            shownRecords.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        getData();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                pvTime.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("date", mYearMonth);
        // Sent as a decimal string, so the third page is requested as 2.
        map.put("PageIndex", pageIndex + "");
        // Captured so the error callback can tell whether pageIndex moved after this request was
        // sent.
        final int requestedPage = pageIndex;
        map.put("PageSize", "10");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/MyTourCourse",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassEvaluationRecordBean>>() {
                        }.getType());
                        if (mResult.isSuccess()) {
                            pageRecords = mResult.data;
                            // An empty shownRecords means a first page: the response list itself becomes
                            // the adapter's data, so later addAll and clear act on what is
                            // displayed.
                            if (CommonUtil.isNullOrEmpty(shownRecords)) {
                                // If the first page comes back empty, shownRecords stays empty, so
                                // the next response, from onResume or a pull, is again treated as
                                // a first page.
                                shownRecords = pageRecords;
                                mAdapter = new ClassEvaluationListAdapter(ClassEvaluationedRecordActivity.this, shownRecords,role);
                                mListview.setAdapter(mAdapter);
                            } else {
                                // An empty later page only shows a notice; pageIndex keeps its
                                // advanced value.
                                if (pageRecords.size() == 0) {
                                    Toast.makeText(ClassEvaluationedRecordActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                                } else {
                                    shownRecords.addAll(pageRecords);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Code -1 shows the message and resets the stored token aging value to
                            // 0; other codes only show the message.
                            if (mResult.code == -1) {//token失效
                                Toast.makeText(ClassEvaluationedRecordActivity.this, mResult.msg, Toast.LENGTH_SHORT).show();
                                SharedPrefrenceUtil.saveTokenAging(ClassEvaluationedRecordActivity.this, 0);
                            } else {
                                Toast.makeText(ClassEvaluationedRecordActivity.this, mResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Ends the refresh indicator for success and server failure alike.
                        mListview.onRefreshComplete();
                    }

                    @Override
                    public void onError(String response) {
                        Toast.makeText(ClassEvaluationedRecordActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                        // Rolls back only a failed pull-up that is still current: going from page
                        // 1 to 2 and failing returns pageIndex to 1, but if a pull-down has since
                        // reset it to 0, it is left alone.
                        if (requestedPage > 0 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        // Ends the refresh indicator even on failure so the list can be pulled
                        // again.
                        mListview.onRefreshComplete();
                    }
                });

    }


    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ClassEvaluationedRecordActivity.this, ClassEvaluationRecordDetailActivity.class);
            // Positions count the pull-to-refresh header row, so one is subtracted to index
            // shownRecords.
            intent.putExtra("id", shownRecords.get(position - 1).getID());
            // Opens the detail screen with the record id as the only extra.
            startActivity(intent);
        }
    };
}
