/*
 * Shows a paged, pull-to-refresh list of class evaluation records for one year-month. Records come
 * from a tour course endpoint, ten rows per request, using the stored user and school IDs.
 * onCreate selects the current month and fetches page 0. Choosing another month or pulling down
 * resets pageIndex and clears the shown rows before refetching, while pulling up increments
 * pageIndex and appends the next page. The list adapter receives mHandler, whose messages carry an
 * index into temper in arg1: what 1 opens a record's detail screen, and what 2 asks to confirm a
 * delete before posting it.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;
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
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MyClassEvaluationListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassEvaluationRecordBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassEvaluationRecordActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.right)
    RelativeLayout mRight;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.listview)
    PullToRefreshListView mListview;
    /**
     * Last parsed page response; replaced on every successful fetch.
     */
    private ResultBase<ClassEvaluationRecordBean> mResult;
    /**
     * Rows of the most recent page, taken straight from mResult.data.
     */
    private List<ClassEvaluationRecordBean> center;
    /**
     * Accumulated rows shown by mAdapter. The first load becomes the same list object as that
     * page's data, and later pages are appended to it, so clearing it also empties the adapter's
     * rows.
     */
    private List<ClassEvaluationRecordBean> temper;
    private MyClassEvaluationListAdapter mAdapter;
    /**
     * Zero-based page sent as PageIndex. It is reset to 0 on a month change or pull-down,
     * incremented on pull-up, and stepped back when a request fails.
     */
    private int pageIndex = 0;
    /**
     * Passed to the adapter along with mHandler; nothing in this class changes it.
     */
    private int role = 2;
    private DialogFragment circleDialog;
    /**
     * Year-month string sent as the date parameter and shown in mTime; CommonUtil formats it from
     * a Date.
     */
    private String mYearMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaluation_record);
        ButterKnife.bind(this);
        back.setOnClickListener(this);
        mRight.setOnClickListener(this);
        // Starts on the current month so the first getData call has a date to send.
        mYearMonth = CommonUtil.getYearAndMonth(new Date());
        mTime.setText(mYearMonth);
        initView();
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right: {
                // Picking a date replaces the month, resets paging and empties the shown list
                // before refetching, so the new month's first page takes the fresh-adapter path in
                // getData.
                TimePickerView pvTime = new TimePickerBuilder(this,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mYearMonth = CommonUtil.getYearAndMonth(date);
                                mTime.setText(mYearMonth);
                                pageIndex = 0;
                                if (temper != null) {
                                    temper.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                getData();
                            }
                        })
                        .setType(new boolean[]{true, true, false, false,
                                false, false}).build();
                pvTime.show();
            }
            break;
        }
    }


    private void initView() {
        // BOTH enables pull-down to reload from page 0 and pull-up to fetch the next page.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Clearing temper makes the next successful response rebuild the adapter
                    // instead of appending, so the old rows are not shown twice.
                    pageIndex = 0;
                    if (temper != null) {
                        temper.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    getData();
            }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Moves to the next page; onError undoes this if the request fails, so the
                    // next pull asks for the same page.
                    pageIndex++;
                    getData();
            }
        });
    }

    /**
     * Requests the page for mYearMonth and pageIndex and merges it into temper. Both callbacks end
     * with onRefreshComplete so the pull indicator stops on success and on failure.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("date", mYearMonth);
        map.put("PageIndex", "" + pageIndex);
        // Page size is fixed at 10 rows.
        map.put("PageSize", "10");
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
         PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/TourCourse", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassEvaluationRecordBean>>() {
                }.getType());
                // A failed result leaves the list untouched and only reports mResult.msg.
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        center = mResult.data;
                        // With no rows shown yet, this page becomes the backing list and a new
                        // adapter is installed. For example, after a pull-down temper is empty, so
                        // page 0 replaces the list instead of being appended.
                        if (CommonUtil.isNullOrEmpty(temper)) {
                            temper = center;
                            mAdapter = new MyClassEvaluationListAdapter(ClassEvaluationRecordActivity.this, temper,role,mHandler);
                            mListview.setAdapter(mAdapter);
                        } else {
                            // An empty later page is taken as the end of the data, and a short
                            // toast says there is no more data.
                            if(center.size()==0){
                                Toast.makeText(ClassEvaluationRecordActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }else {
                                temper.addAll(center);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    // Code -1 also stores 0 as the token aging value through SharedPrefrenceUtil
                    // after showing the server message.
                    if (mResult.code == -1) {
                        Toast.makeText(ClassEvaluationRecordActivity.this, mResult.msg, Toast.LENGTH_SHORT).show();
                        SharedPrefrenceUtil.saveTokenAging(ClassEvaluationRecordActivity.this, 0L);

                    } else {
                        Toast.makeText(ClassEvaluationRecordActivity.this, mResult.msg, Toast.LENGTH_SHORT).show();
                    }
                }
                mListview.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Undoes the pull-up increment so a retry asks for the same page; at page 0 the
                // index is left as it is.
                if (pageIndex > 0) pageIndex--;
                Toast.makeText(ClassEvaluationRecordActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                mListview.onRefreshComplete();
            }
        });
    }
    /**
     * Posts a delete for one record with Type 2 and the stored user ID. Only on success is that
     * bean removed from temper and the list refreshed, so a failed delete leaves the row shown.
     */
    public void deleteRecord(ClassEvaluationRecordBean classEvaluationRecordBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ID", classEvaluationRecordBean.getID());
        map.put("Type", 2);
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.postRequest(this, "http://203.0.113.10:8201/api/v1/tour/TourDelete", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase mBASE = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (mBASE.isSuccess()) {
                    //更新数据
                    temper.remove( classEvaluationRecordBean);
                    mAdapter.notifyDataSetChanged();
                } else if (mBASE.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(ClassEvaluationRecordActivity.this, 0L);
                }
            }

            @Override
            public void onError(String response) {
                Toast.makeText(ClassEvaluationRecordActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Created by a field initializer, so it exists before onCreate builds the adapter that
     * receives it.
     */
    private MyHandler mHandler = new MyHandler();

    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           if (1==msg.what){
               // arg1 is a position in temper, the list the adapter displays; the record's ID is
               // passed to the detail screen as the id extra.
               ClassEvaluationRecordBean item = temper.get(msg.arg1);
               Intent intent=new Intent(ClassEvaluationRecordActivity.this,ClassEvaluationRecordDetailActivity.class);
               String id1 = item.getID();
               intent.putExtra("id",id1);
               startActivity(intent);
           }
            // Builds a confirmation dialog naming the record's date and class. The negative button
            // carries the delete action and the positive button has no listener.
            if (2==msg.what){

                final ClassEvaluationRecordBean item = temper.get(msg.arg1);
                circleDialog = new CircleDialog.Builder(ClassEvaluationRecordActivity.this)
                        .setWidth(0.9f)
                        .setRadius(0)
                        .setTitle("提示")
                        .setText("是否删除 " + item.getDate() + "的" +item.getClassName() + "评课登记？")
                        .setNegative("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses the dialog before the request so it does not stay up
                                // while the delete runs.
                                circleDialog.dismiss();
                                deleteRecord(item);
                            }
                        })
                        .setPositive("取消", null)
                        .show();

            }
        }
    }

}
