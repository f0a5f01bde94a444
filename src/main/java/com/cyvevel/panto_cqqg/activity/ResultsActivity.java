/*
 * Screen holding a report ListView. The views are bound in onCreate, and onDestroy releases them
 * through the stored Unbinder. init asks the score endpoint for the current user's scores, sending
 * the ID under the key "userID", and parses the reply as a ResultBase of ApplicationScore.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ApplicationScore;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class ResultsActivity extends BaseActivity {


    @BindView(R.id.ly_report)
    ListView ly_report;
    /**
     * Kept from ButterKnife.bind so onDestroy can drop the view references.
     */
    Unbinder mBind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        mBind = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having set mBind.
        mBind.unbind();
    }

    public void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/score/myscore", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {
                // The TypeToken keeps the generic type so Gson builds the data as ApplicationScore
                // rather than a plain map.
                ResultBase<ApplicationScore> applicationScoreResultBase = new Gson().fromJson(result, new TypeToken<ResultBase<ApplicationScore>>() {
                }.getType());
                if (applicationScoreResultBase.isSuccess()) {
                    if (applicationScoreResultBase.isNotNull()) {

                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
