/*
 * Shows read-only profile details for the record passed in by PersonCenterActivity, and lets users
 * who are not students edit the phone number. onCreate binds the views and sets up the title bar,
 * then initView picks row labels from the stored user type and calls initData, which reads the
 * "userInfo" extra and fills the values and avatar. A tap on the phone row starts
 * EditPhoneNumActivity for a result, and onActivityResult writes the returned number into the
 * phone label.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.UserInfoResult;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

/**
 * 个人详情
 */
public class PersonDetailsActivity extends BaseActivity {
    /**
     * Request code that marks the phone-edit request in onActivityResult.
     */
    private static int EDIT_PHONE_NUM = 1000;
    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_person_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_person_department)
    TextView tvPersonDepartment;
    @BindView(R.id.tv_person_details_department)
    TextView tvPersonDetailsDepartment;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_details_name)
    TextView tvPersonDetailsName;
    @BindView(R.id.tv_person_identity)
    TextView tvPersonIdentity;
    @BindView(R.id.tv_person_details_identity)
    TextView tvPersonDetailsIdentity;
    @BindView(R.id.tv_person_details_avatar)
    TextView mTvAvatar;
    /**
     * Read from the "userInfo" extra; initData dereferences it directly, so the screen must be
     * started with that extra set, as PersonCenterActivity does after a successful load.
     */
    private UserInfoResult userInfo;
    @BindView(R.id.tv_person_jobnum)
    TextView tvPersonJobnum;
    @BindView(R.id.tv_person_details_jobnum)
    TextView tvPersonDetailsJobnum;
    @BindView(R.id.tv_person_phoneNum)
    TextView tvPersonPhoneNum;
    @BindView(R.id.tv_person_details_phoneNum)
    TextView tvPersonDetailsPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the same slide-in as the person center screen; the back button applies the matching
        // slide-out.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_details);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }


    private void initTitleBar() {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText("个人资料");
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
    }

    private void initView() {
        // User type "2" gets the 学号 and 班级 labels; any other value, including null, gets 工号 and
        // 部门.
        if ("2".equals(SharedPrefrenceUtil.getUserType(this))) {
            tvPersonJobnum.setText("学号");
            tvPersonDepartment.setText("班级");
        } else {
            tvPersonJobnum.setText("工号");
            tvPersonDepartment.setText("部门");
        }
        tvPersonIdentity.setText("身份");
        tvPersonName.setText("姓名");
        tvPersonPhoneNum.setText("手机号");
        mTvAvatar.setText("头像");

        // Runs after the labels are set, and after ButterKnife has bound the value views.
        initData();
    }

    private void initData() {
        userInfo = (UserInfoResult) getIntent().getSerializableExtra("userInfo");
        // The same user-type test as in initView, so the value matches its label: class name for
        // type "2", department otherwise.
        if ("2".equals(SharedPrefrenceUtil.getUserType(this))) {
            tvPersonDetailsDepartment.setText(userInfo.getClassName());
        } else {
            tvPersonDetailsDepartment.setText(userInfo.getDepartment());
        }
        tvPersonDetailsName.setText(userInfo.getName());
        tvPersonDetailsIdentity.setText(userInfo.getIdentity());
        // The number field fills the 学号 or 工号 row chosen above.
        tvPersonDetailsJobnum.setText(userInfo.getNumber());
        tvPersonDetailsPhoneNum.setText(userInfo.getPhone());
        Glide.with(this)
                .load(userInfo.getImg())
                .error(R.mipmap.icon_discipline_avatar)
                .into(mAvatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the phone-edit request updates the label, using the "phone" extra;
        // a cancelled edit leaves it unchanged, and userInfo itself is not updated.
        if (resultCode == RESULT_OK && requestCode == EDIT_PHONE_NUM) {
            tvPersonDetailsPhoneNum.setText(data.getStringExtra("phone"));
        }
    }

    @OnClick({R.id.tv_title_bar_back, R.id.rl_person_details_phoneNum})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_back:
                finish();
                // Applies the slide-out exit after finish, matching the enter animation from
                // onCreate.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.rl_person_details_phoneNum:
                // Users whose stored role equals Constant.STUDENT get no action; others open the
                // editor, which receives the phone number currently shown.
                int role = SharedPrefrenceUtil.getRole(this);
                if (role != Constant.STUDENT) {
                    Intent intent = new Intent(this, EditPhoneNumActivity.class);
                    intent.putExtra("phone", tvPersonDetailsPhoneNum.getText().toString());
                    startActivityForResult(intent, EDIT_PHONE_NUM);
                }
                break;
        }
    }
}
