/*
 * Lets a user write a weekly or monthly report with a title, a body and up to three photos, then
 * upload it. onCreate reads the user and report types from the Intent. initView then sets the
 * labels, wires the photo grid and a popup grid for choosing the period, and calls getData to
 * fetch the periods. The fetched list becomes week, and the entry with status 1 becomes
 * weekSelect; tapping another entry in the popup moves that flag. save checks the text fields,
 * then sends the report number of weekSelect (0 when none) with the shared selectedPhotos list.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.WeeklyPhotoAdapter;
import com.cyvevel.panto_cqqg.adapter.WriteWeeklyAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.WeeklyBean;
import com.cyvevel.panto_cqqg.bean.WriteWeeklyBean;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 写周报,月报的activity
 */
public class WriteWeeklyActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    RelativeLayout topBar;//弹出的popupwindow按照当前的位置
    @BindView(R.id.tv_weekly_title)
    EditText tvWeeklyTitle;//标题
    @BindView(R.id.et_weekly)
    EditText etWeekly;//周报内容
    @BindView(R.id.ngv_photo)
    NoScrollGridView ngvPhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_titel)
    TextView tvTitel;//标题

    /**
     * Read from the "UserType" extra, -1 when absent, and passed unchanged into the uploaded
     * report.
     */
    private int userType;
    /**
     * Read from the "ReportType" extra, -1 when absent; then no title or hint is set and save uses
     * the generic content prompt.
     */
    private int reportType;//1 :周报 2:月报

    /**
     * A new instance is made each time the title row is tapped; the grid and close handlers
     * dismiss whichever one was shown last.
     */
    private PopupWindow mPop;
    private View weekPop;//选择周或者月的弹框
    private GridView termGrid;//周或者月的网格
    private RelativeLayout selsetWeek;

    /**
     * Periods from getData; only a successful response sets it, and onClick checks it before
     * opening the popup.
     */
    private List<WeeklyBean> week;
    private WriteWeeklyAdapter weekAdapter;
    /**
     * The chosen period, kept as the one entry flagged with status 1; while null, save sends
     * report number 0.
     */
    private WeeklyBean weekSelect;

    private WeeklyPhotoAdapter adapter;

    /**
     * Static, so every instance of this activity shares it until onDestroy clears it; each photo
     * adapter is given this same list.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_weekly);
        ButterKnife.bind(this);
        userType = getIntent().getIntExtra("UserType", -1);
        reportType = getIntent().getIntExtra("ReportType", -1);
        initView();
    }

    private void initView() {
        if (reportType == 1) {
            tvTitel.setText("写周报");
            etWeekly.setHint("请填写周报内容");
        } else if (reportType == 2) {
            tvTitel.setText("写月报");
            etWeekly.setHint("请填写月报内容");
        }
        // The popup layout is inflated once and reused, so the grid adapter and listeners set on
        // it stay attached for every showing.
        weekPop = getLayoutInflater().inflate(R.layout.curriculum_popupwindow_week_new, null);
        termGrid = ButterKnife.findById(weekPop, R.id.termGrid);
        selsetWeek = ButterKnife.findById(weekPop, R.id.rl_select_week);

        // The 3 passed here is the same photo cap the picker uses below.
        adapter = new WeeklyPhotoAdapter(this, selectedPhotos, 3);
        ngvPhoto.setAdapter(adapter);
        ngvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击最后的添加项时选择图片，否则预览已选图片
                if (position == selectedPhotos.size()) {
                    // Only the free slots may be picked: with 1 photo chosen, 3 - 1 = 2 more are
                    // allowed.
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(WriteWeeklyActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    // Opens at the tapped photo with deleting turned off, so the preview does not
                    // change selectedPhotos.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(WriteWeeklyActivity.this);
                }
            }
        });
        //term选择
        termGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single flagged entry: the tapped item is flagged first, and the old
                // weekSelect is cleared only when it is a different item, so tapping the current
                // choice leaves it flagged.
                WeeklyBean item = weekAdapter.getItem(position);
                item.setStatus(1);
                if (CommonUtil.isNotEmpty(weekSelect)) {
                    if (!weekSelect.equals(item)) {
                        weekSelect.setStatus(0);
                        weekSelect = item;
                    }
                } else {
                    weekSelect = item;
                }
                // Redraws the grid with the new flags before the popup closes.
                weekAdapter.notifyDataSetChanged();
                mPop.dismiss();
            }
        });
        selsetWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        //得到第几周
        getData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; a cancelled pick or a return from the preview changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                // New paths are added after the earlier picks rather than replacing them.
                selectedPhotos.addAll(photos);
            }
            // A new adapter is set so the grid shows the longer list.
            adapter = new WeeklyPhotoAdapter(this, selectedPhotos, 3);
            ngvPhoto.setAdapter(adapter);
        }
    }

    /**
     * 得到周报信息
     */
    public void getData() {
        // Asks for the periods of this report type at the stored school.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        param.put("ReportType", "" + reportType);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetReportNoList", param, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<WeeklyBean> result = gson.fromJson(response, new TypeToken<ResultBase<WeeklyBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        week = result.data;
                        // If several entries have status 1, the last one becomes weekSelect.
                        for (WeeklyBean weeklyBean : week) {
                            if (1 == weeklyBean.getStatus()) {
                                weekSelect = weeklyBean;
                            }
                        }
                        // The period grid gets its adapter only here, once data has arrived.
                        weekAdapter = new WriteWeeklyAdapter(WriteWeeklyActivity.this, week, reportType);
                        termGrid.setAdapter(weekAdapter);
                    }
                } else {
                    // Code -1 stores 0 through saveTokenAging and shows nothing; any other failure
                    // shows the server's message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(WriteWeeklyActivity.this, 0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_title, R.id.bt_submit})
    public void onClick(View view) {
        // Handles the three bound clicks: submit, the title row that opens the period popup, and
        // back.
        switch (view.getId()) {
            case R.id.bt_submit:
                save();
                break;
            case R.id.rl_title:
                if (CommonUtil.isNotEmpty(week)) {
                    // A fresh PopupWindow wraps the reused weekPop and is centred over topBar.
                    mPop = CurriculumPopupUtils.showWarpContent(this, weekPop);
                    mPop.showAtLocation(topBar, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 保存数据
     */
    private void save() {
        // Both fields are trimmed before checking. The title is checked first, then the body; the
        // first empty one shows a prompt and nothing is sent.
        WriteWeeklyBean upBean = new WriteWeeklyBean();
        String title = tvWeeklyTitle.getText().toString().trim();
        String weeklySummary = etWeekly.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(title)) {
            showShortSnack("请填写标题");
        } else if (CommonUtil.isNullOrEmpty(weeklySummary)) {
            // The body prompt follows reportType; any other value, such as -1, gets the generic
            // prompt.
            if (1 == reportType) {
                showShortSnack("请填写周报内容");
            } else if (2 == reportType) {
                showShortSnack("请填写月报内容");
            } else {
                showShortSnack("请填写报告内容");
            }
        } else {
            upBean.setSchoolID(SharedPrefrenceUtil.getSchoolID(this));
            if (CommonUtil.isNullOrEmpty(weekSelect)) {
                upBean.setReportNo(0);
            } else {
                upBean.setReportNo(weekSelect.getReportNo());
            }
            upBean.setReportType(reportType);
            upBean.setUserType(userType);
            upBean.setStudentID(SharedPrefrenceUtil.getUserID(this));
            upBean.setTitle(title);
            upBean.setSummary(weeklySummary);

            // Sends the bean with the selectedPhotos paths. On success the activity closes; code
            // -1 sets the stored token aging to 0; any other failure shows the server message.
            PantoInternetUtils.Upload(this, "http://203.0.113.10:8201/api/v1/Internship/SaveReport", upBean, selectedPhotos, new PantoOkCallBack() {
                        @Override
                        public void onSuccess(String response) {
                            Gson gson = new Gson();
                            ResultBase result = gson.fromJson(response, new TypeToken<ResultBase>() {
                            }.getType());
                            if (result.isSuccess()) {
                                finish();
                            } else {
                                if (-1 == result.code) {
                                    SharedPrefrenceUtil.saveTokenAging(WriteWeeklyActivity.this, 0);
                                } else {
                                    showShortSnack(result.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(String response) {
                            // Unlike getData, a failed upload tells the user to check the network.
                            showShortSnack("网络连接失败，请检查网络设置！");
                        }
                    }
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list here stops photos from one report showing up the next time the
        // activity opens.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
