/*
 * Shows one class appraisal record, whose id arrives in the "id" intent extra. initView wires the
 * top bar and the photo grid and then calls getData, which sends a GET request and, on a
 * successful non-empty reply, passes it to setData to fill the text views and the grid. The imgs
 * list is shared: setData refills it and the grid's tap handler passes the same list to
 * PhotoPreview, so a preview always shows the latest reply's photos.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassAppraisingDetailsBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPreview;

/**
 * 班级评优详情
 */
public class ClassAppraisingDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_student_appraising_class_name)
    TextView tvStudentAppraisingClassName;
    @BindView(R.id.tv_student_appraising_student_type)
    TextView tvStudentAppraisingStudentType;
    @BindView(R.id.tv_student_appraising_student_examination)
    TextView tvStudentAppraisingStudentExamination;
    @BindView(R.id.tv_student_appraising_remark)
    TextView tvStudentAppraisingRemark;
    @BindView(R.id.tv_student_appraising_student_regist)
    TextView tvStudentAppaisingStudentRegist;
    @BindView(R.id.ngv_student_appraising_photo)
    NoScrollGridView ngvStudentAppraisingPhoto;
    @BindView(R.id.ll_student_appraising_remark)
    LinearLayout mStudentRemark;
    /**
     * Photo entries from the last reply. This list object is never replaced, only cleared and
     * refilled, so the grid adapter and the preview read the same contents.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraising_details);
        ButterKnife.bind(this);
        // initView uses the bound view fields, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // A missing extra yields null, and that null is put into the request map as is.
        String id = getIntent().getStringExtra("id");
        ngvStudentAppraisingPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview opens at the tapped grid position and hides the delete button, so
                // photos can only be viewed here.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(ClassAppraisingDetailsActivity.this);
            }
        });
        getData(id);
    }

    public void getData(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        String url = "http://203.0.113.10:8201/api/v1/Moral/ClassAppraisingDetail";
        PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The reply is parsed with a TypeToken so that data is typed as
                // ClassAppraisingDetailsBean rather than a generic map.
                ResultObjBase<ClassAppraisingDetailsBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ClassAppraisingDetailsBean>>() {
                }.getType());
                // setData runs only when the reply reports success and passes isNotNull. A
                // successful reply that fails isNotNull leaves the screen unchanged and shows no
                // message.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        setData(result);
                    }
                } else {
                    // Code -1 stores 0 as the token aging value before showing the server's
                    // message. Any other failure code only shows the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ClassAppraisingDetailsActivity.this, 0);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // A transport failure shows a fixed network-failure message, and the screen keeps
                // whatever it showed before.
                showShortSnack("网络连接失败");
            }
        });
    }

    private void setData(ResultObjBase<ClassAppraisingDetailsBean> result) {
        tvStudentAppraisingClassName.setText(result.data.getClassName());
        tvStudentAppraisingStudentType.setText(result.data.getTitle());
        tvStudentAppraisingStudentExamination.setText(result.data.getDate());
        tvStudentAppraisingRemark.setText(result.data.getRemark());
        // TextUtils.isEmpty treats both null and "" as empty, so the whole remark row is hidden in
        // either case.
        if (TextUtils.isEmpty(result.data.getRemark())) {
            mStudentRemark.setVisibility(View.GONE);
        } else {
            mStudentRemark.setVisibility(View.VISIBLE);
        }
        // getImgs must return a list, possibly empty, because addAll rejects null.
        imgs.clear();
        imgs.addAll(result.data.getImgs());
        // A new adapter is attached on each reply, wrapping the same imgs list.
        photoAdapter = new PhotoAdapter(this, imgs);
        ngvStudentAppraisingPhoto.setAdapter(photoAdapter);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen is finished inside this call itself, and null is returned instead of a
        // listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action here, and null is returned.
        return null;
    }
}
