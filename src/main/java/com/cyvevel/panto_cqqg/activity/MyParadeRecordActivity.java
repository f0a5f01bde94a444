/*
 * Lists the user's parade records for a chosen month in a pull-to-refresh list, pageSize rows per
 * request. Pull-down, a month picked in the picker and a successful delete each reset pageIndex to
 * 0 and empty the list before calling getData, while pull-up advances the page.
 * ParadeRecordCallBack either makes the first page the adapter's backing list or appends later
 * pages to it. Row actions reach handleMessage as Handler messages: what 1 opens the record's
 * detail screen, and what 2 asks for confirmation before deleteRecord runs.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MyParadeRecordAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeRecordListResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyParadeRecordActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right)
    RelativeLayout right;
    /**
     * Null until the first successful page, and after that the adapter's own backing list, so
     * clear and addAll here change what the adapter shows once notifyDataSetChanged runs.
     */
    private List<ParadeRecordListResult> recordList;
    /**
     * Sent as PageIndex with every request and reset to 0 whenever the list is rebuilt from the
     * start.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private DialogFragment circleDialog;
    private MyParadeRecordAdapter adapter;
    /**
     * Given to the adapter. It is created in a field initializer on the activity's thread, so
     * handleMessage runs on that thread's looper.
     */
    private MyHandler mHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_parade_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // The label text is also the request's date parameter, so it must keep the format that
        // getYearAndMonth produces.
        time.setText(CommonUtil.getYearAndMonth(new Date()));

        // BOTH turns on pull-down and pull-up, which map to the two refresh callbacks below.
        listview.setMode(PullToRefreshBase.Mode.BOTH);

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The null check covers pulls before any page has loaded, and emptying the list
                // makes the callback treat the next response as a first page.
                if (recordList != null) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The index advances before the request. An empty page leaves it advanced; a
                // failed request steps it back.
                pageIndex += 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // The month sent is read back from the label, so the picker changes the query only by
        // setting this text.
        map.put("date", time.getText().toString());
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", pageSize + "");
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/tour/TourClass", map, new ParadeRecordCallBack());
    }

    /**
     * The boolean flags show only year and month in the picker; a pick resets the same way as a
     * pull-down.
     */
    @OnClick(R.id.time)
    public void onViewClicked() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String currentDateString = CommonUtil.getYearAndMonth(date);
                time.setText(currentDateString);
                pageIndex = 0;
                if (recordList != null) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

        }).setType(new boolean[]{true, true, false, false, false, false})
                .build();
        pvTime.show();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    /**
     * Handles every page request; onRefreshComplete runs on each success path and in onError, so
     * the refresh spinner always stops.
     */
    public class ParadeRecordCallBack implements PantoOkCallBack {

        @Override
        public void onSuccess(String response) {
            ResultBase<ParadeRecordListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ParadeRecordListResult>>() {
            }.getType());
            if (result.isSuccess()) {
                List<ParadeRecordListResult> data = result.data;
                // A null or cleared recordList marks a first page: the response list itself
                // becomes recordList, and a new adapter is built around it.
                if (CommonUtil.isNullOrEmpty(recordList)) {
                    recordList = data;
                    adapter = new MyParadeRecordAdapter(MyParadeRecordActivity.this, recordList, mHandler);
                    listview.setAdapter(adapter);
                } else {
                    // On later pages an empty reply only shows a message; for example, after two
                    // full pages of 20, an empty third page leaves 40 rows on screen.
                    if (data.size() == 0) {
                        showShortSnack("没有更多数据了");
                    } else {
                        recordList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (result.code == -1) {
                SharedPrefrenceUtil.saveTokenAging(MyParadeRecordActivity.this, 0L);
                showShortSnack(result.msg);
            } else {
                showShortSnack(result.msg);
            }
            listview.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // The floor at 0 keeps a failed first load or refresh from making the index negative.
            if (pageIndex > 0) {
                pageIndex -= 1;
            }
            listview.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
    }

    /**
     * msg.arg1 carries the row position, which is looked up in the adapter to get the record.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                int position = msg.arg1;
                ParadeRecordListResult item = adapter.getItem(position);
                Intent intent = new Intent(MyParadeRecordActivity.this, ParadeDetailActivity.class);
                intent.putExtra("id", item.getID());
                intent.putExtra("type", "0");
                startActivity(intent);
            }
            if (2 == msg.what) {
                int position = msg.arg1;
                ParadeRecordListResult item = adapter.getItem(position);
                // The dialog is kept in circleDialog so the delete button can dismiss it; the
                // negative button deletes and the positive one only closes.
                circleDialog = new CircleDialog.Builder(MyParadeRecordActivity.this)
                        .setWidth(0.9f)
                        .setRadius(0)
                        .setTitle("提示")
                        .setText("是否删除 " + item.getDate() + "的" + item.getClassName() + "巡堂登记？")
                        .setNegative("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                circleDialog.dismiss();
                                deleteRecord(item);
                            }
                        })
                        .setPositive("取消", null)
                        .show();
            }
        }
    }

    /**
     * Sends Type 1 with the record's ID. On success the list is reloaded from page 0. A failure with
     * a code other than -1 shows nothing.
     */
    public void deleteRecord(ParadeRecordListResult record) {
        // Values are Objects so that Type is sent as the integer 1 and not as a string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ID", record.getID());
        map.put("Type", 1);
        map.put("UserID", SharedPrefrenceUtil.getUserID(MyParadeRecordActivity.this));
        PantoInternetUtils.postRequest(this, "http://203.0.113.1:8201/api/v1/tour/TourDelete", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                // After the reset, recordList is empty, so the reload is handled as a first page
                // and the list is built again from page 0.
                if (result.isSuccess()) {
                    pageIndex = 0;
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                } else {
                    if (result.code == -1){
                        SharedPrefrenceUtil.saveTokenAging(MyParadeRecordActivity.this, 0L);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("删除记录失败");
            }
        });
    }
}
