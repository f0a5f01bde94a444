/*
 * Shows a morning health-check report form: it loads one user's info and a list of selectable
 * symptoms from the server, fills the form, lets the user choose normal or sick, and posts the
 * report back. Control runs onCreate → initView → getData, whose success callback stores the reply
 * in morningCheck and renders it through setView. Clicks go through onViewClicked, which updates
 * the int state fields morningStatus, isCheck and isSchool and keeps the matching highlights and
 * panels in step. Submitting goes save → normalSave or sickSave. On every request, a reply with
 * code -1 shows its message and writes 0L as the saved token aging value.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MorningCheckAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MorningCheckBean;
import com.cyvevel.panto_cqqg.bean.MorningCheckUpBean;
import com.cyvevel.panto_cqqg.bean.MorningInfoBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StatusBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 晨检上报页面
 */
public class MorningCheckReportActivity extends BaseActivity implements IPantoTopBarClickListener {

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
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_sick)
    TextView tvSick;
    @BindView(R.id.tv_report_text)
    TextView tvReportText;
    @BindView(R.id.ll_detailed)
    LinearLayout llDetailed;
    @BindView(R.id.ngv_status_name)
    NoScrollGridView ngvStatusName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.ll_visit_status)
    LinearLayout llVisitStatus;
    @BindView(R.id.ll_select_visit)
    LinearLayout llSelectVisit;
    @BindView(R.id.et_visit_hospital)
    EditText etVisitHospital;
    @BindView(R.id.rb_is_check)
    RadioButton rbIsCheck;
    @BindView(R.id.rb_not_check)
    RadioButton rbNotCheck;
    @BindView(R.id.et_diseas_name)
    EditText etDiseasName;
    @BindView(R.id.rb_is_school)
    RadioButton rbIsSchool;
    @BindView(R.id.rb_not_school)
    RadioButton rbNotSchool;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;

    /**
     * Created only in setView after the first successful load, so the grid click listener expects
     * data to be loaded before any item is tapped.
     */
    private MorningCheckAdapter adapter;
    /**
     * 0 means nothing chosen yet, 1 normal, 2 sick; it is set by the server data or by the two
     * status buttons, and submitting with 0 is refused.
     */
    private int morningStatus;
    /**
     * The same list object is handed to the adapter, so checked flags toggled in the grid are the
     * ones sickSave later reads back.
     */
    private List<StatusBean> status;
    /**
     * -1 means not chosen yet, and sickSave refuses to submit while it stays -1; setView and the
     * radio buttons set it to 1 or 0.
     */
    private int isCheck = -1;
    /**
     * Same rule as isCheck: -1 blocks a sick report until the user or the loaded data picks 1 or
     * 0.
     */
    private int isSchool = -1;
    /**
     * Intent extra; when it is null or empty, the screen acts on the stored logged-in user,
     * otherwise on the userID extra.
     */
    private String type;
    private String userID;
    /**
     * Holds the last successful load; save returns without doing anything while it or its info is
     * null.
     */
    private MorningCheckBean morningCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_check_report);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Both extras are read before the top bar and the request are set up, because getData and
        // the save methods rely on them.
        type = getIntent().getStringExtra("type");
        userID = getIntent().getStringExtra("userID");
        // Only an empty type passes false; every non-empty value, whichever branch matches, passes
        // true.
        if (CommonUtil.isNullOrEmpty(type)) {
            //显示右上角按钮(历史记录); setRightVisibility(true) 才是隐藏
            topBar.setRightVisibility(false);
        } else if (type.equals("1")) {
            topBar.setRightVisibility(true);
        } else if (type.equals("2")) {
            topBar.setRightVisibility(true);
        } else if (type.equals("3")) {
            topBar.setRightVisibility(true);
        } else if (type.equals("4")) {
            topBar.setRightVisibility(true);
        } else if (type.equals("5")) {
            topBar.setRightVisibility(true);
        } else {
            topBar.setRightVisibility(true);
        }
        topBar.setonTopBarClickListener(this);
        // Tapping a symptom flips its checked flag between 0 and 1; any other value is left
        // untouched, and notifyDataSetChanged redraws the grid.
        ngvStatusName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StatusBean item = adapter.getItem(position);
                int checked = item.getChecked();
                if (checked == 0) {
                    item.setChecked(1);
                } else if (checked == 1) {
                    item.setChecked(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        getData();
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        // With an empty type the stored user ID is sent; with a type set but an empty userID, no
        // userid parameter is sent at all.
        HashMap<String, String> map = new HashMap<>();
        if (CommonUtil.isNullOrEmpty(type)) {
            map.put("userid", SharedPrefrenceUtil.getUserID(this));
        } else if (CommonUtil.isNotEmpty(userID)) {
            map.put("userid", userID);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/morningcheck/userinfo",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply is parsed into the generic wrapper typed with
                        // MorningCheckBean, so data holds the info block and the symptom list.
                        ResultObjBase<MorningCheckBean> result = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase<MorningCheckBean>>() {
                                }.getType());
                        if (result.isSuccess()) {
                            morningCheck = result.data;
                            setView(morningCheck);
                        } else {
                            // Code -1 clears the token aging value as well as showing the message;
                            // any other failure only shows the message.
                            if (result.code == -1) {
                                showShortSnack(result.msg);
                                SharedPrefrenceUtil.saveTokenAging(MorningCheckReportActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // Network errors leave the form as it is; no retry is made.
                        showShortSnack("网络连接失败");
                    }
                });
    }

    /**
     * Each text view is overwritten only when the server value is non-empty, so layout defaults
     * stay for missing fields. Glide falls back to the default photo when the image fails to load.
     */
    private void setView(MorningCheckBean morningCheck) {
        MorningInfoBean info = morningCheck.getInfo();
        Glide.with(this).load(info.getImg()).error(R.mipmap.icon_def_photo).into(ivUserPhoto);
        if (CommonUtil.isNotEmpty(info.getName())) {
            tvUserName.setText(info.getName());
        }
        if (CommonUtil.isNotEmpty(info.getSex())) {
            tvUserSex.setText(info.getSex());
        }
        if (CommonUtil.isNotEmpty(info.getBirthDate())) {
            tvUserTime.setText(info.getBirthDate());
        }
        if (CommonUtil.isNotEmpty(info.getReportDate())) {
            tvReportTime.setText(info.getReportDate());
        }
        //判断身体状况 1：正常，2：有病
        morningStatus = info.getStatus();
        // Applying the status here also shows or hides the detail panel before the symptom grid is
        // filled.
        showMorningStatus(morningStatus);
        status = morningCheck.getStatus();
        adapter = new MorningCheckAdapter(this, status);
        ngvStatusName.setAdapter(adapter);
        //有病
        if (morningStatus == 2) {
            //1:是 0：否
            isCheck = info.getIsSeeDoctor();
            // isSelect reacts only to 1 or 0, so any other server value leaves both radio buttons
            // as they were.
            isSelect(isCheck);
            // These three fields are filled even when the server values are empty, unlike the
            // header fields above.
            tvTime.setText(info.getAttackTime());
            etVisitHospital.setText(info.getHospital());
            etDiseasName.setText(info.getDiagnose());
            //1：在校 0：离校
            isSchool = info.getIsAtSchool();
            // Only a sick report restores the visit and school choices; for a normal report
            // isCheck and isSchool stay -1.
            isAtSchool(isSchool);
        }
    }

    @OnClick({R.id.tv_normal, R.id.tv_sick, R.id.ll_select_time, R.id.rb_is_check,
            R.id.rb_not_check, R.id.rb_is_school, R.id.rb_not_school, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_normal:
                // Choosing a status here only changes the display and state; nothing is sent until
                // bt_submit.
                morningStatus = 1;
                showMorningStatus(morningStatus);
                break;
            case R.id.tv_sick:
                morningStatus = 2;
                showMorningStatus(morningStatus);
                break;
            case R.id.ll_select_time:
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .build();
                pvTime.show();
                break;
            case R.id.rb_is_check:
                isCheck = 1;
                isSelect(isCheck);
                break;
            case R.id.rb_not_check:
                isCheck = 0;
                isSelect(isCheck);
                break;
            case R.id.rb_is_school:
                isSchool = 1;
                isAtSchool(isSchool);
                break;
            case R.id.rb_not_school:
                isSchool = 0;
                isAtSchool(isSchool);
                break;
            case R.id.bt_submit:
                // morningStatus is 0 only when neither button was tapped and the server status was
                // 0.
                if (morningStatus == 0) {
                    showShortSnack("\u8bf7\u9009\u62e9\u8eab\u4f53\u72b6\u51b5!");
                } else {
                    save();
                }
                break;
        }
    }

    /**
     * Mirrors isSelect for the school question, but changes no visibility; values other than 0 or
     * 1 leave both buttons as they were.
     */
    private void isAtSchool(int isSchool) {
        if (isSchool == 0) {
            rbIsSchool.setChecked(false);
            rbNotSchool.setChecked(true);
        } else if (isSchool == 1) {
            rbIsSchool.setChecked(true);
            rbNotSchool.setChecked(false);
        }
    }

    private void save() {
        if (morningCheck == null || morningCheck.getInfo() == null) {
            return;
        }
        // A morningStatus other than 1 or 2 falls through, so nothing is submitted.
        if (morningStatus == 1) {
            //正常上报
            normalSave();
        } else if (morningStatus == 2) {
            //异常上报
            sickSave();
        }
    }

    /**
     * A normal report carries only the user ID and report ID; the symptom, visit and school fields
     * are not set on the bean.
     */
    private void normalSave() {
        MorningCheckUpBean upBean = new MorningCheckUpBean();
        // This follows getData's choice of user, except that any non-empty type uses the userID
        // extra even when it is empty.
        if (CommonUtil.isNullOrEmpty(type)) {
            upBean.setUserID(SharedPrefrenceUtil.getUserID(this));
        } else {
            upBean.setUserID(userID);
        }
        upBean.setReportID(morningCheck.getInfo().getReportID());
        PantoInternetUtils.postResquest(this, "http://203.0.113.10:8201/api/v1/morningcheck/savereport",
                upBean, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase result = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase>() {
                                }.getType());
                        // On success the screen closes; on failure it stays open so the user can
                        // try again.
                        if (result.isSuccess()) {
                            finish();
                        } else {
                            if (result.code == -1) {
                                showShortSnack(result.msg);
                                SharedPrefrenceUtil.saveTokenAging(MorningCheckReportActivity.this, 0L);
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
     * The checks run in a fixed order: at least one symptom, an attack time, a visit choice,
     * hospital and diagnosis when the visit answer is 1, then a school choice. The first check
     * that fails shows its message and returns without sending anything.
     */
    private void sickSave() {
        List<String> statuList = new ArrayList<>();
        for (StatusBean statu : status) {
            if (statu.getChecked() == 1) {
                statuList.add(statu.getID());
            }
        }
        if (CommonUtil.isNullOrEmpty(statuList)) {
            showShortSnack("\u8bf7\u9009\u62e9\u75c7\u72b6!");
        } else {
            StringBuffer sb = new StringBuffer();
            // Checked IDs are joined with commas and no trailing comma; for example IDs 3, 7 and 9
            // give "3,7,9", and a single ID 5 gives "5".
            for (int i = 0; i < statuList.size(); i++) {
                if (i == statuList.size() - 1) {
                    sb.append(statuList.get(i));
                } else {
                    sb.append(statuList.get(i) + ",");
                }
            }
            String s = sb.toString();
            // The time text comes from the picker or from the loaded attack time; trimming makes a
            // blank value count as empty.
            String time = tvTime.getText().toString().trim();
            if (CommonUtil.isNullOrEmpty(time)) {
                showShortSnack("\u8bf7\u586b\u5199\u53d1\u75c5\u65f6\u95f4!");
            } else {
                if (isCheck == -1) {
                    showShortSnack("\u8bf7\u9009\u62e9\u662f\u5426\u5230\u533b\u9662\u5c31\u8bca!");
                } else {
                    String visithospital = etVisitHospital.getText().toString().trim();
                    String diseasName = etDiseasName.getText().toString().trim();
                    // When the visit answer is 0, any text left in the hidden hospital and
                    // diagnosis fields is replaced with null so it is not sent.
                    if (isCheck == 0) {
                        visithospital = null;
                        diseasName = null;
                    } else if (isCheck == 1) {
                        if (CommonUtil.isNullOrEmpty(visithospital)) {
                            showShortSnack("\u8bf7\u586b\u5199\u5c31\u8bca\u533b\u9662!");
                            return;
                        }
                        if (CommonUtil.isNullOrEmpty(diseasName)) {
                            showShortSnack("\u8bf7\u586b\u5199\u8bca\u65ad\uff08\u75be\u75c5\u540d\u79f0\uff09!");
                            return;
                        }
                    }
                    if (isSchool == -1) {
                        showShortSnack("\u8bf7\u9009\u62e9\u5728\u6821\u60c5\u51b5!");
                    } else {
                        // The user is chosen by the same type rule as in normalSave, and both
                        // requests post to the same savereport endpoint.
                        MorningCheckUpBean upBean = new MorningCheckUpBean();
                        if (CommonUtil.isNullOrEmpty(type)) {
                            upBean.setUserID(SharedPrefrenceUtil.getUserID(this));
                        } else {
                            upBean.setUserID(userID);
                        }
                        upBean.setReportID(morningCheck.getInfo().getReportID());
                        upBean.setSymptom(s);
                        upBean.setAttackTime(time);
                        upBean.setIsSeeDoctor(isCheck);
                        upBean.setHospital(visithospital);
                        upBean.setDiagnose(diseasName);
                        upBean.setIsAtSchool(isSchool);
                        PantoInternetUtils.postResquest(this,
                                "http://203.0.113.10:8201/api/v1/morningcheck/savereport",
                                upBean, new PantoOkCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        ResultObjBase result = new Gson().fromJson(response,
                                                new TypeToken<ResultObjBase>() {
                                                }.getType());
                                        // Success closes the screen; failures keep the form as it
                                        // is, and code -1 also clears the token aging value.
                                        if (result.isSuccess()) {
                                            finish();
                                        } else {
                                            if (result.code == -1) {
                                                showShortSnack(result.msg);
                                                SharedPrefrenceUtil.saveTokenAging(MorningCheckReportActivity.this, 0L);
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
                }
            }
        }
    }

    private String getTime(Date date) {
        // A new formatter is built on each call and uses the device's default locale and time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 状态选择逻辑
     */
    private void showMorningStatus(int morningStatus) {
        // 0 shows both buttons in the default style; 1 highlights normal in green; 2 highlights
        // sick in red. The detail panel is shown only for 2.
        if (morningStatus == 0) {
            tvNormal.setTextColor(getResources().getColor(R.color.two_title_color));
            tvSick.setTextColor(getResources().getColor(R.color.two_title_color));
            tvNormal.setBackgroundResource(R.drawable.morning_check_def_fillet);
            tvSick.setBackgroundResource(R.drawable.morning_check_def_fillet);
            llDetailed.setVisibility(View.GONE);
        } else if (morningStatus == 1) {
            tvNormal.setTextColor(getResources().getColor(R.color.white));
            tvSick.setTextColor(getResources().getColor(R.color.two_title_color));
            tvNormal.setBackgroundResource(R.drawable.morning_check_green_fillet);
            tvSick.setBackgroundResource(R.drawable.morning_check_def_fillet);
            llDetailed.setVisibility(View.GONE);
        } else if (morningStatus == 2) {
            tvSick.setTextColor(getResources().getColor(R.color.white));
            tvNormal.setTextColor(getResources().getColor(R.color.two_title_color));
            tvSick.setBackgroundResource(R.drawable.morning_check_red_fillet);
            tvNormal.setBackgroundResource(R.drawable.morning_check_def_fillet);
            llDetailed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否到医院就诊选择逻辑
     */
    private void isSelect(int check) {
        // Answer 1 checks the yes button and shows the hospital and diagnosis panel; 0 checks no
        // and hides it; any other value changes nothing.
        if (check == 1) {
            rbIsCheck.setChecked(true);
            rbNotCheck.setChecked(false);
            llVisitStatus.setVisibility(View.VISIBLE);
        } else if (check == 0) {
            rbNotCheck.setChecked(true);
            rbIsCheck.setChecked(false);
            llVisitStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The back action closes the screen straight away; the returned listener is always null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button always opens the history screen with no extras, whatever the type or
        // userID of this screen.
        Intent intent = new Intent(this, HistoryRecordActivity.class);
        startActivity(intent);
        return null;
    }
}
