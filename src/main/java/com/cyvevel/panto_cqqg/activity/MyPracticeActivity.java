/*
 * Shows the signed-in student's profile from GetMyInfo, with the saved user ID sent as StudentID,
 * requested once when the screen is created. A successful non-null result is drawn by setData,
 * which also sets isSelect. The change button opens ChangeApplyActivity only while isSelect is
 * true, so its style and its action follow the same status test. Only one exact status value
 * enables it; any other status, or no status, disables it.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MyWeeklyBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class MyPracticeActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_enterprise_status)
    TextView tvEnterpriseStatus;
    @BindView(R.id.tv_change)
    TextView tvChange;
    private MyWeeklyBean myWeek;
    /**
     * False until data arrives, so taps on the change button before the response do nothing.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_practice);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Loaded only here and not in onResume, so coming back from ChangeApplyActivity keeps the
        // old status until the activity is created again.
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/Internship/GetMyInfo", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MyWeeklyBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyWeeklyBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        myWeek = result.data;
                        setData(myWeek);
                    }
                } else {
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(MyPracticeActivity.this, 0L);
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

    private void setData(MyWeeklyBean myWeek) {
        // Glide loads the avatar every time, and when the load fails the default icon is shown.
        Glide.with(this).load(myWeek.getAvatarUrl()).error(R.mipmap.icon_final_default).into(civAvatar);
        // Each text view is written only when its value is non-empty, so an empty value leaves the
        // text the layout already holds.
        if (CommonUtil.isNotEmpty(myWeek.getStudentName())) {
            tvName.setText(myWeek.getStudentName());
        }
        if (CommonUtil.isNotEmpty(myWeek.getClassName())) {
            tvClassName.setText(myWeek.getClassName());
        }
        if (CommonUtil.isNotEmpty(myWeek.getEnterpriseName())) {
            tvEnterpriseName.setText(myWeek.getEnterpriseName());
        }
        // The status string is compared exactly; a non-empty status that differs gets the disabled
        // style and gray status text.
        if (CommonUtil.isNotEmpty(myWeek.getStatus())) {
            if ("实习中".equals(myWeek.getStatus())) {
                isSelect = true;
                tvChange.setBackgroundResource(R.drawable.bg_flows_1);
                tvChange.setTextColor(getResources().getColor(R.color.white));
                tvEnterpriseStatus.setTextColor(getResources().getColor(R.color.red));
            } else {
                isSelect = false;
                tvChange.setBackgroundResource(R.drawable.bg_flows_3);
                tvChange.setTextColor(getResources().getColor(R.color.three_color));
                tvEnterpriseStatus.setTextColor(getResources().getColor(R.color.dark_gray));
            }
            tvEnterpriseStatus.setText(myWeek.getStatus());
        } else {
            // With no status, the status text and the two text colors stay as they were; only
            // isSelect and the button background are reset.
            isSelect = false;
            tvChange.setBackgroundResource(R.drawable.bg_flows_3);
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


    /**
     * Taps are ignored unless the last status check enabled the button.
     */
    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        if (isSelect) {
            Intent intent = new Intent(this, ChangeApplyActivity.class);
            startActivity(intent);
        }
    }
}
