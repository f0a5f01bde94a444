/*
 * Shows one student punishment record that is fetched by id. onCreate binds the views, and
 * initView then reads the "id" extra, makes photo taps open a preview, and calls getData. getData
 * sends a GET request and parses the reply. On success it passes the result to setData, which
 * fills the text fields, shows or hides the remark row, picks a state flag image and loads the
 * photo grid. The imgs list is shared by the grid adapter and the preview handler, so both index
 * the same images.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentPunishDetailsBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPreview;

public class StudentPunishDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_student_punish_flag)
    ImageView ivStudentPunishFlag;
    @BindView(R.id.tv_student_appraising_class_name)
    TextView tvStudentAppraisingClassName;
    @BindView(R.id.tv_student_appraising_class_class)
    TextView tvStudentAppraisingClassClass;
    @BindView(R.id.tv_student_appraising_student_type)
    TextView tvStudentAppraisingStudentType;
    @BindView(R.id.tv_student_appraising_student_examination)
    TextView tvStudentAppraisingStudentExamination;
    @BindView(R.id.tv_student_appraising_student_examination_time)
    TextView tvStudentAppraisingStudentExaminationTime;
    @BindView(R.id.tv_resgister_user)
    TextView tvResgisterUser;
    @BindView(R.id.ll_student_appraising_remark)
    LinearLayout llStudentAppaisingRemark;
    @BindView(R.id.tv_student_appraising_remark)
    TextView tvStudentAppraisingRemark;
    @BindView(R.id.ngv_student_appraising_photo)
    NoScrollGridView ngvStudentAppraisingPhoto;
    /**
     * This same list object is handed to PhotoAdapter and to PhotoPreview, so setData refills it
     * in place and does not replace it.
     */
    private ArrayList<String> imgs = new ArrayList<String>();
    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_punish_details);
        // Must run after setContentView, because binding looks views up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setTitleText("学生处分详情");
        topBar.setonTopBarClickListener(this);

        // If the caller gave no "id" extra, id is null and goes into the query map unchanged.
        String id = getIntent().getStringExtra("id");

        ngvStudentAppraisingPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header row, so position indexes imgs directly; tapping the third
                // photo opens the preview at index 2. The delete button is hidden, so the preview
                // can only be viewed.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(StudentPunishDetailsActivity.this);
            }
        });

        getData(id);
    }




    /**
     * Sends id as the only query parameter. The reply either fills the screen, shows the server
     * message, or shows a network-failure message.
     */
    public void getData(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        String url = "http://203.0.113.10:8201/api/v1/Moral/StudentPunishDetail";
        PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The TypeToken keeps the generic type, so Gson builds data as a
                // StudentPunishDetailsBean and not as a generic map.
                ResultObjBase<StudentPunishDetailsBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<StudentPunishDetailsBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // setData runs only when isSuccess and isNotNull both return true; otherwise
                    // the views keep their layout defaults.
                    if (result.isNotNull()) {
                        setData(result);
                    }
                } else {
                    // Code -1 also resets the stored token aging to 0 before showing the message.
                    // Any other failure code only shows the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(StudentPunishDetailsActivity.this,0);
                        showShortSnack(result.msg);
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
     * Reads result.data without a null check, so callers must pass a result with non-null data.
     */
    private void setData(ResultObjBase<StudentPunishDetailsBean> result) {
        tvStudentAppraisingClassName.setText(result.data.getStudentName());
        tvStudentAppraisingClassClass.setText(result.data.getClassName());
        tvStudentAppraisingStudentType.setText(result.data.getPunishName());
        tvStudentAppraisingStudentExamination.setText(result.data.getDate());
        tvStudentAppraisingStudentExaminationTime.setText(result.data.getEndDate());
        tvResgisterUser.setText(result.data.getCreateUser());

        // TextUtils.isEmpty treats null and "" alike, so the remark row is hidden in both cases
        // and shown for any non-empty remark.
        if (TextUtils.isEmpty(result.data.getRemark())) {
            llStudentAppaisingRemark.setVisibility(View.GONE);
        } else {
            llStudentAppaisingRemark.setVisibility(View.VISIBLE);
        }

        tvStudentAppraisingRemark.setText(result.data.getRemark());

        // Only two exact state strings change the flag image. Any other value, or null, leaves the
        // image set in the layout.
        if (result.data.getPunishState() != null) {
            if ("已撤销".equals(result.data.getPunishState())) {
                ivStudentPunishFlag.setImageResource(R.mipmap.icon_ycx);
            } else if ("待撤销".equals(result.data.getPunishState())) {
                ivStudentPunishFlag.setImageResource(R.mipmap.icon_dcx);
            }

        }

        // getImgs must return a non-null list, because ArrayList.addAll throws
        // NullPointerException on null.
        imgs.clear();
        imgs.addAll(result.data.getImgs());
        // A new adapter is built on each call and wraps the refilled imgs list.
        photoAdapter = new PhotoAdapter(StudentPunishDetailsActivity.this, imgs);
        ngvStudentAppraisingPhoto.setAdapter(photoAdapter);
    }

    /**
     * The left top-bar action closes the screen at once, and the returned listener is null.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        this.finish();
        return null;
    }

    /**
     * The right top-bar action does nothing here.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
