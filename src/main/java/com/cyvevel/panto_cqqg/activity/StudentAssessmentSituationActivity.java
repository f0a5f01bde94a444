/*
 * Shows the signed-in user's appraisal records in a pull-to-refresh list that pages through a
 * remote API. onCreate binds the views and sends the first request, and init wires item clicks and
 * both pull directions. Each request carries the current PageIndex. The success callback either
 * builds the adapter over the first page, appends a later page to the same list, or reports that a
 * later page was empty. Pull-down resets the index to zero and empties the list so the next
 * response rebuilds the adapter, and a failed request steps the index back.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MoralEduAppraisStatiAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MoralEduApprais;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentAssessmentSituationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    ImageView mIconBackArrowLeft;
    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView mPlvStudentStatusList;

    private MoralEduAppraisStatiAdapter mAdapter;
    /**
     * Zero-based page number sent with each request. Pull-up raises it before fetching, pull-down
     * resets it to 0, and a failed request undoes one raise.
     */
    private int PageIndex = 0;
    /**
     * Latest page parsed from the response, kept apart so it can be appended to the accumulated
     * rows.
     */
    private List<MoralEduApprais> mInspectRegisters;
    /**
     * Accumulated rows behind the adapter, also read by item clicks. After the first page it
     * refers to that page's own data list.
     */
    private List<MoralEduApprais> mAppraisals;
    @BindView(R.id.activity_srudent_assessment_situation)
    LinearLayout mActivitySrudentAssessmentSituation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srudent_assessment_situation);
        ButterKnife.bind(this);
        mIconBackArrowLeft.setOnClickListener(this);
        getData();
        init();
    }

    private void init() {
        mPlvStudentStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentAssessmentSituationActivity.this, StudentAppraisingDetailsActivity.class);
                // The code treats list position 0 as a non-data row, so position 1 opens element
                // 0. The extra carries that row's SignID to the details screen.
                intent.putExtra("id", mAppraisals.get(position - 1).getSignID());
                startActivity(intent);
            }
        });
        // BOTH enables pull-down to reload from the first page and pull-up to load the next page.
        mPlvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);
        mPlvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PageIndex = 0;
                // Emptying the rows clears the adapter at once. It also sends the next success
                // into the rebuild branch, because an empty list counts as null-or-empty.
                if (mAppraisals != null) {
                    mAppraisals.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PageIndex++;
                getData();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("PageIndex", PageIndex + "");

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/MyAppraising", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<MoralEduApprais> result = new Gson().fromJson(response, new TypeToken<ResultBase<MoralEduApprais>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mInspectRegisters = result.data;

                        // The branch depends on state. With no rows yet (first load or after
                        // pull-down), a new adapter is built over this page. With rows present, an
                        // empty page means the server has nothing past the current index, and any
                        // other page is appended. Example: with 10 rows shown, page 1 returning 5
                        // grows the list to 15.
                        if (CommonUtil.isNullOrEmpty(mAppraisals)) {
                            mAppraisals = mInspectRegisters;
                            mAdapter = new MoralEduAppraisStatiAdapter(StudentAssessmentSituationActivity.this, mAppraisals);
                            mPlvStudentStatusList.setAdapter(mAdapter);
                        } else if (mInspectRegisters.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mAppraisals.addAll(mInspectRegisters);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(StudentAssessmentSituationActivity.this, 0);
                }
                // Runs for every parsed response, success or not, so the pull indicator always
                // stops.
                mPlvStudentStatusList.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Undoes the pull-up raise so the next pull-up asks for the same page again.
                // Example: a failed request for page 3 leaves PageIndex at 2, and the retry sends
                // 3.
                if (PageIndex > 0) PageIndex--;
                showShortSnack("网络连接失败");
                mPlvStudentStatusList.onRefreshComplete();
            }
        });
    }
}
