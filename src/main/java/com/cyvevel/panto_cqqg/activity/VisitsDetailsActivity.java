/*
 * Shows one visit record. The id from the intent is sent to the PatrolDetail endpoint, and the
 * returned student, enterprise and remark texts fill three labels. The request starts in initView,
 * after ButterKnife has bound the views, because the callback writes into them. A response code of
 * -1 sets the saved token aging to 0 without a message; other failures and network errors show a
 * snackbar.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.VisitsDetailsBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;

public class VisitsDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_student_names)
    TextView tvStudentNames;
    @BindView(R.id.tv_enterprise_names)
    TextView tvEnterpriseNames;
    @BindView(R.id.tv_note)
    TextView tvNote;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_details);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // id must be set before getData, which sends it as the ID parameter.
        id = getIntent().getStringExtra("id");


        getData();

    }

    /**
     * 请求网络数据
     */
    public void getData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("ID", id);
        PantoInternetUtils.getRequest(this, "http://203.0.113.68:8201/api/v1/Internship/PatrolDetail", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String result) {

                // The TypeToken keeps the generic type, so base.data is parsed as a
                // VisitsDetailsBean and not a plain map.
                ResultObjBase<VisitsDetailsBean> base = new Gson().fromJson(result,
                        new TypeToken<ResultObjBase<VisitsDetailsBean>>() {
                        }.getType());
                if (base.isSuccess()) {
                    // A successful response without data leaves the labels as the layout defines
                    // them.
                    if (base.isNotNull()) {
                        VisitsDetailsBean data = base.data;
                        setDta(data);
                    }
                } else {
                    if (-1 == base.code) {
                        // Code -1 only resets the stored token aging to 0, and no message is shown
                        // for it.
                        SharedPrefrenceUtil.saveTokenAging(VisitsDetailsActivity.this, 0);
                    } else {
                        showShortSnack(base.msg);
                    }
                }
            }

            @Override
            public void onError(String result) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });

    }

    private void setDta(VisitsDetailsBean data) {
        // Each label is written only when its value is non-empty, so blank fields keep the
        // layout's text.
        if (CommonUtil.isNotEmpty(data.getStudent())) {
            tvStudentNames.setText(data.getStudent());
        }
        if (CommonUtil.isNotEmpty(data.getEnterprise())) {
            tvEnterpriseNames.setText(data.getEnterprise());
        }
        if (CommonUtil.isNotEmpty(data.getRemark())) {
            tvNote.setText(data.getRemark());
        }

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
}
