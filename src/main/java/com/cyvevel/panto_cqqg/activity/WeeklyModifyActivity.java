/*
 * Loads one weekly or monthly internship report by ID from the server and fills the editable title
 * and summary, the read-only score and the reviews. The user can add photos and send the edited
 * report back. onCreate reads the report ID, report type and user type from the Intent. initView
 * then sets up the top bar and photo grid and calls getData, whose success callback stores the
 * details in reportDetails and passes them to setData. The photo list is a static field shared by
 * the grid adapter, the picker result handler and onDestroy, and save will not run until
 * reportDetails has been loaded.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.WeeklyModifyAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ReportDetailsBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.WriteWeeklyBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 周报/月报详情修改界面
 */
public class WeeklyModifyActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_reportNo)
    TextView tvReportNo;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_summary)
    EditText tvSummary;
    @BindView(R.id.nsgv_photo)
    NoScrollGridView nsgvPhoto;
    @BindView(R.id.et_teacher_score)
    TextView mTvTeacherScore;
    @BindView(R.id.tv_teacher_reviews)
    TextView tvTeacherReviews;
    @BindView(R.id.tv_Employment_reviews)
    TextView tvEmploymentReviews;
    @BindView(R.id.tv_save)
    Button tvSave;
    @BindView(R.id.tv_teacher_score)
    TextView tvTeacherScore;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Server key of the report, taken from the ReportID extra and sent as the only parameter of
     * the detail request.
     */
    private String reportID;
    /**
     * 1 selects the weekly texts and 2 the monthly ones; the -1 default for a missing extra
     * matches neither branch, so the title, hint and report number label stay unchanged.
     */
    private int reportType;
    /**
     * Sent back unchanged in save; the value 2 hides the llInfo section.
     */
    private int userType;
    /**
     * Stays null until a detail request succeeds with data, and save refuses to run while it is
     * null.
     */
    private ReportDetailsBean reportDetails;

    private WeeklyModifyAdapter adapter;
    /**
     * Static, so its entries outlive a single screen instance; save uploads its values and
     * onDestroy empties it.
     */
    public static HashMap<String, String> photoMap = new HashMap<>();
    /**
     * Static list behind the photo grid; setData replaces it with the report's images, and photos
     * picked later are appended to it.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Formats the teacher score with exactly two decimals, so a score of 85 shows as 85.00 and
     * 7.456 as 7.46.
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_modify);
        ButterKnife.bind(this);
        userType = getIntent().getIntExtra("UserType", -1);
        reportID = getIntent().getStringExtra("ReportID");
        reportType = getIntent().getIntExtra("ReportType", -1);//1周报 2月报
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        if (reportType == 1) {
            topBar.setTitleText("周报详情");
            tvSummary.setHint("请填写周报内容");
        } else if (reportType == 2) {
            topBar.setTitleText("月报详情");
            tvSummary.setHint("请填写月报内容");
        }
        // User type 2 does not see the llInfo section.
        if (2 == userType) {
            llInfo.setVisibility(View.GONE);
        }
        // The adapter receives the same limit of 3 that the picker uses below.
        adapter = new WeeklyModifyAdapter(this, selectedPhotos, 3);
        nsgvPhoto.setAdapter(adapter);
        nsgvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap at the position equal to the photo count, one past the last photo, opens
                // the picker with only the remaining room. For example, with 1 photo, a tap at
                // position 1 allows 3 - 1 = 2 more.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(WeeklyModifyActivity.this, PhotoPicker.REQUEST_CODE);

                } else {
                    // A tap on an existing photo opens a preview at that index with deletion
                    // turned off, so the list cannot change from here.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(WeeklyModifyActivity.this);
                }
            }
        });
        // The fetch comes last, so the views and the grid listener are ready before a response can
        // fill them.
        getData();
    }

    /***
     * 获取报告详情
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ReportID", reportID);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/GetReportDetail",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase<ReportDetailsBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ReportDetailsBean>>() {
                        }.getType());
                        // A success with no data leaves the form empty and reportDetails null, so
                        // save keeps refusing.
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                reportDetails = result.data;
                                setData(reportDetails);
                            }
                        } else {
                            // Code -1 also stores 0 as the token aging value after showing the
                            // server message.
                            if (result.code == -1) {
                                showShortSnack(result.msg);
                                SharedPrefrenceUtil.saveTokenAging(WeeklyModifyActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败，请检查网络设置！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled pickers and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                List<String> photoList = null;
                if (data != null) {
                    photoList = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // Picked paths are appended after those already shown, and a new adapter is then
                // built over the current list.
                if (photoList != null) {
                    selectedPhotos.addAll(photoList);
                }
                adapter = new WeeklyModifyAdapter(this, selectedPhotos, 3);
                nsgvPhoto.setAdapter(adapter);
            }
        }
    }

    /**
     * 设置数据
     *
     * @param reportDetails
     */
    private void setData(ReportDetailsBean reportDetails) {
        // The number is shown as 第N周 for type 1 and 第N月 for type 2, so ReportNo 5 gives 第5周.
        if (1 == reportType) {
            if (CommonUtil.isNotEmpty(reportDetails.getReportNo())) {
                tvReportNo.setText("第" + reportDetails.getReportNo() + "周");
            }
        } else if (2 == reportType) {
            if (CommonUtil.isNotEmpty(reportDetails.getReportNo())) {
                tvReportNo.setText("第" + reportDetails.getReportNo() + "月");
            }
        }
        // An empty field leaves the view's current text in place rather than clearing it.
        if (CommonUtil.isNotEmpty(reportDetails.getTitle())) {
            tvTitle.setText(reportDetails.getTitle());
        }
        if (CommonUtil.isNotEmpty(reportDetails.getSummary())) {
            tvSummary.setText(reportDetails.getSummary());
        }
        //老师得分
        mTvTeacherScore.setText(df.format(reportDetails.getScore()) + "分");
        //老师评语
        if (CommonUtil.isNotEmpty(reportDetails.getTeacherOpinion())) {
            tvTeacherReviews.setText(reportDetails.getTeacherOpinion());
        }
        //企业评语
        if (CommonUtil.isNotEmpty(reportDetails.getEmploymentOpinion())) {
            tvEmploymentReviews.setText(reportDetails.getEmploymentOpinion());
        }
        // The cast needs getImgs to return an ArrayList; from here on the static field points at
        // the report's image list, so later picks are appended to it.
        selectedPhotos = (ArrayList<String>) reportDetails.getImgs();
        adapter = new WeeklyModifyAdapter(this, selectedPhotos, 3);
        nsgvPhoto.setAdapter(adapter);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Calling this finishes the activity at once, and the listener returned is null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        //保存
        save();
    }

    /**
     * 保存
     */
    private void save() {
        // Guards the later reads of ReportID and ReportNo, which need the loaded details.
        if (reportDetails == null) {
            showShortSnack("报告详情尚未加载，请稍后重试");
            return;
        }
        // Upload paths are the values of photoMap, taken in HashMap iteration order.
        HashMap<String, String> photo = photoMap;
        ArrayList<String> photoPath = new ArrayList<>();
        for (String value : photo.values()) {
            photoPath.add(value);
        }
        WriteWeeklyBean upBean = new WriteWeeklyBean();
        upBean.setReportID(reportDetails.getReportID());
        String title = tvTitle.getText().toString().trim();
        // Input is trimmed first, so a title made only of spaces counts as empty.
        if (CommonUtil.isNullOrEmpty(title)) {
            showShortSnack("请填写标题");
            return;
        }
        String weeklySummary = tvSummary.getText().toString().trim();
        if (CommonUtil.isNullOrEmpty(weeklySummary)) {
            // The missing-content message follows the report type, with a generic text when the
            // type is neither 1 nor 2.
            if (1 == reportType) {
                showShortSnack("请填写周报内容");
            } else if (2 == reportType) {
                showShortSnack("请填写月报内容");
            } else {
                showShortSnack("请填写报告内容");
            }
            return;
        }
        // School and student IDs come from shared preferences, not from the loaded report.
        upBean.setSchoolID(SharedPrefrenceUtil.getSchoolID(this));
        // The report number string is parsed to an Integer, so "5" becomes 5; a non-numeric string
        // throws NumberFormatException at this point.
        Integer ReportNo = Integer.valueOf(reportDetails.getReportNo());
        upBean.setReportNo(ReportNo);
        upBean.setReportType(reportType);
        upBean.setUserType(userType);
        upBean.setStudentID(SharedPrefrenceUtil.getUserID(this));
        upBean.setTitle(title);
        upBean.setSummary(weeklySummary);
        PantoInternetUtils.Upload(this, "http://203.0.113.10:8201/api/v1/Internship/SaveReport",
                upBean, photoPath, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                        }.getType());
                        // On success the screen closes, and onDestroy then empties the static
                        // photo state.
                        if (result.isSuccess()) {
                            finish();
                        } else {
                            // Code -1 stores 0 as the token aging value without showing a message,
                            // unlike getData, which also shows result.msg.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(WeeklyModifyActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败，请检查网络设置！");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both static containers are emptied, so the next instance of this screen starts without
        // these photos or paths.
        super.onDestroy();
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
        if (photoMap != null) {
            photoMap.clear();
        }
    }
}
