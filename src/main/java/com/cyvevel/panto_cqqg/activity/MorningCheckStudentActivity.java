/*
 * Shows the people of one business for one date in a grid and lets the user report the group or
 * mark uncommitted entries normal. The data is loaded from a morning-check endpoint each time the
 * screen resumes. getData fetches a summary and the entry list, and setData draws the header and
 * status. Every later list change goes through selectList or an inline filter, followed by a
 * brand-new adapter on the grid. The fields isAll, all and keyword are shared by the click
 * handlers, the top-bar callbacks and the search callbacks, and selectList writes each entry's
 * select flag onto the shared entry objects. A successful batch save resets both flags and
 * reloads; a successful group report closes the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MorningCheckStudentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.BusinesssBean;
import com.cyvevel.panto_cqqg.bean.MorningCheckInfoBean;
import com.cyvevel.panto_cqqg.bean.MorningCheckStudentBean;
import com.cyvevel.panto_cqqg.bean.ReportBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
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
import java.util.Map;

/**
 * Lists one business's people for a date in one of two modes. Normal mode (isAll 0): a tap opens
 * the report screen and the submit button reports the whole group. Batch mode (isAll 1): only
 * uncommitted entries are listed so they can be marked normal. Types 1-3 prompt for a student name
 * and 4-5 for a teacher name. Types 1 and 4 show the top bar's right item (批量) and the button
 * frame; types 2, 3 and 5 hide both (setRightVisibility(true) hides).
 */
public class MorningCheckStudentActivity extends BaseActivity implements IPantoTopBarClickListener
        , EtSearchView.OnSearchClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and after
     * unbinding.
     */
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.tv_class_info)
    TextView tvClassInfo;
    @BindView(R.id.gv_student_info)
    GridView gvStudentInfo;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_un_select_all)
    TextView tvUnSelectAll;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.rl_select_all)
    RelativeLayout rlSelectAll;
    @BindView(R.id.tv_class_report_info)
    TextView tvClassReportInfo;
    @BindView(R.id.fl_button)
    FrameLayout flButton;

    /**
     * Replaced with a new instance whenever the shown list changes; save reads the current
     * selection from it, so it holds nothing until setData has run once.
     */
    private MorningCheckStudentAdapter adapter;
    /**
     * Comes from the intent's "type" extra and is -1 when that extra is absent; it picks the
     * search hint, the button visibility and the type values sent to all three endpoints.
     */
    private int type;
    /**
     * The list currently on the grid, always built from businesss by selectList or a search
     * callback.
     */
    private List<BusinesssBean> batch;
    //是否批量模式
    private int isAll = 0;//0-普通  1-批量
    //是否全选(选中未报学生)
    private int all = 0;//0-未选中 1-选中
    /**
     * The last text passed by a search callback, kept so rebuilds after a reload or a mode change
     * apply the same filter.
     */
    private String keyword;
    private String businessID;
    /**
     * The summary from the last successful load; like businesss it stays null until then, which
     * the submit button and the right top-bar item check before use.
     */
    private MorningCheckInfoBean info;
    private String date;
    private String className;
    private List<BusinesssBean> businesss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_morning_check_student);

        // Views must be bound before initView, which uses them immediately.
        ButterKnife.bind(this);

        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives -1, which matches no branch in initView and makes getData send
        // type "2".
        type = intent.getIntExtra("type", -1);
        businessID = intent.getStringExtra("businessID");
        date = intent.getStringExtra("date");
        className = intent.getStringExtra("className");
    }

    private void initView() {
        initData();

        if (1 == type) {
            this.topBar.setRightVisibility(false);
            this.flButton.setVisibility(View.VISIBLE);
            this.etsSearch.setSearchText("请输入学生姓名");
            this.topBar.setRightText("批量");
        } else if (2 == type) {
            this.topBar.setRightVisibility(true);
            this.flButton.setVisibility(View.GONE);
            this.etsSearch.setSearchText("请输入学生姓名");
        } else if (3 == type) {
            this.topBar.setRightVisibility(true);
            this.flButton.setVisibility(View.GONE);
            this.etsSearch.setSearchText("请输入学生姓名");
        } else if (4 == type) {
            this.topBar.setRightVisibility(false);
            this.flButton.setVisibility(View.VISIBLE);
            this.etsSearch.setSearchText("请输入教师姓名");
            this.topBar.setRightText("批量");
        } else if (5 == type) {
            this.topBar.setRightVisibility(true);
            this.flButton.setVisibility(View.GONE);
            this.etsSearch.setSearchText("请输入教师姓名");
        }

        this.topBar.setonTopBarClickListener(this);
        this.etsSearch.setOnSearchListener(this);

        this.etsSearch.setTextGone(true);

        this.topBar.setTitleText(className);

        // A tap opens the report screen only in normal mode; in batch mode this listener does
        // nothing.
        this.gvStudentInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isAll == 0) {
                    BusinesssBean info = adapter.getItem(position);
                    Intent intent = new Intent(MorningCheckStudentActivity.this, MorningCheckReportActivity.class);
                    // The type goes as a String, so type 4 is sent as "4"; the user ID is the
                    // tapped entry's ID.
                    intent.putExtra("type", type + "");
                    intent.putExtra("userID", info.getID());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the counts after returning from the report screen
        // and reruns setData with the current mode and keyword.
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("userID", SharedPrefrenceUtil.getUserID(this));
        // Types 1, 2 and 3 query with type "1"; types 4, 5 and any other value query with "2".
        if (1 == type) {
            params.put("type", "1");
        } else if (2 == type) {
            params.put("type", "1");
        } else if (3 == type) {
            params.put("type", "1");
        } else {
            params.put("type", "2");
        }
        params.put("businessID", businessID);
        params.put("date", date);
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/morningcheck/EntiretyReportInfo"
                , params, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase<MorningCheckStudentBean> result = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase<MorningCheckStudentBean>>() {
                                }.getType());
                        // Only a successful, non-empty result replaces info and businesss;
                        // otherwise the previous data and grid stay as they were.
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                info = result.data.getInfo();
                                businesss = result.data.getBusinesss();

                                setData(info, businesss);
                            }
                        } else {
                            // Code -1 zeroes the saved token age instead of showing the server
                            // message.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(MorningCheckStudentActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {

                    }
                });
    }

    private void setData(MorningCheckInfoBean info, List<BusinesssBean> businesss) {
        // Reapplies the mode's visibility first, so a reload after a batch save shows the submit
        // button again.
        setView(isAll);

        // Example: shouldCount 30 and actualCount 28 give the date followed by "应提交30人|已提交28人".
        tvClassInfo.setText(date + "应提交" + info.getShouldCount() + "人" + "|" + "已提交" + info.getActualCount() + "人");
        // Audit status 1 takes precedence over status; any value other than 0 or 1 leaves the
        // previous label in place.
        if (info.getAuditStatus() == 0) {
            if (info.getStatus() == 0) {
                tvClassReportInfo.setText("未上报");
            } else if (1 == info.getStatus()) {
                tvClassReportInfo.setText("已上报");
            }
        } else if (1 == info.getAuditStatus()) {
            tvClassReportInfo.setText("已审核");
        }

        // Rebuilt with the current mode, flag and keyword so a reload keeps the active filter.
        batch = selectList(isAll, all, keyword, businesss);
        adapter = new MorningCheckStudentAdapter(this, batch, isAll);
        gvStudentInfo.setAdapter(adapter);
    }

    @OnClick({R.id.bt_submit, R.id.tv_select_all, R.id.tv_un_select_all
            , R.id.tv_normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Does nothing until the first load has succeeded.
                if (businesss == null || info == null) {
                    break;
                }
                int normal = 0;
                int sick = 0;
                //只统计已提交的，未提交的不算生病
                for (BusinesssBean info : businesss) {
                    // Example: committed entries with statuses 正常, 正常 and anything else, plus two
                    // uncommitted entries, give normal 2 and sick 1; any status other than 正常
                    // counts as sick.
                    if (1 == info.getIsCommit()) {
                        if ("正常".equals(info.getStatusName())) {
                            normal++;
                        } else {
                            sick++;
                        }
                    }
                }
                // The uncommitted figure is shouldCount minus actualCount from the summary, not a
                // count of the list. The dialog is kept in circleDialog so report's callbacks can
                // dismiss it; its negative button sends the report and its positive button gets no
                // listener.
                circleDialog = new CircleDialog.Builder(this)
                        .setWidth(0.9f)
                        .setRadius(0)
                        .setTitle("提示")
                        .setText(className + date + "上报：生病" + sick + "人" + "、正常" + normal + "人" + "、未提交" + (info.getShouldCount() - info.getActualCount()) + "人" + "、请确认！")
                        .setNegative("确认上报", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                report();
                            }
                        })
                        .setPositive("返回", null)
                        .show();
                break;
            case R.id.tv_normal:
                save();
                break;
            case R.id.tv_un_select_all:
                // Returns to normal mode; selectList in normal mode clears the select flag on
                // every entry in businesss.
                isAll = 0;

                all = 0;

                setView(isAll);

                batch = selectList(isAll, all, keyword, businesss);
                adapter = new MorningCheckStudentAdapter(MorningCheckStudentActivity.this, batch, isAll);
                gvStudentInfo.setAdapter(adapter);
                break;
            case R.id.tv_select_all:
                // Always sets batch mode, then flips the select-all flag; the label names what the
                // next tap will do, e.g. all 0 becomes 1, every uncommitted entry is selected and
                // the label reads 取消全选.
                isAll = 1;

                if (all == 0) {
                    all = 1;
                    tvSelectAll.setText("取消全选");
                } else if (1 == all) {
                    all = 0;
                    tvSelectAll.setText("全选");
                }

                batch = selectList(isAll, all, keyword, businesss);
                adapter = new MorningCheckStudentAdapter(MorningCheckStudentActivity.this, batch, isAll);
                gvStudentInfo.setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    /**
     * Set only by the submit button; report's success and network-error callbacks dismiss it.
     */
    private DialogFragment circleDialog;

    private void report() {
        ReportBean info = new ReportBean();
        info.setUserID(SharedPrefrenceUtil.getUserID(this));
        // Only type 1 reports as type 1; every other type, including 2 and 3, reports as 2.
        if (1 == type) {
            info.setType(type);
        } else {
            info.setType(2);
        }
        info.setBusinessID(businessID);
        PantoInternetUtils.postResquest(this, "http://203.0.113.1:8201/api/v1/morningcheck/ReportReported"
                , info, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase result = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase>() {
                                }.getType());
                        // Success dismisses the dialog and closes the screen; a failure other than
                        // -1 shows the message and leaves the dialog open.
                        if (result.isSuccess()) {
                            circleDialog.dismiss();
                            MorningCheckStudentActivity.this.finish();
                        } else {
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(MorningCheckStudentActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // A network error only closes the dialog, so the user can submit again.
                        circleDialog.dismiss();
                    }
                });
    }

    private void save() {
        // The selection lives on the entries held by the current adapter, so only entries in the
        // visible list can be sent.
        List<BusinesssBean> adapterList = adapter.getSource();

        List<String> up = new ArrayList<>();
        for (BusinesssBean info : adapterList) {
            if (info.isSelect()) {
                up.add(info.getID());
            }
        }

        // An empty selection stops here with a prompt and sends no request.
        if (CommonUtil.isNullOrEmpty(up)) {
            showShortSnack("请选择学生");
            return;
        }

        ReportNormalBean info = new ReportNormalBean();
        info.setUserID(SharedPrefrenceUtil.getUserID(this));
        // The type mapping here is the reverse of report: type 1 sends 2 and every other type
        // sends 1.
        if (1 == type) {
            info.setType(2);
        } else {
            info.setType(1);
        }

        info.setBusinessIDs(up);
        PantoInternetUtils.postResquest(this, "http://203.0.113.1:8201/api/v1/morningcheck/ReportBatchNormal"
                , info, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase result = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase>() {
                                }.getType());
                        if (result.isSuccess()) {
                            // Both flags are reset before reloading so setData redraws normal mode
                            // and selectList clears the selections.
                            isAll = 0;
                            all = 0;
                            getData();
                        } else {
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(MorningCheckStudentActivity.this, 0L);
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

    /**
     * 0 shows the submit button and hides the select bar, 1 does the opposite; any other value
     * changes neither.
     */
    public void setView(int isAll) {
        if (isAll == 0) {
            rlSelectAll.setVisibility(View.GONE);
            btSubmit.setVisibility(View.VISIBLE);
        } else if (1 == isAll) {
            rlSelectAll.setVisibility(View.VISIBLE);
            btSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen when called and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Ignored until a load has succeeded.
        if (businesss == null) {
            return null;
        }
        // Leaving batch mode clears the selection; entering it preselects every uncommitted entry
        // by setting all to 1.
        if (1 == isAll) {
            isAll = 0;

            all = 0;
            tvSelectAll.setText("全选");
        } else if (isAll == 0) {
            isAll = 1;

            all = 1;
            tvSelectAll.setText("取消全选");
        }

        setView(isAll);

        batch = selectList(isAll, all, keyword, businesss);
        adapter = new MorningCheckStudentAdapter(MorningCheckStudentActivity.this, batch, isAll);
        gvStudentInfo.setAdapter(adapter);
        return null;
    }

    /**
     * Returns a new list and, as a side effect, sets the select flag on the shared entries. A null
     * business list gives an empty list, as does any isAll other than 0 or 1. A match is a
     * substring test of the keyword within the name.
     */
    public List<BusinesssBean> selectList(int isAll, int all, String keyword, List<BusinesssBean> business) {
        List<BusinesssBean> batch = new ArrayList<>();
        if (business == null) {
            return batch;
        }

        // Normal mode lists every entry, or every name match, with all selections cleared.
        if (isAll == 0) {
            //普通模式
            if (CommonUtil.isNotEmpty(keyword)) {
                //有输入文本
                for (BusinesssBean note : business) {
                    note.setSelect(false);

                    if (note.getName().contains(keyword)) {//有相同内容
                        batch.add(note);
                    }
                }
            } else {//没有文本
                for (BusinesssBean note : business) {
                    note.setSelect(false);

                    batch.add(note);
                }
            }
        } else if (1 == isAll) {
            //批量模式
            if (all == 0) {
                //未选中
                if (CommonUtil.isNotEmpty(keyword)) {
                    //有输入文本
                    for (BusinesssBean note : business) {
                        note.setSelect(false);

                        // Batch mode lists only entries whose isCommit is 0.
                        if (note.getIsCommit() == 0) {
                            if (note.getName().contains(keyword)) {//有相同内容
                                batch.add(note);
                            }
                        }
                    }
                } else {//没有文本
                    for (BusinesssBean note : business) {
                        note.setSelect(false);

                        if (note.getIsCommit() == 0) {
                            batch.add(note);
                        }
                    }
                }
            } else if (1 == all) {
                //选中
                if (CommonUtil.isNotEmpty(keyword)) {
                    //有输入文本
                    for (BusinesssBean note : business) {
                        // Example: entry A matches the keyword with isCommit 0, B matches with
                        // isCommit 1, and C does not match; the result is [A] with A selected, and
                        // B and C cleared.
                        if (note.getName().contains(keyword)) {//有相同内容
                            if (note.getIsCommit() == 0) {
                                note.setSelect(true);

                                batch.add(note);
                            } else {
                                note.setSelect(false);
                            }
                        } else {
                            note.setSelect(false);
                        }
                    }
                } else {//没有文本
                    for (BusinesssBean note : business) {
                        if (note.getIsCommit() == 0) {
                            note.setSelect(true);

                            batch.add(note);
                        } else {
                            note.setSelect(false);
                        }
                    }
                }
            }
        }

        return batch;
    }

    @Override
    public void setOnSearchClick(String keyword) {

    }

    @Override
    public void setOnInputSearchClick(String keyword) {
        // Stored for later rebuilds in either mode.
        this.keyword = keyword;

        // In batch mode the filter runs inline over uncommitted entries and leaves select flags
        // untouched, so earlier picks survive; normal mode goes through selectList, which clears
        // them.
        if (1 == isAll) {
            List<BusinesssBean> batch = new ArrayList<>();
            for (BusinesssBean note : businesss) {
                if (note.getIsCommit() == 0) {
                    if (note.getName().contains(keyword)) {//有相同内容
                        batch.add(note);
                    }
                }
            }

            this.batch = batch;
            adapter = new MorningCheckStudentAdapter(this, this.batch, isAll);
            gvStudentInfo.setAdapter(adapter);
        } else if (isAll == 0) {
            batch = selectList(isAll, all, this.keyword, businesss);
            adapter = new MorningCheckStudentAdapter(this, batch, isAll);
            gvStudentInfo.setAdapter(adapter);
        }

    }

    @Override
    public void setOnIvClick(String keyword) {
        this.keyword = keyword;

        // Batch mode shows every uncommitted entry whatever the keyword and keeps select flags;
        // the stored keyword filters only in normal mode.
        if (1 == isAll) {
            List<BusinesssBean> batch = new ArrayList<>();
            for (BusinesssBean note : businesss) {
                if (note.getIsCommit() == 0) {
                    batch.add(note);
                }
            }

            this.batch = batch;
            adapter = new MorningCheckStudentAdapter(this, this.batch, isAll);
            gvStudentInfo.setAdapter(adapter);
        } else if (isAll == 0) {
            batch = selectList(isAll, all, this.keyword, businesss);
            adapter = new MorningCheckStudentAdapter(this, batch, isAll);
            gvStudentInfo.setAdapter(adapter);
        }
    }

    @Override
    public void setEditTextSearchClick(String keyword) {
        // Handled the same way as setOnIvClick: the keyword is stored, and it filters only in
        // normal mode.
        this.keyword = keyword;

        if (1 == isAll) {
            List<BusinesssBean> batch = new ArrayList<>();
            for (BusinesssBean note : businesss) {
                if (note.getIsCommit() == 0) {
                    batch.add(note);
                }
            }

            this.batch = batch;
            adapter = new MorningCheckStudentAdapter(this, this.batch, isAll);
            gvStudentInfo.setAdapter(adapter);
        } else if (isAll == 0) {
            batch = selectList(isAll, all, this.keyword, businesss);
            adapter = new MorningCheckStudentAdapter(this, batch, isAll);
            gvStudentInfo.setAdapter(adapter);
        }
    }

    /**
     * Changes only the select-all flag, not the mode, and resets the label to 全选 whatever value is
     * passed.
     */
    public void setIsAll(int isAll) {
        all = isAll;
        tvSelectAll.setText("全选");
    }
}
