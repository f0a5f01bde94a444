/*
 * Shows one class-inspection record loaded by id. The launching intent supplies "id" and "type",
 * and type decides whether the register-teacher row or the head-teacher row is hidden. getData
 * sends a request through PantoInternetUtils.getRequest, parses the JSON reply into
 * ParadeDetailResult and passes it to setData. setData fills the text views and chooses between a
 * status panel, an empty-items notice and a check-item list. It shows the remark row only when
 * there is text, and fills a photo grid that opens a preview when tapped. ButterKnife must bind
 * the views in onCreate before initView runs, because every later step touches bound fields.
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
import com.cyvevel.panto_cqqg.adapter.ParadeDetailIndexAdapter;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeDetailResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPreview;

/**
 * 查课记录页面
 */

public class ParadeDetailActivity extends BaseActivity implements IPantoTopBarClickListener {
    private static final String TAG = "ParadeDetailActivity";
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_parade_tetail_class_name)
    TextView tvParadeTetailClassName;//班级名字

    @BindView(R.id.tv_parade_detail_class)
    TextView tvParadeDetailClass;//教室名字

    @BindView(R.id.tv_padetail_teacher)
    TextView tvPadetailTeacher;//上课老师

    @BindView(R.id.tv_parade_detail_head_teacher)
    TextView tvParadeDetailHeadTeacher;//班主任
    @BindView(R.id.ll_parade_detail_head_teacher)
    LinearLayout llParadeDetailHeadTeacher;


    @BindView(R.id.tv_parade_detail_time)
    TextView tvParadeDetailTime;//上课时间

    @BindView(R.id.tv_parade_detail_regisger_teacher)
    TextView tvParadeDetailRegisgerTeacher;//登记人
    @BindView(R.id.ll_parade_detail_regisger_teacher)
    LinearLayout llParadeDetailRegisgerTeacher;

    @BindView(R.id.lv_parade_detail_list)
    NoScrollListview lvParadeDetailList;//检查项列表

    @BindView(R.id.parade_detail_flag)
    TextView paradeDetailFlag;//没有检查项时显示

    //状态为1时显示
    @BindView(R.id.ll_parade_detail_status)
    LinearLayout llParadeDetailStatus;

    @BindView(R.id.tv_parade_detail_add_text)
    TextView tvParadeDetailAddText;//备注
    @BindView(R.id.ll_parade_detail_add_text)
    LinearLayout llParadeDetailAddText;

    private String id;
    //详情类型  0隐藏登记人 1隐藏班主任
    private String type;

    @BindView(R.id.gv_parade_detail_photo)
    NoScrollGridView gvParadeDetailPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade_detail);
        // bind has to follow setContentView, since it looks views up in the inflated layout. It
        // has to come before initView, which uses topBar and the row layouts.
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        topBar.setonTopBarClickListener(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The intent must carry a "type" extra, because equals is called on it. Only "0" and "1"
        // hide a row; any other value leaves both the register-teacher and head-teacher rows
        // visible.
        if (type.equals("0")) {
            llParadeDetailRegisgerTeacher.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            llParadeDetailHeadTeacher.setVisibility(View.GONE);
        }
        getData();
    }

    /**
     * The screen closes as soon as the top bar calls this method, and the method returns null
     * instead of a listener.
     */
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
     * With no id extra no request is sent, and the screen keeps whatever its layout shows by
     * default.
     */
    public void getData() {
        if (id != null) {
            String url = "http://203.0.113.68:8201/api/v1/tour/ClassCourseDetail";
            HashMap<String , String > map = new HashMap<>();
            map.put("id",id);
            PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {

                    Gson gson = new Gson();
                    // The TypeToken keeps the generic argument, so Gson builds data as a
                    // ParadeDetailResult instead of a generic map.
                    ResultObjBase<ParadeDetailResult> result = gson.fromJson(response, new TypeToken<ResultObjBase<ParadeDetailResult>>() {
                    }.getType());
                    // If the call succeeds but isNotNull reports false, nothing is filled in and
                    // no message is shown.
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            setData(result.data);
                        }
                    } else if (result.code == -1) {
                        // token 过期
                        SharedPrefrenceUtil.saveTokenAging(ParadeDetailActivity.this, 0L);
                        showShortSnack(result.msg);

                    } else {
                        showShortSnack(result.msg);
                    }


                }

                @Override
                public void onError(String response) {
                    // The error text is ignored, and a fixed network-failure message is shown
                    // instead.
                    showShortSnack("网络连接失败");
                }
            });
        }


    }

    private void setData(final ParadeDetailResult data) {
        tvParadeTetailClassName.setText(data.getClassName());
        tvParadeDetailClass.setText(data.getClassRoom());
        tvPadetailTeacher.setText(data.getTeacher());
        tvParadeDetailHeadTeacher.setText(data.getClassTeacher());
        tvParadeDetailTime.setText(data.getDate());
        tvParadeDetailRegisgerTeacher.setText(data.getRegisterTeacher());

        // Status 1 shows only the status panel, and the check items are not examined. For any
        // other status, a null or empty list shows the notice text; otherwise the list is made
        // visible with an adapter over the items.
        if (data.getStatus() == 1) {
            llParadeDetailStatus.setVisibility(View.VISIBLE);
        } else {
            if (data.getCheckItems() == null || data.getCheckItems().size() == 0) {
                paradeDetailFlag.setVisibility(View.VISIBLE);
            } else {
                lvParadeDetailList.setVisibility(View.VISIBLE);
                ParadeDetailIndexAdapter indexAdapter = new ParadeDetailIndexAdapter(this, data.getCheckItems());
                lvParadeDetailList.setAdapter(indexAdapter);
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so the remark row is hidden in both cases.
        if (TextUtils.isEmpty(data.getRemark())) {
            llParadeDetailAddText.setVisibility(View.GONE);
        } else {
            llParadeDetailAddText.setVisibility(View.VISIBLE);
            tvParadeDetailAddText.setText(data.getRemark());
        }


        // The grid adapter and the preview use the same image list, so a tapped position points to
        // the same photo in both. For example, tapping the third cell opens the preview at index
        // 2.
        PhotoAdapter photoAdapter = new PhotoAdapter(this, data.getImgs());
        gvParadeDetailPhoto.setAdapter(photoAdapter);
        gvParadeDetailPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 启动图片浏览器
                PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) data.getImgs())
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(ParadeDetailActivity.this);
            }
        });
    }
}
