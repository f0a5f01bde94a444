/*
 * Shows one department's list of classes for a day's morning-check review, and lets the user
 * approve the classes whose reports are in. Intent extras are read once in initView; getData then
 * reloads the list from the server on every onResume. The full result is kept in reviewList, and
 * each search callback filters it by the stored keyword and rebuilds the adapter. The submit
 * button runs save, which either names the classes that have not reported or shows totals for
 * confirmation. Confirming calls review, which posts the IDs of the reported classes and closes
 * the screen on success.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.DepartmentReviewAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.DepartmentReviewBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:部门今日晨检审核 （department  today morning check for review Activity）
 */

public class DepartmentReviewActivity extends BaseActivity implements IPantoTopBarClickListener , EtSearchView.OnSearchClickListener{


    /**
     * These are injected by ButterKnife.bind in onCreate, so they are null until that call has
     * run.
     */
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.lv_class_info_list)
    PullToRefreshListView lvClassInfoList;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Set from the intent extra, or -1 when it is absent, and only passed on to the student
     * screen.
     */
    private int type;
    private String businessID;
    private String date;
    private String className;
    /**
     * A null or empty value means editable mode: the submit button shows and rows open
     * MorningCheckStudentActivity. The value "review" means view-only mode. Any other value keeps
     * the layout's default button visibility and makes rows open nothing.
     */
    private String review;
    private View empty;
    private DepartmentReviewAdapter adapter;
    /**
     * reviewList holds the last successful server result and stays null until the first one
     * arrives; reviewBeen is the filtered subset the adapter shows.
     */
    private List<DepartmentReviewBean> reviewList;
    private List<DepartmentReviewBean> reviewBeen;
    private String keyword;
    /**
     * Rebuilt by every save call; the confirm button passes it to review.
     */
    private ArrayList<String> upIdList; //需要审核的businessID
    private DialogFragment circleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_review_activityh);
        // This must come before initView, which touches the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        businessID = intent.getStringExtra("businessID");
        date = intent.getStringExtra("date");
        className = intent.getStringExtra("className");
        review = intent.getStringExtra("review");
    }

    private void initView() {
        // Extras must be read first because the title, the button visibility and the row clicks
        // all depend on them.
        initData();
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(className);
        etsSearch.setTextGone(true);
        etsSearch.setSearchText("请输入班级名称");
        etsSearch.setOnSearchListener(this);
        if (CommonUtil.isNullOrEmpty(review)) {
            btSubmit.setVisibility(View.VISIBLE);
        } else if ("review".equals(review)) {
            btSubmit.setVisibility(View.GONE);
        }
        // Inflated once here, but attached only when the first response arrives, so no empty
        // placeholder shows while loading.
        empty = View.inflate(DepartmentReviewActivity.this, R.layout.empty_view, null);

        //不能上拉刷新，下拉刷新
        lvClassInfoList.setMode(PullToRefreshBase.Mode.DISABLED);
        lvClassInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row, so tapping the first class gives
                // position 1, which maps to adapter item 0.
                DepartmentReviewBean item = adapter.getItem(position - 1); // 因为刷新有头部局，第一个索引为1
                Intent intent = null;
                // Only rows with status 1 (reported) open a detail screen; taps on other rows are
                // ignored.
                if (1 == item.getStatus()) {
                    if (CommonUtil.isNullOrEmpty(review)) {
                        intent = new Intent(DepartmentReviewActivity.this, MorningCheckStudentActivity.class);
                    } else if ("review".equals(review)) {
                        intent = new Intent(DepartmentReviewActivity.this, MorningCheckStudentViewActivity.class);
                    }
                    // The intent stays null when review is neither empty nor "review", so nothing
                    // starts.
                    if (CommonUtil.isNotEmpty(intent)) {
                        intent.putExtra("type", type);
                        intent.putExtra("businessID", item.getID());
                        intent.putExtra("date", date);
                        intent.putExtra("className", item.getName());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the counts after the user returns from a student
        // screen.
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // Optional parameters are left out of the request when empty rather than sent blank.
        if (CommonUtil.isNotEmpty(businessID)) {
            map.put("BusinessID", businessID);
        }
        if (CommonUtil.isNotEmpty(date)) {
            map.put("date", date);
        }

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/morningcheck/ReportAuditInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                lvClassInfoList.setEmptyView(empty);
                Gson gson = new Gson();
                ResultBase<DepartmentReviewBean> resultBase = gson.fromJson(response, new TypeToken<ResultBase<DepartmentReviewBean>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    // When the server returns no data, the list keeps whatever it showed before.
                    if (resultBase.isNotNull()) {
                        reviewList = resultBase.data;
                        setData(reviewList);
                    }
                } else {
                    // Code -1 resets the stored token aging to 0 instead of showing the server
                    // message.
                    if (-1 == resultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(DepartmentReviewActivity.this, 0L);
                    } else {
                        showShortSnack(resultBase.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    private void setData(List<DepartmentReviewBean> reviewList) {
        // Applying the stored keyword again means a refresh on resume keeps the user's current
        // filter.
        reviewBeen = selectList(keyword, reviewList);
        adapter = new DepartmentReviewAdapter(DepartmentReviewActivity.this, 0, date, reviewBeen);
        lvClassInfoList.setAdapter(adapter);
    }

    /**
     * Returns a new list each time. An empty keyword copies every item. Otherwise it keeps names
     * that contain the keyword as a case-sensitive substring; for example, keyword "2" keeps
     * "Class 2" and drops "Class 1".
     */
    public List<DepartmentReviewBean> selectList(String keyword, List<DepartmentReviewBean> reviewList) {
        List<DepartmentReviewBean> selectList = new ArrayList<>();
        // 数据尚未加载时返回空列表
        if (reviewList == null) {
            return selectList;
        }
        if (CommonUtil.isNotEmpty(keyword)) {
            for (DepartmentReviewBean departBean : reviewList) {
                if (departBean.getName().contains(keyword)) {
                    selectList.add(departBean);
                }
            }
        } else {
            selectList.addAll(reviewList);
        }
        return selectList;
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as soon as the top bar asks for a left listener, and supplies none.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @Override
    public void setOnSearchClick(String keyword) {

    }

    @Override
    public void setOnInputSearchClick(String keyword) {
        // The keyword is stored so the next getData refresh applies the same filter.
        this.keyword = keyword;
        reviewBeen = selectList(keyword, reviewList);
        adapter = new DepartmentReviewAdapter(DepartmentReviewActivity.this, 0, date, reviewBeen);
        lvClassInfoList.setAdapter(adapter);
    }

    @Override
    public void setOnIvClick(String keyword) {
        this.keyword = keyword;
        reviewBeen = selectList(keyword, reviewList);
        adapter = new DepartmentReviewAdapter(DepartmentReviewActivity.this, 0, date, reviewBeen);
        lvClassInfoList.setAdapter(adapter);
    }

    @Override
    public void setEditTextSearchClick(String keyword) {
        this.keyword = keyword;
        reviewBeen = selectList(keyword, reviewList);
        adapter = new DepartmentReviewAdapter(DepartmentReviewActivity.this, 0, date, reviewBeen);
        lvClassInfoList.setAdapter(adapter);
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        save();
    }


    //整理未上报和已上报的
    private void save() {
        // Before the first load there is nothing to summarise, so the button does nothing.
        if (reviewList == null) {
            return;
        }
        upIdList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();
        upIdList.clear();
        // Totals count only reported classes: sum adds StatusCount2 (shown as sick), normal adds
        // StatusCount1, and unsub adds StatusCount0.
        int sum = 0, normal = 0, unsub = 0;
        for (DepartmentReviewBean departmentReviewBean : reviewList) {
            if (1 == departmentReviewBean.getStatus()) {     //状态1：已上报
                sum += departmentReviewBean.getStatusCount2();
                normal += departmentReviewBean.getStatusCount1();
                unsub += departmentReviewBean.getStatusCount0();
                upIdList.add(departmentReviewBean.getID());
            } else {        //未上报
                nameList.add(departmentReviewBean.getName());
            }
        }

        // Any unreported class blocks approval: the dialog lists those classes and offers only a
        // back button.
        if (CommonUtil.isNotEmpty(nameList)) {
            StringBuffer sb = new StringBuffer();
            // Names are joined with "、" between them and none after the last, so A, B, C gives
            // "A、B、C".
            for (int i = 0; i < nameList.size(); i++) {
                if (i == nameList.size() - 1) {
                    sb.append(nameList.get(i));  //如果是最后一位则不带“、”
                } else {
                    sb.append(nameList.get(i) + "、");  //名字以“、”分隔
                }
            }
            circleDialog = new CircleDialog.Builder(this)
                    .setWidth(0.9f)
                    .setRadius(0)
                    .setTitle("提示")
                    .setText(className + "的" + sb.toString() + "未上报，请督促班主任进行今日晨检上报！")
                    .setNegative("返回", null)
                    .show();
        } else {
            // Shown when every class has reported, and also when reviewList is empty; in that case
            // the totals are all zero and upIdList is empty. The confirm action sits on the
            // negative button and "back" on the positive one.
            circleDialog = new CircleDialog.Builder(this)
                    .setWidth(0.9f)
                    .setRadius(0)
                    .setTitle("提示")
                    .setText(className + " " + date + "审核：生病" + sum + "人、正常" + normal + "人、未提交" + unsub + "人，请确认！")
                    .setNegative("确认审核", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            review(upIdList);
                        }
                    })
                    .setPositive("返回", null)
                    .show();
        }

    }

    /**
     * Sends the current user ID, type 1 and the reported class IDs collected by save.
     */
    private void review(ArrayList<String> upIdList) {
        ReportNormalBean bean = new ReportNormalBean();
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        bean.setType(1);
        bean.setBusinessIDs(upIdList);
        PantoInternetUtils.postResquest(DepartmentReviewActivity.this, "http://203.0.113.10:8201/api/v1/morningcheck/ReportAudit", bean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase resultBase = gson.fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    // Approval succeeded, so the screen closes and the caller's screen comes back.
                    finish();
                } else {
                    if (-1 == resultBase.code) {
                        // As in getData, code -1 resets the stored token aging to 0 instead of
                        // showing a message.
                        SharedPrefrenceUtil.saveTokenAging(DepartmentReviewActivity.this, 0L);
                    } else {
                        showShortSnack(resultBase.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }
}
