/*
 * Shows one student's profile, fetched using the "id" extra, and offers dial shortcuts and a chat
 * entry. init registers click handlers and sends the detail request. A successful, non-empty
 * response is kept in mResult, and setData copies its first record into the text views, the head
 * image and the optional room row. The dial buttons read the same mResult, so they do nothing
 * until the response has arrived. The chat row opens a messaging conversation aimed at the same
 * id, and onDestroy releases the view bindings taken in onCreate.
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
import com.cyvevel.panto_cqqg.bean.StudentDetail;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Map;

public class StudentDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_contact_student_back)
    LinearLayout student_back;
    @BindView(R.id.contact_student_detail_name)
    TextView student_name;
    @BindView(R.id.contact_student_detail_head)
    ImageView student_head;
    @BindView(R.id.contact_student_detail_phone)
    ImageView student_number;
    @BindView(R.id.contact_student_detail_Headmaster_phone)
    ImageView headmaster_phone;
    @BindView(R.id.contact_student_Guardian_phone)
    ImageView contact_student_Guardian_phone;
    @BindView(R.id.study_number)
    TextView study_number;
    @BindView(R.id.student_class)
    TextView student_class;
    @BindView(R.id.phone_number)
    TextView phone_number;
    @BindView(R.id.Headmaster)
    TextView Headmaster;
    @BindView(R.id.Headmaster_number)
    TextView Headmaster_number;
    @BindView(R.id.student_Guardian)
    TextView student_Guardian;
    @BindView(R.id.Guardian_number)
    TextView Guardian_number;
    @BindView(R.id.rl_send_message)
    RelativeLayout rl_send_message;
    @BindView(R.id.student_room_name)
    TextView mStudentRoomName;
    @BindView(R.id.ll_student_room)
    LinearLayout llStudentRoom;
    /**
     * Binding handle taken in onCreate and released in onDestroy.
     */
    private Unbinder mBind;
    /**
     * Student identifier from the intent, used both as the detail query value and as the chat
     * target.
     */
    private String id;
    /**
     * Last parsed response. It stays null until a response is parsed, and both setData and the
     * click handlers read it.
     */
    private ResultBase<StudentDetail> mResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        mBind = ButterKnife.bind(this);
        init();
    }

    private void init() {
        student_back.setOnClickListener(this);
        student_head.setOnClickListener(this);
        student_number.setOnClickListener(this);
        headmaster_phone.setOnClickListener(this);
        contact_student_Guardian_phone.setOnClickListener(this);
        rl_send_message.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/AddressList/StudentDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {

                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<StudentDetail>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        // Called only after isNotNull passes, which setData relies on when it
                        // reads element 0.
                        setData();
                    }
                } else {
                    // -1 also stores 0 through saveTokenAging before showing the message. Other
                    // codes only show it.
                    if (-1 == mResult.code) {
                        SharedPrefrenceUtil.saveTokenAging(StudentDetailActivity.this, 0);
                        showShortSnack(mResult.msg);
                    } else {
                        showShortSnack(mResult.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接错误");
            }
        });
    }

    private void setData() {
        // Every field comes from the first record of data, and any further records are ignored.
        student_name.setText(mResult.data.get(0).getName());
        study_number.setText(mResult.data.get(0).getNumber());
        student_class.setText(mResult.data.get(0).getClassName());
        phone_number.setText(mResult.data.get(0).getPhone());
        Headmaster.setText(mResult.data.get(0).getClassTeacher());
        Headmaster_number.setText(mResult.data.get(0).getClassTeacherPhone());
        student_Guardian.setText(mResult.data.get(0).getGuardian());
        Guardian_number.setText(mResult.data.get(0).getGuardianPhone());
        // Loads the image from getImg and falls back to the default avatar when loading fails.
        Glide.with(this).load(mResult.data.get(0).getImg()).error(R.mipmap.icon_discipline_avatar).into(student_head);
        // The room row is made visible only for a non-empty room name. Otherwise it keeps the
        // visibility the layout gives it.
        if (CommonUtil.isNotEmpty(mResult.data.get(0).getRoomName())) {
            llStudentRoom.setVisibility(View.VISIBLE);
            mStudentRoomName.setText(mResult.data.get(0).getRoomName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_contact_student_back:
                finish();
                break;
            case R.id.contact_student_detail_phone:
                // Guards against a tap before the response arrives and against a missing number.
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                if (mResult != null && mResult.isNotNull() && mResult.data.get(0).getPhone() != null && !TextUtils.isEmpty(mResult.data.get(0).getPhone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResult.data.get(0).getPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.contact_student_detail_Headmaster_phone:
                // Same guard and dial flow, using the class teacher's phone.
                if (mResult != null && mResult.isNotNull() && mResult.data.get(0).getClassTeacherPhone() != null && !TextUtils.isEmpty(mResult.data.get(0).getClassTeacherPhone())) {
                    Intent Headmaster = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResult.data.get(0).getClassTeacherPhone()));
                    Headmaster.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Headmaster);
                }
                break;
            case R.id.contact_student_Guardian_phone:
                // Same guard and dial flow, using the guardian's phone.
                if (mResult != null && mResult.isNotNull() && mResult.data.get(0).getGuardianPhone() != null && !TextUtils.isEmpty(mResult.data.get(0).getGuardianPhone())) {
                    Intent Guardian = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mResult.data.get(0).getGuardianPhone()));
                    Guardian.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(Guardian);
                }
                break;
            case R.id.rl_send_message:
                // Gets the messaging kit for the signed-in user's ID. It then asks the kit for a
                // chat screen with the student id, passing LoginSampleHelper.APP_KEY.
                YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(this), "YOUR_OPENIM_APP_KEY");
                Intent intent = imKit.getChattingActivityIntent(id, LoginSampleHelper.APP_KEY);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is torn down.
        mBind.unbind();
    }
}
