/*
 * Shows the review entries for one business and date, lets the user pick entries, and sends the
 * picked IDs back in a single request. Intent extras are read once on creation, and every resume
 * fetches the list again into reviewList. Two int flags drive the screen: isAll switches between a
 * plain list and a selection mode, which the top bar's right button toggles, and all marks whether
 * select-all is on. selectList turns reviewList, these flags and the search keyword into
 * reviewBeen, which either feeds a new DepartmentReviewAdapter or is pushed into the existing one.
 * save then reads the selections back from that adapter.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ReviewReturnActivity extends BaseActivity implements IPantoTopBarClickListener, EtSearchView.OnSearchClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.lv_class_info_list)
    PullToRefreshListView lvClassInfoList;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_un_select_all)
    TextView tvUnSelectAll;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    private String className;
    private String keyword;
    /**
     * Mode flag: 0 shows the plain list with the select-all bar hidden, and 1 shows selection mode
     * with the bar visible. setView and selectList act only on these two values.
     */
    private int isAll;
    /**
     * Select-all toggle, 0 or 1. selectList marks items selected only when it is 1 and isAll is
     * also 1.
     */
    private int all;
    /**
     * Holds the full list from the last successful fetch, while reviewBeen holds the filtered
     * subset last handed to the adapter. Both hold the same bean objects, so a select flag set
     * through one shows in the other.
     */
    private List<DepartmentReviewBean> reviewList;
    private List<DepartmentReviewBean> reviewBeen;
    private DepartmentReviewAdapter adapter;
    private View empty;
    private String businessID;
    private int type;
    private String date;
    private DialogFragment circleDialog;
    /**
     * IDs gathered by save. They are kept in a field so the dialog's confirm button can pass them
     * to setNormal.
     */
    private ArrayList<String> idList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_return);
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to -1 when the extra is absent. The value is only passed on to the student
        // check screen.
        type = intent.getIntExtra("type", -1);
        businessID = intent.getStringExtra("businessID");
        date = intent.getStringExtra("date");
        className = intent.getStringExtra("className");
    }

    private void initView() {
        // Extras must be read before the title is set, because the title uses className.
        initData();
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(className);
        etsSearch.setTextGone(true);
        etsSearch.setSearchText("请输入班级名称");
        etsSearch.setOnSearchListener(this);
        empty = View.inflate(this, R.layout.empty_view, null);
        // Pull gestures are turned off, so the list reloads only through onResume.
        lvClassInfoList.setMode(PullToRefreshBase.Mode.DISABLED);
        lvClassInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one before indexing the adapter, so
                // position 1 maps to the adapter's item 0.
                DepartmentReviewBean item = adapter.getItem(position - 1);
                // Only items whose status is 1 open the student check screen, and taps on other
                // items do nothing. The item's own ID and name replace this screen's businessID
                // and className in the next screen's extras.
                if (1 == item.getStatus()) {
                    Intent intent = new Intent(ReviewReturnActivity.this, MorningCheckStudentActivity.class);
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
        // Fetching here rather than in onCreate refreshes the list each time the user comes back,
        // for example from the student check screen.
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // userID is always sent, while BusinessID and date are sent only when they are present.
        if (CommonUtil.isNotEmpty(businessID))
            map.put("BusinessID", businessID);
        if (CommonUtil.isNotEmpty(date))
            map.put("date", date);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/morningcheck/ReportAuditInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The empty view is attached only after a response arrives, so no empty message
                // shows while the first request is pending.
                lvClassInfoList.setEmptyView(empty);
                Gson gson = new Gson();
                ResultBase<DepartmentReviewBean> result = gson.fromJson(response, new TypeToken<ResultBase<DepartmentReviewBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A successful result that carries no data leaves reviewList and the adapter
                    // as they were.
                    if (result.isNotNull()) {
                        reviewList = result.data;
                        setData(reviewList);
                    }
                } else {
                    // Failure code -1 zeroes the stored token age without showing a message, and
                    // any other failure code shows the server's message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ReviewReturnActivity.this, 0L);
                    } else
                        showShortSnack(result.msg);
                }
            }

            // Errors show a message, and the list keeps its current content.
            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    @OnClick({R.id.tv_select_all, R.id.tv_un_select_all, R.id.tv_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // Select-all always enters selection mode and then flips the toggle. The first tap
                // selects every listed item and relabels the button, and the next tap clears them.
                // A new adapter is built from the recomputed list.
                isAll = 1;
                if (all == 0) {
                    all = 1;
                    tvSelectAll.setText("取消全选");
                } else if (1 == all) {
                    all = 0;
                    tvSelectAll.setText("全选");
                }
                reviewBeen = selectList(isAll, all, keyword, reviewList);
                adapter = new DepartmentReviewAdapter(this, isAll, date, reviewBeen);
                lvClassInfoList.setAdapter(adapter);
                break;
            case R.id.tv_un_select_all:
                // Leaving selection mode also resets the toggle and hides the select-all bar, and
                // selectList then clears every select flag.
                isAll = 0;
                all = 0;
                setView(isAll);
                reviewBeen = selectList(isAll, all, keyword, reviewList);
                adapter = new DepartmentReviewAdapter(ReviewReturnActivity.this, isAll, date, reviewBeen);
                lvClassInfoList.setAdapter(adapter);
                break;
            case R.id.tv_normal:
                save();
                break;
        }
    }

    private void save() {
        // Selections are read from the adapter's current list, which is the filtered reviewBeen,
        // not from reviewList.
        List<DepartmentReviewBean> list = adapter.getList();
        List<String> temp = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        idList = new ArrayList<>();
        idList.clear();
        // Names and IDs are collected in the same list order, so the names in the prompt match the
        // IDs that are sent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                temp.add(list.get(i).getName());
                idList.add(list.get(i).getID());
            }
        }
        // Joins the names with the '、' separator and puts none after the last one: A, B, C gives
        // 'A、B、C'.
        for (int i = 0; i < temp.size(); i++) {
            if (i == temp.size() - 1)
                sb.append(temp.get(i));
            else
                sb.append(temp.get(i) + "、");
        }
        if (CommonUtil.isNotEmpty(idList)) {
            // The confirm action sits on the dialog's negative button, and the positive button
            // only dismisses the dialog. Nothing is sent until the user confirms.
            circleDialog = new CircleDialog.Builder(ReviewReturnActivity.this)
                    .setWidth(0.9f)
                    .setRadius(0)
                    .setTitle("提示")
                    .setText("当前勾选" + sb.toString() + "，请确认是否退回班主任重新上报！")
                    .setNegative("确认退回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setNormal(idList);
                        }
                    })
                    .setPositive("取消", null)
                    .show();
        } else {
            showShortSnack("请选择退回的班级!");
        }

    }

    private void setNormal(ArrayList<String> idList) {
        // Sends type 2 with all chosen IDs in one request. A successful reply closes this screen,
        // and a failure keeps it open with the selections intact.
        ReportNormalBean bean = new ReportNormalBean();
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        bean.setType(2);
        bean.setBusinessIDs(idList);
        PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/morningcheck/ReportAudit", bean, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase result = gson.fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                if (result.isSuccess()) {
                    finish();
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ReviewReturnActivity.this, 0L);
                    } else
                        showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });

    }

    private void setData(List<DepartmentReviewBean> reviewList) {
        // Rebuilds the list with the current mode, toggle and keyword, so a refetch keeps the
        // search filter and the mode the user had.
        setView(isAll);
        reviewBeen = selectList(isAll, all, keyword, reviewList);
        adapter = new DepartmentReviewAdapter(ReviewReturnActivity.this, isAll, date, reviewBeen);
        lvClassInfoList.setAdapter(adapter);
    }

    /**
     * Builds the displayed list and also rewrites the select flag of every bean in data, including
     * beans that are filtered out. Outside selection mode, or with select-all off, all flags are
     * cleared. With isAll and all both 1, matching items are selected and the rest are cleared.
     * Matching is a case-sensitive substring test, and an empty keyword keeps every item. Example:
     * names Class 1, Class 2 and Class 10 with keyword 1 return Class 1 and Class 10. An isAll
     * value other than 0 or 1 returns an empty list.
     */
    public List<DepartmentReviewBean> selectList(int isAll, int all, String keyword, List<DepartmentReviewBean> data) {
        ArrayList<DepartmentReviewBean> list = new ArrayList<>();
        if (isAll == 0) {
            if (CommonUtil.isNotEmpty(keyword)) {
                for (DepartmentReviewBean businesssBean : data) {
                    businesssBean.setSelect(false);
                    if (businesssBean.getName().contains(keyword))
                        list.add(businesssBean);
                }
            } else {
                for (DepartmentReviewBean businesssBean : data) {
                    businesssBean.setSelect(false);
                    list.add(businesssBean);
                }
            }
        } else if (1 == isAll) {
            if (all == 0) {
                if (CommonUtil.isNotEmpty(keyword)) {
                    for (DepartmentReviewBean businesssBean : data) {
                        businesssBean.setSelect(false);
                        if (businesssBean.getName().contains(keyword))
                            list.add(businesssBean);
                    }
                } else {
                    for (DepartmentReviewBean businesssBean : data) {
                        businesssBean.setSelect(false);
                        list.add(businesssBean);
                    }
                }
            } else if (1 == all) {
                if (CommonUtil.isNotEmpty(keyword)) {
                    for (DepartmentReviewBean businesssBean : data) {
                        if (businesssBean.getName().contains(keyword)) {
                            businesssBean.setSelect(true);
                            list.add(businesssBean);
                        } else
                            businesssBean.setSelect(false);
                    }
                } else {
                    for (DepartmentReviewBean businesssBean : data) {
                        businesssBean.setSelect(true);
                        list.add(businesssBean);
                    }
                }
            }
        }
        return list;
    }

    public void setView(int isAll) {
        // Values other than 0 and 1 leave the bar's visibility unchanged.
        if (isAll == 0) {
            llSelectAll.setVisibility(View.GONE);
        } else if (1 == isAll) {
            llSelectAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar callback acts directly and hands back no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Does nothing until the first fetch has created the adapter.
        if (adapter == null)
            return null;
        // Flips between plain and selection mode and always starts with select-all off. The
        // existing adapter is updated in place rather than replaced.
        if (isAll == 0) {
            isAll = 1;
        } else if (1 == isAll) {
            isAll = 0;
        }
        all = 0;
        tvSelectAll.setText("全选");
        setView(isAll);
        reviewBeen = selectList(isAll, all, keyword, reviewList);
        adapter.setData(isAll, date, reviewBeen);
        return null;
    }

    @Override
    public void setOnSearchClick(String keyword) {

    }

    @Override
    public void setOnInputSearchClick(String keyword) {
        // The keyword is stored even while no adapter exists yet, so the first setData applies it.
        this.keyword = keyword;
        if (adapter == null)
            return;
        // In selection mode the list is filtered without touching the select flags, so earlier
        // picks survive the search. In plain mode selectList filters the list and clears the
        // flags.
        if (1 == isAll) {
            ArrayList<DepartmentReviewBean> list = new ArrayList<>();
            for (DepartmentReviewBean business : reviewList) {
                if (business.getName().contains(keyword))
                    list.add(business);
            }
            this.reviewBeen = list;
            adapter.setData(isAll, date, reviewBeen);
        } else if (isAll == 0) {
            reviewBeen = selectList(isAll, all, this.keyword, reviewList);
            adapter.setData(isAll, date, reviewBeen);
        }
    }

    @Override
    public void setOnIvClick(String keyword) {
        this.keyword = keyword;
        if (adapter == null)
            return;
        // In selection mode the full list is shown whatever the keyword is, and the select flags
        // are kept. In plain mode the stored keyword still filters the list.
        if (1 == isAll) {
            ArrayList<DepartmentReviewBean> list = new ArrayList<>();
            for (DepartmentReviewBean business : reviewList) {
                list.add(business);
            }
            this.reviewBeen = list;
            adapter.setData(isAll, date, reviewBeen);
        } else if (isAll == 0) {
            reviewBeen = selectList(isAll, all, this.keyword, reviewList);
            adapter.setData(isAll, date, reviewBeen);
        }
    }

    @Override
    public void setEditTextSearchClick(String kid) {
        keyword = kid;
        if (adapter == null)
            return;
        // Works like setOnIvClick: the full list in selection mode, and a keyword filter in plain
        // mode.
        if (1 == isAll) {
            ArrayList<DepartmentReviewBean> list = new ArrayList<>();
            for (DepartmentReviewBean business : reviewList) {
                list.add(business);
            }
            this.reviewBeen = list;
            adapter.setData(isAll, date, reviewBeen);
        } else if (isAll == 0) {
            reviewBeen = selectList(isAll, all, this.keyword, reviewList);
            adapter.setData(isAll, date, reviewBeen);
        }
    }

    /**
     * Writes the select-all toggle all, not the mode flag isAll, and puts the button back to its
     * unselected label without rebuilding the list.
     */
    public void setIsAll(int isAll) {
        all = isAll;
        tvSelectAll.setText("全选");
    }
}
