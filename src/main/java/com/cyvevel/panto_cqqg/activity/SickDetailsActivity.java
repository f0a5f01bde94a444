/*
 * Shows the details of one report on a single screen. onCreate sets the layout and binds the
 * views, then initView reads the "id" and optional "date" extras, and getData sends them in a GET
 * request. On a successful, non-null response, the JSON is parsed into a SickDetailsBean, and
 * setData copies each non-empty field into its view. The doctor-visit and at-school flags choose
 * fixed labels. A response code of -1 resets the stored token aging to 0, and any other failure
 * shows the server message in a snackbar.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SickDetailsBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;

public class SickDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_time)
    TextView tvUserTime;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_text)
    TextView tvReportText;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_incidence_time)
    TextView tvIncidenceTime;
    @BindView(R.id.tv_visit_select)
    TextView tvVisitSelect;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.ll_hospital_name)
    LinearLayout llHospitalName;
    @BindView(R.id.tv_disease_name)
    TextView tvDiseaseName;
    @BindView(R.id.ll_disease_name)
    LinearLayout llDiseaseName;
    @BindView(R.id.tv_atschool)
    TextView tvAtschool;
    /**
     * Both are read from the launching Intent in initView before getData runs, so the request
     * callback sees the values set there.
     */
    private String id;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up each @BindView
        // id in the inflated view tree; initView then relies on topBar being non-null.
        setContentView(R.layout.activity_sick_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registering this activity as the top bar listener routes the bar's left and right
        // actions to the two methods at the end of the class.
        topBar.setonTopBarClickListener(this);
        id = getIntent().getStringExtra("id");
        date = getIntent().getStringExtra("date");
        getData();
    }

    private void getData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("id",id);
        // A null or empty date is left out of the query entirely, so in that case the server
        // receives only id.
        if (CommonUtil.isNotEmpty(date)) {
            map.put("date",date);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/morningcheck/reportdetail",
                map,new PantoOkCallBack() {

                    @Override
                    public void onSuccess(String response) {
                        // The anonymous TypeToken subclass keeps the SickDetailsBean type argument
                        // that erasure would otherwise drop, so Gson can fill result.data with the
                        // right type.
                        ResultObjBase<SickDetailsBean> result = new Gson().fromJson(response,new TypeToken<ResultObjBase<SickDetailsBean>>(){}.getType());
                        if (result.isSuccess()) {
                            // A successful result with no payload does nothing, and the layout
                            // keeps its own placeholder text.
                            if (result.isNotNull()) {
                                SickDetailsBean data = result.data;
                                setData(data);
                            }
                        } else {
                            // Code -1 stores 0 as the token aging without any message; every other
                            // failure code shows result.msg instead.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(SickDetailsActivity.this,0);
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

    private void setData(SickDetailsBean data) {
        // Glide loads the image from the bean's value and falls back to the default photo mipmap
        // if the load fails.
        Glide.with(this).load(data.getImg()).error(R.mipmap.icon_def_photo).into(ivUserPhoto);
        // Each text field is set only when non-empty, so a missing value keeps whatever text the
        // layout defines.
        if (CommonUtil.isNotEmpty(data.getName())) {
            tvUserName.setText(data.getName());
        }
        if (CommonUtil.isNotEmpty(data.getSex())) {
            tvUserSex.setText(data.getSex());
        }
        if (CommonUtil.isNotEmpty(data.getBirthDate())) {
            tvUserTime.setText(data.getBirthDate());
        }
        if (CommonUtil.isNotEmpty(data.getReportDate())) {
            tvReportTime.setText(data.getReportDate());
        }
        if (CommonUtil.isNotEmpty(data.getSymptom())) {
            tvSymptom.setText(data.getSymptom());
        }
        if (CommonUtil.isNotEmpty(data.getAttackTime())) {
            tvIncidenceTime.setText(data.getAttackTime());
        }
        // With isSeeDoctor 0 the text becomes 否 and the hospital and diagnosis rows are left as
        // they are. With 1 it becomes 是, and both rows are made visible before they are filled.
        // Any other value leaves the visit text unchanged.
        if (data.getIsSeeDoctor() == 0) {
            tvVisitSelect.setText("否");
        } else if (data.getIsSeeDoctor() == 1) {
            tvVisitSelect.setText("是");
            llHospitalName.setVisibility(View.VISIBLE);
            llDiseaseName.setVisibility(View.VISIBLE);
            if (CommonUtil.isNotEmpty(data.getHospital())) {
                tvHospitalName.setText(data.getHospital());
            }
            if (CommonUtil.isNotEmpty(data.getDiagnose())) {
                tvDiseaseName.setText(data.getDiagnose());
            }
        }
        // The visit text is made visible in every case, including when isSeeDoctor was neither 0
        // nor 1.
        tvVisitSelect.setVisibility(View.VISIBLE);
        // isAtSchool follows the same pattern: 0 gives 离校, 1 gives 在校, any other value keeps the
        // existing text, and the view is shown regardless.
        if (data.getIsAtSchool() == 0) {
            tvAtschool.setText("离校");
        } else if (data.getIsAtSchool() == 1) {
            tvAtschool.setText("在校");
        }
        tvAtschool.setVisibility(View.VISIBLE);
    }

    /**
     * finish() closes this screen, and the null return means no listener object is handed back to
     * the top bar.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * The right button gets no action on this screen.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
