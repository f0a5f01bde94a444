/*
 * Shows one class's morning-check report for a date: intent extras give the type, business ID,
 * date and class name, and each onResume requests the report again so the summary lines and the
 * grid refresh whenever the screen comes back. A successful response stores info and the full
 * businesss list. The grid always shows selectList's filtered copy of that list, rebuilt with a
 * new adapter whenever the data or the search keyword changes. Tapping an entry with status 2
 * opens SickDetailsActivity for the same date, and a -1 error code sets the saved token aging to 0
 * instead of showing a message.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MorningCheckStudentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.BusinesssBean;
import com.cyvevel.panto_cqqg.bean.MorningCheckInfoBean;
import com.cyvevel.panto_cqqg.bean.MorningCheckStudentBean;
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

public class MorningCheckStudentViewActivity extends BaseActivity implements IPantoTopBarClickListener, EtSearchView.OnSearchClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    @BindView(R.id.tv_class_info)
    TextView tvClassInfo;
    @BindView(R.id.tv_class_report_info)
    TextView tvClassReportInfo;
    @BindView(R.id.gv_student_info)
    GridView gvStudentInfo;
    /**
     * -1 when the extra is missing. Types 1, 2 and 3 get one search hint and every other value
     * gets the other, and getData maps the value to the request type.
     */
    private int type;
    private String businessID;
    private String date;
    /**
     * Latest result from the server; businesss is the unfiltered list that every search filters
     * again, so changing the keyword needs no new request.
     */
    private MorningCheckInfoBean info;
    private List<BusinesssBean> businesss;
    private String className;
    private MorningCheckStudentAdapter adapter;
    /**
     * Last search text, kept so that setData applies it again when fresh data arrives.
     */
    private String keyword;
    /**
     * Filtered list now backing the adapter, so grid positions index this list and not businesss.
     */
    private List<BusinesssBean> businesssBeen;

    /**
     * ButterKnife.bind must follow setContentView so the bound views exist before initView uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_check_student_view);
        ButterKnife.bind(this);
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        businessID = intent.getStringExtra("businessID");
        date = intent.getStringExtra("date");
        className = intent.getStringExtra("className");
    }

    /**
     * initData runs first because the search hint and the title both depend on type and className.
     */
    private void initView() {
        initData();
        topBar.setonTopBarClickListener(this);
        etsSearch.setOnSearchListener(this);
        etsSearch.setTextGone(true);
        if (1 == type || 2 == type || 3 == type) {
            etsSearch.setSearchText("请输入学生姓名");
        } else {
            etsSearch.setSearchText("请输入教师姓名");
        }
        topBar.setTitleText(className);
        // The position is looked up in the adapter, so the item is the one shown after filtering;
        // entries with any status other than 2 do nothing on tap.
        gvStudentInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusinesssBean item = adapter.getItem(position);
                if (2 == item.getStatus()) {
                    Intent intent = new Intent(MorningCheckStudentViewActivity.this, SickDetailsActivity.class);
                    intent.putExtra("id", item.getID());
                    intent.putExtra("date", date);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Loading here rather than in onCreate fetches again each time the activity resumes, including
     * the return from SickDetailsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // types 2 and 3 are requested as type 1, any other type as 2
        if (1 == type) {
            map.put("type", type + "");
        } else if (2 == type) {
            map.put("type", 1 + "");
        } else if (3 == type) {
            map.put("type", 1 + "");
        } else {
            map.put("type", 2 + "");
        }
        map.put("businessID", businessID);
        map.put("date", date);
        // Only a successful, non-null result updates the fields and the views; onError is empty,
        // so a failed request leaves the previous display as it was.
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/morningcheck/EntiretyReportInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MorningCheckStudentBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MorningCheckStudentBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        info = result.data.getInfo();
                        businesss = result.data.getBusinesss();
                        setData(info, businesss);
                    }
                } else {
                    // Code -1 resets the saved token aging to 0 and shows no message; any other
                    // failure shows the server's msg.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(MorningCheckStudentViewActivity.this, 0L);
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

    /**
     * The first line joins the date with the two counts; for example, a should count of 30 and an
     * actual count of 28 put 30 and 28 into the two slots after the date.
     */
    private void setData(MorningCheckInfoBean info, List<BusinesssBean> businesss) {
        tvClassInfo.setText(date + "应提交" + info.getShouldCount() + "人|已提交" + info.getActualCount() + "人");
        // Audit status 0 picks the label from status 0 or 1, and audit status 1 wins regardless of
        // status; any other combination leaves the label text unchanged.
        if (info.getAuditStatus() == 0) {
            if (info.getStatus() == 0) {
                tvClassReportInfo.setText("未上报");
            } else if (1 == info.getStatus()) {
                tvClassReportInfo.setText("已上报");
            }
        } else if (1 == info.getAuditStatus()) {
            tvClassReportInfo.setText("已审核");
        }

        // Applying the stored keyword again keeps an active search in effect after a refresh.
        businesssBeen = selectList(keyword, businesss);

        adapter = new MorningCheckStudentAdapter(this, businesssBeen, 0);
        gvStudentInfo.setAdapter(adapter);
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

    @Override
    public void setOnSearchClick(String s) {

    }

    /**
     * This callback and the two below it all store the keyword and rebuild the grid from
     * businesss; before the first response businesss is null, so the grid becomes empty.
     */
    @Override
    public void setOnInputSearchClick(String s) {
        keyword = s;
        businesssBeen = selectList(keyword, businesss);
        adapter = new MorningCheckStudentAdapter(this, businesssBeen, 0);
        gvStudentInfo.setAdapter(adapter);
    }

    @Override
    public void setOnIvClick(String s) {
        keyword = s;
        businesssBeen = selectList(keyword, businesss);
        adapter = new MorningCheckStudentAdapter(this, businesssBeen, 0);
        gvStudentInfo.setAdapter(adapter);
    }

    @Override
    public void setEditTextSearchClick(String s) {
        keyword = s;
        businesssBeen = selectList(keyword, businesss);
        adapter = new MorningCheckStudentAdapter(this, businesssBeen, 0);
        gvStudentInfo.setAdapter(adapter);
    }

    /**
     * Returns a new list and never null; null data gives an empty list. The select flag is cleared
     * on every item, including those filtered out.
     */
    public List<BusinesssBean> selectList(String keyword, List<BusinesssBean> data) {
        ArrayList<BusinesssBean> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        // Matching is a case-sensitive substring test on the name: keyword "ab" over names "abc",
        // "cab" and "xyz" keeps "abc" and "cab". When isNotEmpty rejects the keyword, every item
        // is kept.
        if (CommonUtil.isNotEmpty(keyword)) {
            for (BusinesssBean businesssBean : data) {
                businesssBean.setSelect(false);
                if (businesssBean.getName().contains(keyword)) {
                    list.add(businesssBean);
                }
            }
        } else {
            for (BusinesssBean businesssBean : data) {
                businesssBean.setSelect(false);
                list.add(businesssBean);
            }
        }
        return list;
    }
}
