/*
 * Fetches the internship outline text for the stored school ID and shows it in a text view, with
 * the top bar's left button closing the screen. A failed result shows the server's message in a
 * snack bar, after resetting the stored token age when the code is -1. A network error shows a
 * fixed message instead.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;

/**
 * 实习大纲：申请实习前阅读的学校实习大纲
 */
public class TermsActivity extends BaseActivity implements IPantoTopBarClickListener {

    private TextView tvTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        NewTopBarView topBar = findViewById(R.id.top_bar);
        // Registers this activity so the top bar calls its left and right callbacks.
        topBar.setonTopBarClickListener(this);
        tvTerms = findViewById(R.id.tv_terms);
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        PantoInternetUtils.getRequest(this, InterfaceConfig.BASEPATH + InterfaceConfig.INTERNSHIP_OUTLINE, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<String> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<String>>() {
                }.getType());
                if (result.isSuccess()) {
                    // The outline arrives as one string and is shown as it is.
                    tvTerms.setText(result.data);
                } else {
                    // Code -1 resets the token age to 0, and msg is still shown afterwards.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(TermsActivity.this, 0L);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The activity finishes as soon as the top bar calls this method; the returned listener is
        // null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
