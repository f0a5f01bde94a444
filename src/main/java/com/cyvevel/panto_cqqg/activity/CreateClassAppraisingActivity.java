/*
 * Lets the user build a class honour record from a class picked in ClassSelectActivity, a title
 * picked from a popup list, a date, up to three photos and a remark, then uploads it. onCreate
 * runs initPop before initView because initView attaches a listener to the list view that initPop
 * finds inside the popup layout. The title list comes from a request started in initPop, and flag
 * keeps the popup closed until that request answers. Photos sit in a static list that the grid,
 * the picker result and the upload all share, and onDestroy clears it. The top bar's left action
 * closes the screen and its right action validates and uploads.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassTitleAdapter;
import com.cyvevel.panto_cqqg.adapter.PhotoClassAppraisingAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassAppraisingBean;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.cyvevel.panto_cqqg.bean.ClassTitleResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 创建荣誉表彰界面
 */

public class CreateClassAppraisingActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_head_teacher_name)
    TextView tvHeadTeacherName;
    @BindView(R.id.ll_head_teacher_students)
    LinearLayout llHeadTeacherStudents;
    @BindView(R.id.tv_head_teacher_examination)
    TextView tvHeadTeacherExamination;
    @BindView(R.id.ll_head_teacher_examination)
    LinearLayout llHeadTeacherExamination;
    @BindView(R.id.tv_head_teacher_time)
    TextView tvHeadTeacherTime;
    @BindView(R.id.ll_head_teacher_time)
    LinearLayout llHeadTeacherTime;
    @BindView(R.id.ngv_head_teacher_select_photo)
    NoScrollGridView ngvHeadTeacherSelectPhoto;
    @BindView(R.id.rl_create_class_appraising)
    RelativeLayout rlCreateClassAppraising;
    @BindView(R.id.et_head_teacher_mark)
    EditText etHeadTeacherMark;
    private NoScrollListview mLvAppClassAppraising;

    private List<ClassTitleResult> data;//优秀称号数据
    /**
     * Static, so it outlives a single instance until onDestroy clears it. Adapters and the upload
     * read this same list.
     */
    public static ArrayList<String> selectPhoto = new ArrayList<>();//选择的照片

    private View popView;
    private PopupWindow pop;
    private ClassTitleAdapter adapter;
    /**
     * Null until a popup row is tapped. upLoad refuses to send while it is null.
     */
    private ClassTitleResult selectTitle; // 选中的优秀称号
    /**
     * Set only from ClassSelectActivity's result. upLoad refuses to send while it is null.
     */
    private ClassResult classSelect; // 班级
    /**
     * Set true on both success and error, so it only marks that the title request has answered,
     * not that any titles arrived.
     */
    private boolean flag;//判断是否请求完成
    private PhotoClassAppraisingAdapter selectPhotoAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_class_appraising);
        ButterKnife.bind(this);
        //获取优秀称号
        initPop();
        initView();
    }


    private void initView() {
        topBar.setonTopBarClickListener(this);
        tvHeadTeacherTime.setText(CommonUtil.getCurrentDateString(null));
        // Created with a limit of 3, matching the picker count below.
        selectPhotoAdapter = new PhotoClassAppraisingAdapter(this, selectPhoto, 3);
        ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        ngvHeadTeacherSelectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell just past the last photo acts as the add tile. With one photo, position
                // 0 previews it and position 1 opens the picker allowing 3 - 1 = 2 more.
                if (position == selectPhoto.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectPhoto.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateClassAppraisingActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectPhoto)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateClassAppraisingActivity.this);
                }
            }
        });
        mLvAppClassAppraising.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after onSuccess set the adapter, so adapter is non-null whenever
                // a row can be tapped.
                selectTitle = (ClassTitleResult) adapter.getItem(position);
                tvHeadTeacherExamination.setText(selectTitle.getName());
                pop.dismiss();
            }
        });
    }

    private void initPop() {
        popView = getLayoutInflater().inflate(R.layout.pop_create_class_appraising, null);
        mLvAppClassAppraising = ButterKnife.findById(popView, R.id.lv_pop_class_appraising);
        pop = CurriculumPopupUtils.showCenterPop(this, popView);
        // Starting the request here lets it finish while the user fills in the other fields.
        getAppraisingList();
    }

    @OnClick({R.id.ll_head_teacher_students, R.id.ll_head_teacher_examination, R.id.ll_head_teacher_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_teacher_students:
                Intent intent = new Intent(this, ClassSelectActivity.class);
                intent.putExtra("type", "createClass");
                // The request code must match the check in onActivityResult, which also requires
                // result code 0xf002.
                startActivityForResult(intent, 0xf007);
                break;
            case R.id.ll_head_teacher_examination:
                // Taps before the title request answers do nothing. After an error or an empty
                // result, the popup opens with an empty list.
                if (flag) {
                    pop.showAtLocation(rlCreateClassAppraising, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.ll_head_teacher_time:
                // The picker always opens on today, not on the date currently shown.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(CreateClassAppraisingActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from zero, so monthOfYear 2 is shown as 3. Parts
                        // are not zero-padded, so day 5 appears as "5".
                        tvHeadTeacherTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
        }
    }

    /**
     * 请求优秀称号列表
     */
    public void getAppraisingList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        // Sent as the string "2" for the type parameter of the title query.
        map.put("type", "2");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Moral/SelectTitle", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Set before parsing, so the popup unblocks even if the body holds no titles.
                flag = true;
                ResultBase<ClassTitleResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ClassTitleResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    // With no data, the adapter stays null and the list stays empty.
                    if (result.isNotNull()) {
                        data = result.data;
                        adapter = new ClassTitleAdapter(CreateClassAppraisingActivity.this, data);
                        mLvAppClassAppraising.setAdapter(adapter);
                    }
                } else if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging( CreateClassAppraisingActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                flag = true;
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * 回调获取数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class is read only when both codes match. The extra is read from data without a null
        // check on this path.
        if (requestCode == 0xf007 && resultCode == 0xf002) {
            classSelect = (ClassResult) data.getSerializableExtra("classID");
            tvHeadTeacherName.setText(classSelect.getName());
        }
        // Picked paths are appended to the earlier ones rather than replacing them. The grid gets
        // a fresh adapter over the same list so it redraws with the new count.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                selectPhoto.addAll(photos);
            }
            selectPhotoAdapter = new PhotoClassAppraisingAdapter(this, selectPhoto, 3);
            ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared static list stops photos from leaking into the next instance of this
        // screen.
        selectPhoto.clear();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The left action closes the form at once and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right action runs the upload directly and returns no listener.
        upLoad();
        return null;
    }

    /**
     * 上传数据
     */
    private void upLoad() {
        // Checks the class first, then the title. The date and remark are sent even if the remark
        // is an empty string.
        if (classSelect == null) {
            showShortSnack("请选择班级");
            return;
        }
        if (selectTitle == null) {
            showShortSnack("请选择优秀称号");
            return;
        }
        ClassAppraisingBean bean = new ClassAppraisingBean();
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        bean.setClassID(classSelect.getId());
        bean.setTitleID(selectTitle.getId());
        // The date is sent as the displayed text, either today's default or the picker's unpadded
        // form.
        bean.setCheckDate(tvHeadTeacherTime.getText().toString().trim());
        bean.setRemark(etHeadTeacherMark.getText().toString().trim());
        // The static selectPhoto list is passed as the files to send with the bean.
        PantoInternetUtils.Upload(this, "http://203.0.113.10:8201/api/v1/Moral/ClassAppraisingAdd", bean, CreateClassAppraisingActivity.selectPhoto, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase result = (ResultBase) new Gson().fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                // On success, opens ClassAppraisingActivity and finishes this screen so Back does
                // not return to the filled form.
                if (result.isSuccess()) {
                    Intent intent = new Intent(CreateClassAppraisingActivity.this, ClassAppraisingActivity.class);
                    startActivity(intent);
                    finish();
                } else if (result.code == -1) {
                    showShortSnack("上传失败");
                    SharedPrefrenceUtil.saveTokenAging(CreateClassAppraisingActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("联网失败");
            }
        });
    }
}
