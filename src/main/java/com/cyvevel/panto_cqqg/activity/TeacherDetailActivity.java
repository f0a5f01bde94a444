/*
 * Shows one teacher's contact card, loaded using the id passed in the launching intent, and lets
 * the user dial the teacher's phone or open an instant-messaging chat. init wires the click
 * listeners and requests the detail. A successful response is kept in mResultBase, and its first
 * record fills the views through setData. Dialing reads that same stored response, so it has
 * effect only after a successful load. Messaging uses only the id and works at any time.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherDetail;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class TeacherDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_contact_teacher_back)
    LinearLayout iv_back;
    @BindView(R.id.contact_teacher_detail_head)
    ImageView iv_head;
    @BindView(R.id.contact_teacher_detail_head_name)
    TextView tv_name;
    @BindView(R.id.contact_work_number)
    TextView tv_work_number;
    @BindView(R.id.contact_teacher_detail_mailbox)
    TextView tv_mailbox;
    @BindView(R.id.contact_teacher_detail_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.contact_teacher_detail_phone)
    ImageView iv_call_phone;
    @BindView(R.id.contact_teacher_detail_send_message)
    TextView tv_send_message;
    @BindView(R.id.rl_student_detail_send_msg)
    RelativeLayout mRlSendMsg;
    @BindView(R.id.contact_teacher_detail_department)
    TextView tv_department;

    /**
     * Null until the request returns. The dial action checks it before reading the phone number.
     */
    private ResultBase<TeacherDetail> mResultBase;
    private TeacherDetail mTeacherDetail;
    private Unbinder mBind;
    /**
     * Used both as the query parameter for the detail request and as the chat partner's user id.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        mBind = ButterKnife.bind(this);
        init();
    }

    private void init() {
        iv_back.setOnClickListener(this);
        iv_call_phone.setOnClickListener(this);
        mRlSendMsg.setOnClickListener(this);
        // Null when the launching intent has no "id" extra.
        id = getIntent().getStringExtra("id");

        final Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/AddressList/TeacherDetail", map,
                new PantoOkCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        mResultBase = new Gson().fromJson(str, new TypeToken<ResultBase<TeacherDetail>>() {
                        }.getType());
                        // The response leads to one of three outcomes: success with data fills the
                        // views, code -1 resets the stored token aging, and any other failure
                        // shows the server's own message.
                        if (mResultBase.isSuccess()) {
                            if (mResultBase.isNotNull()) {
                                setData();
                            }
                        } else if (-1 == mResultBase.code) {
                            // For code -1, the stored token aging value is set to 0 and a generic
                            // network error is shown instead of the server's message.
                            SharedPrefrenceUtil.saveTokenAging(TeacherDetailActivity.this, 0L);
                            showShortSnack("网络连接错误");
                        } else {
                            showShortSnack(mResultBase.msg);
                        }
                    }

                    @Override
                    public void onError(String str) {
                        showShortSnack("网络连接错误");
                    }
                });
    }

    private void setData() {
        // Only the first record of data is shown. setData is only reached after isNotNull passed.
        tv_name.setText(mResultBase.data.get(0).getName());
        tv_work_number.setText(mResultBase.data.get(0).getNumber());
        tv_department.setText(mResultBase.data.get(0).getDepartment());
        tv_phone_number.setText(mResultBase.data.get(0).getPhone());
        tv_mailbox.setText(mResultBase.data.get(0).getEmail());
        // Glide loads the teacher's image URL into the head view and shows the default avatar if
        // loading fails.
        Glide.with(this).load(mResultBase.data.get(0).getImg()).error(R.mipmap.icon_discipline_avatar).into(iv_head);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_contact_teacher_back:
                finish();
                break;
            case R.id.contact_teacher_detail_phone://拨打电话
                // Dialing reads the loaded response, so it does nothing until a successful response
                // with data has returned. An empty or null phone does nothing.
                if (mResultBase == null || !mResultBase.isSuccess() || mResultBase.data == null
                        || mResultBase.data.isEmpty()) {
                    break;
                }
                if (mResultBase.data.get(0).getPhone() != null && !TextUtils.isEmpty(mResultBase.data.get(0).getPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mResultBase.data.get(0).getPhone()));
                    startActivity(intent);

                }
                break;
            case R.id.rl_student_detail_send_msg://发送消息
                // The IM kit is fetched for the currently logged-in user id.
                YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(this), "YOUR_IM_APP_KEY");
                String userId = id;
                String appKey = LoginSampleHelper.APP_KEY;
                // Opens a chat with the teacher whose id opened this screen, under
                // LoginSampleHelper.APP_KEY.
                Intent intent = imKit.getChattingActivityIntent(userId, appKey);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super nulls all ten bound view fields.
        mBind.unbind();
    }
}
