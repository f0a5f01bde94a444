/*
 * Shows the user's pay sheet for one month, starting at the current month, with arrow buttons that
 * step back or forward across year boundaries. Each month change rebuilds the years and months
 * strings, updates the title and calls initData. initData clears the shown rows and requests the
 * sheet for a "yyyy-MM" date with the user ID. Each response is checked against the month on
 * screen when it arrives, and replies for a month the user has already left are dropped.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PayRollAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.PayRollBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayrollActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.listview)
    NoScrollListview mListview;
    /**
     * mMonth runs from 1 to 12 and mYear holds the full year. years and months are their string
     * forms, with months zero-padded to two digits, and together they form both the request date
     * and the title.
     */
    private int mMonth;
    private int mYear;
    private String years;
    private String months;
    private PayRollAdapter mAdapter;
    /**
     * Rows of the current month as given to the adapter; emptied in place before each request.
     */
    private List<PayRollBean> mBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payroll);
        ButterKnife.bind(this);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        back.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added; for example, March gives 2 + 1 = 3, which
        // is then padded to "03".
        mMonth = c.get(Calendar.MONTH) + 1;
        years = mYear + "";
        if (mMonth > 9) {
            months = mMonth + "";
        } else {
            months = "0" + mMonth;
        }
        mTvTitle.setText(years + "年" + months + "月");
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivLeft:
                // Stepping back from month 1 wraps to month 12 of the previous year; otherwise the
                // month drops by one.
                if (mMonth > 1) {
                    mMonth--;
                } else {
                    mYear--;
                    mMonth = 12;
                }
                if (mMonth < 10) {
                    months = "0" + mMonth;
                } else {
                    months = mMonth + "";
                }
                years = mYear + "";
                mTvTitle.setText(years + "年" + months + "月");
                initData();
                break;
            case R.id.ivRight:
                // Stepping forward from month 12 wraps to month 1 of the next year.
                if (mMonth < 12) {
                    mMonth++;
                } else {
                    mYear++;
                    mMonth = 1;
                }
                if (mMonth < 10) {
                    months = "0" + mMonth;
                } else {
                    months = mMonth + "";
                }
                years = mYear + "";
                mTvTitle.setText(years + "年" + months + "月");
                initData();
                break;
        }
    }

    private void initData() {
        // Emptying the old rows first keeps the previous month from showing while the new request
        // is pending.
        if (mBeanList != null) {
            mBeanList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Held as final so the callbacks can compare the month they requested with the month shown
        // when they run.
        final String date = years + "-" + months;
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("date", date);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Paysheet", map, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                // Example: tapping left twice sends requests for months 05 and then 04. If the 05
                // reply arrives after the title shows 04, the dates differ and that reply is
                // ignored.
                if (!date.equals(years + "-" + months)) {
                    return;
                }
                Gson gson = new Gson();
                ResultBase<PayRollBean> resultBase = gson.fromJson(response, new TypeToken<ResultBase<PayRollBean>>() {
                }.getType());
                // A reply that is not successful changes nothing and shows no message.
                if (resultBase.isSuccess()) {
                    if (resultBase.isNotNull()) {
                        mBeanList = resultBase.data;
                        mAdapter = new PayRollAdapter(PayrollActivity.this, mBeanList);
                        mListview.setAdapter(mAdapter);
                    } else {
                        // initData emptied the list before this request, so this check normally
                        // passes and the no-data message appears.
                        if (CommonUtil.isNullOrEmpty(mBeanList)) {
                            showShortSnack("当前月份无数据");
                        }
                        if (mBeanList != null) {
                            mBeanList.clear();
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(String response) {
                // The failure message appears only for the month still on screen.
                if (date.equals(years + "-" + months)) {
                    showShortSnack("获取数据失败");
                }
            }
        });
    }
}
