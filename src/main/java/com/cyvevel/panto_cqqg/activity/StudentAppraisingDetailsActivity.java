/*
 * Loads one student appraising record by the id passed in the intent and fills the detail views
 * with it, including a photo grid. getData fetches the record and hands a successful, non-empty
 * result to setData. setData sets the texts, hides the remark row when there is no remark and
 * refills the image list. The same imgs list backs both the grid adapter and the full-screen
 * preview opened by tapping a photo.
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

public class StudentAppraisingDetailsActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_student_appraising_class_name)
    TextView tvStudentAppraisingClassName;
    @BindView(R.id.tv_student_appraising_class_class)
    TextView tvStudentAppraisingClassClass;
    @BindView(R.id.tv_student_appraising_student_type)
    TextView tvStudentAppraisingStudentType;
    @BindView(R.id.tv_student_appraising_student_examination)
    TextView tvStudentAppraisingStudentExamination;
    @BindView(R.id.tv_student_appraising_remark)
    TextView tvStudentAppraisingRemark;
    @BindView(R.id.ngv_student_appraising_photo)
    NoScrollGridView ngvStudentAppraisingPhoto;
    @BindView(R.id.ll_student_appraising_remark)
    LinearLayout llStudentAppaisingRemark;
    private PhotoAdapter photoAdapter;
    /**
     * Shared by the grid adapter and the photo preview, so it is refilled in place, not replaced.
     */
    private ArrayList<String> imgs =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_appraising_details);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // The record id that the list screen puts under the key id.
        String id = getIntent().getStringExtra("id");
        ngvStudentAppraisingPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the preview at the tapped photo with no delete button.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(StudentAppraisingDetailsActivity.this);
            }
        });
        getData(id);
    }
    public void getData(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        String url = "http://203.0.113.10:8201/api/v1/Moral/StudentAppraisingDetail";
        PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ClassAppraisingDetailsBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ClassAppraisingDetailsBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    // setData runs only when the server reports success and sends a record.
                    if (result.isNotNull()) {
                        setData(result);

                    }
                } else {
                    // Code -1 resets the stored token aging to 0 before the message is shown.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(StudentAppraisingDetailsActivity.this, 0L);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // On a network failure only a message is shown, and the views keep their layout
                // values.
                showShortSnack("网络连接失败");
            }
        });
    }

    private void setData(ResultObjBase<ClassAppraisingDetailsBean> result) {
        // An empty or null remark hides the whole remark row. Otherwise the row is shown again.
        if (TextUtils.isEmpty(result.data.getRemark())) {
            llStudentAppaisingRemark.setVisibility(View.GONE);
        }else{
            llStudentAppaisingRemark.setVisibility(View.VISIBLE);
        }
        // The name view gets the student name, and the class view gets the class name.
        tvStudentAppraisingClassName.setText(result.data.getStudentName());
        tvStudentAppraisingStudentType.setText(result.data.getTitle());
        tvStudentAppraisingStudentExamination.setText(result.data.getDate());
        tvStudentAppraisingRemark.setText(result.data.getRemark());
        tvStudentAppraisingClassClass.setText(result.data.getClassName());
        // Clearing first keeps a repeated load from doubling the photos.
        imgs.clear();
        imgs.addAll(result.data.getImgs());
        // Each load sets a new adapter over the same list.
        photoAdapter = new PhotoAdapter(this,imgs);
        ngvStudentAppraisingPhoto.setAdapter(photoAdapter);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action on this screen.
        return null;
    }
}
