/*
 * Shows one internship student's details. The ID passed in the intent extra "id", as sent by the
 * student list screen, goes out in a single GET request, and a successful, non-empty reply is
 * parsed into a StudentPracticeInfoBean. setData loads the avatar with Glide and fills eight text
 * views. Code -1 only stores a token aging of 0, other failure codes show the server message, and
 * a network error shows a fixed connection-failure message.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentPracticeInfoBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class MyPracticeStudentDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_firm_name)
    TextView tvFirmName;
    @BindView(R.id.tv_firm_address)
    TextView tvFirmAddress;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_practice_address)
    TextView tvPracticeAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Student record ID, read once in initView before getData sends it as the ID parameter.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_practice_student_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The ID must be read before getData builds the request.
        id = getIntent().getStringExtra("id");
        topBar.setonTopBarClickListener(this);
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", id);

        PantoInternetUtils.getRequest(MyPracticeStudentDetailsActivity.this, "http://203.0.113.10:8201/api/v1/Internship/InterStudentInfo"
                , map, new PantoOkCallBack() {
                    // Runs when a reply arrives and parses it with Gson into a ResultObjBase
                    // holding one StudentPracticeInfoBean.
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase<StudentPracticeInfoBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<StudentPracticeInfoBean>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                StudentPracticeInfoBean data = result.data;
                                setData(data);
                            }
                        } else {
                            // Code -1 stores a token aging of 0 and shows nothing; other failure
                            // codes show the server message.
                            if (result.code == -1) {
                                SharedPrefrenceUtil.saveTokenAging(MyPracticeStudentDetailsActivity.this, 0L);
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

    private void setData(StudentPracticeInfoBean data) {
        // Glide loads the image from the address in getImg into the round avatar, and puts the
        // default icon there if loading fails.
        Glide.with(this)
                .load(data.getImg())
                .error(R.mipmap.icon_final_default)
                .into(civAvatar);

        // Each field is written only when non-empty, so null or blank values leave the text
        // already in the layout.
        if (CommonUtil.isNotEmpty(data.getName())) {
            tvName.setText(data.getName());
        }
        if (CommonUtil.isNotEmpty(data.getClassName())) {
            tvClassName.setText(data.getClassName());
        }
        if (CommonUtil.isNotEmpty(data.getEnterprise())) {
            tvFirmName.setText(data.getEnterprise());
        }
        if (CommonUtil.isNotEmpty(data.getAddress())) {
            tvFirmAddress.setText(data.getAddress());
        }
        if (CommonUtil.isNotEmpty(data.getContactPerson())) {
            // The contact person goes into the view bound as tvStudentName.
            tvStudentName.setText(data.getContactPerson());
        }
        if (CommonUtil.isNotEmpty(data.getPhone())) {
            tvPhone.setText(data.getPhone());
        }
        if (CommonUtil.isNotEmpty(data.getTeacher())) {
            tvTeacherName.setText(data.getTeacher());
        }
        if (CommonUtil.isNotEmpty(data.getAddress())) {
            tvPracticeAddress.setText(data.getAddress());
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The left button closes the screen; the right button does nothing.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
