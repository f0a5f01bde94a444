/*
 * Collects a new visit record from several inputs. The user picks students and enterprises on
 * separate selection screens, picks a time no later than the moment this screen opened, and adds a
 * note. The picked lists come back through onActivityResult and replace the stored ones. The time
 * picker hides an icon, and save() later reads that as the sign that a time was chosen. save()
 * checks students, enterprises and time in that order, then POSTs the IDs, the date text and the
 * note, and closes on success.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AddedVisitsUpBean;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.EnterpriseListBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * @描述: 新增回访信息Activity
 */
public class AddedVisitsActivity extends BaseActivity implements IPantoTopBarClickListener {

    /**
     * Time this screen was opened; copied into endDate as the picker's upper bound.
     */
    private Date selectDate;
    /**
     * Latest selectable time; it is fixed in initView, so a screen left open does not move the
     * bound forward.
     */
    private Calendar endDate;
    /**
     * Request code for the enterprise screen; the student screen uses 10088 instead.
     */
    private static final int START_FOR_ENTERPRISE = 3;
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.iv_student_right)
    ImageView ivStudentRight;
    @BindView(R.id.tv_students_name)
    TextView tvStudentsName;
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * These start empty rather than null, so save() rejects a submit made before any selection;
     * each returned list replaces the old one instead of adding to it.
     */
    private ArrayList<ContactUsers> students = new ArrayList<>();
    private ArrayList<EnterpriseListBean> enterprise = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_added_visits);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        selectDate = new Date();
        endDate = Calendar.getInstance();
        endDate.setTime(selectDate);
    }

    @OnClick({R.id.ll_student, R.id.ll_enterprise, R.id.ll_time, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_student:
                Intent intent = new Intent(AddedVisitsActivity.this, StudentSelectActivity.class);
                intent.putExtra("type", "addVisits");
                // The student screen is expected to answer with result code 10086, not RESULT_OK;
                // see onActivityResult.
                startActivityForResult(intent, 10088);
                break;
            case R.id.ll_enterprise:
                Intent enterpriseIntent = new Intent(this, SelectEnterpriseActivity.class);
                startActivityForResult(enterpriseIntent, START_FOR_ENTERPRISE);
                break;
            case R.id.ll_time:
                // The flags show year, month, day, hour and minute and hide seconds, matching the
                // yyyy-MM-dd HH:mm text that getTime produces.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Hiding this icon is what marks the time as chosen; save() checks the
                        // icon's visibility, not the label text.
                        ivTime.setVisibility(View.GONE);
                        tvTime.setText(getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(null, endDate)
                .build();
                pvTime.show();
                break;
            case R.id.bt_submit:
                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // The checks run in a fixed order, and only the first failing one shows a message; nothing
        // is sent until all three pass.
        if (CommonUtil.isNullOrEmpty(students)) {
            showShortSnack("请选择学生");
        } else if (CommonUtil.isNullOrEmpty(enterprise)) {
            showShortSnack("请选择企业");
        } else if (ivTime.getVisibility() != View.GONE) {
            showShortSnack("请选择时间");
        }else {

            ArrayList<String> studentNames = new ArrayList<>();
            for (ContactUsers student : students) {
                // Collects each selected student's ID in selection order.
                studentNames.add(student.getId());
            }
            ArrayList<String> enterprose = new ArrayList<>();
            for (EnterpriseListBean enterpriseListBean : enterprise) {
                enterprose.add(enterpriseListBean.getEnterpriseID());
            }

            AddedVisitsUpBean upBean = new AddedVisitsUpBean();
            upBean.setUserID(SharedPrefrenceUtil.getUserID(this));
            upBean.setStudent(studentNames);
            // Sent as the label text, which getTime wrote in the form yyyy-MM-dd HH:mm.
            upBean.setPatrolDate(tvTime.getText().toString());
            upBean.setEnterprise(enterprose);
            upBean.setRemark(etNote.getText().toString().trim());
            PantoInternetUtils.postResquest(this, "http://203.0.113.68:8201/api/v1/Internship/PatrolAdd", upBean, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {}.getType());
                    if (result.isSuccess()) {
                        finish();
                    } else {
                        //   code  -1  token过期
                        if( -1 == result.code ){
                            SharedPrefrenceUtil.saveTokenAging(AddedVisitsActivity.this,0L);
                        }else{
                            showShortSnack(result.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败，请检查网络设置！");
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Student results are matched on result code 10086 together with request code 10088.
        if (requestCode == 10088 && resultCode == 10086) {

            //获取学生
            students = (ArrayList<ContactUsers>) data.getSerializableExtra("studentResult");
            String studentNames = spliceStudentName(students);
            // Both branches set the same state, so the arrow stays visible and the label is
            // replaced even for an empty returned list, which leaves the label blank.
            if (CommonUtil.isNotEmpty(students)) {
                ivStudentRight.setVisibility(View.VISIBLE);
                tvStudentsName.setText(studentNames);
            } else {
                ivStudentRight.setVisibility(View.VISIBLE);
                tvStudentsName.setText(studentNames);
            }
        }

        if (requestCode == START_FOR_ENTERPRISE && resultCode == RESULT_OK) {
            //获取企业
            enterprise = (ArrayList<EnterpriseListBean>) data.getSerializableExtra("enterprise");
            String enterpriseName = spliceEnterprise(enterprise);
            // Unlike the student arrow, the enterprise arrow is hidden once at least one
            // enterprise is chosen and shown again for an empty result.
            if (CommonUtil.isNotEmpty(enterprise)) {
                tvEnterpriseName.setText(enterpriseName);
                ivEnterprise.setVisibility(View.GONE);
            } else {
                tvEnterpriseName.setText(enterpriseName);
                ivEnterprise.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 拼接姓名
     */
    public String spliceStudentName(ArrayList<ContactUsers> students) {
        // Joins names with single spaces and no trailing space: names A, B and C give "A B C", a
        // single name gives just that name, and an empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < students.size(); i++) {
            if (i == students.size() - 1) {
                sb.append(students.get(i).getName());
            } else {
                sb.append(students.get(i).getName() + " ");
            }
        }
        return sb.toString();
    }

    /**
     * 拼接企业名称
     */
    public String spliceEnterprise(ArrayList<EnterpriseListBean> enterprise) {
        // Same joining rule as spliceStudentName, applied to each enterprise's name.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < enterprise.size(); i++) {
            if (i == enterprise.size() - 1) {
                sb.append(enterprise.get(i).getEnterpriseName());
            } else {
                sb.append(enterprise.get(i).getEnterpriseName() + " ");
            }
        }
        return sb.toString();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen finishes inside this call, and no listener is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    /**
     * 日期转字符串
     */
    private String getTime(Date date) {
        // A new formatter is built on each call and uses the device's default time zone; HH gives
        // a 24-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
