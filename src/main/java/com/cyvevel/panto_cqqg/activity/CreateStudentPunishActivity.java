/*
 * A form screen that records a punishment for a student: the user picks a student, a punishment
 * item, a date, an optional remark and up to three photos, then uploads them from the right
 * top-bar button. On creation it builds a popup list and requests the item list, and `flag` keeps
 * the popup closed until that request has finished either way. The chosen student comes back
 * through `onActivityResult` under request code 0xf01 with result 0xf011. Picked photos are
 * appended to the static `selectPhoto` list, which the grid adapter and the upload both read and
 * `onDestroy` clears. `upLoad` only posts once both a student and an item are chosen.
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
import com.cyvevel.panto_cqqg.adapter.PhotoStudentAppraisingAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassTitleResult;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.StudentPunishBean;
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

public class CreateStudentPunishActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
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
    @BindView(R.id.et_head_teacher_mark)
    EditText etHeadTeacherMark;
    @BindView(R.id.ngv_head_teacher_select_photo)
    NoScrollGridView ngvHeadTeacherSelectPhoto;
    private PhotoStudentAppraisingAdapter selectPhotoAdapter;
    @BindView(R.id.tv_head_teacher_name)
    TextView tvHeadTeacherName;
    private PopupWindow pop;
    private ClassTitleAdapter adapter;
    private List<ClassTitleResult> data;
    private NoScrollListview mLvAppClassAppraising;
    private View popView;
    @BindView(R.id.rl_create_class_appraising)
    RelativeLayout rlCreateClassAppraising;
    /**
     * Set to true when the item-list request finishes, whether it succeeds or fails; until then a
     * tap on the item row does nothing.
     */
    private boolean flag;
    /**
     * Filled from the student screen's result and checked first by `upLoad`, which refuses to post
     * while it is null.
     */
    private ContactUsers studentSelect;
    /**
     * Set when an entry in the popup list is tapped; `upLoad` requires it to be non-null and sends
     * its id.
     */
    private ClassTitleResult selectTitle;

    /**
     * Photo paths shared by the grid adapter, the picker result handling and the upload; being
     * static, it outlives a single instance until `onDestroy` empties it.
     */
    public static ArrayList<String> selectPhoto = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_student_punish);
        ButterKnife.bind(this);

        // `initPop` must run first, because `initView` sets a listener on `mLvAppClassAppraising`,
        // which only `initPop` assigns.
        initPop();
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);

        // Defaults to today's date, which is sent as the check date unless the user picks another.
        tvHeadTeacherTime.setText(CommonUtil.getCurrentDateString(null));

        // The 3 is the photo limit, matching the picker count worked out below.
        selectPhotoAdapter = new PhotoStudentAppraisingAdapter(this, selectPhoto, 3);
        ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        ngvHeadTeacherSelectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap at a position equal to the photo count (one past the last photo) opens the
                // picker for the free slots, e.g. with 1 photo chosen it allows 3 - 1 = 2 more. A
                // lower position previews the chosen photos, starting at the one tapped.
                if (position == selectPhoto.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectPhoto.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateStudentPunishActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectPhoto)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateStudentPunishActivity.this);
                }
            }
        });

        //选择评比项目
        mLvAppClassAppraising.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the chosen item for `upLoad`, shows its name in the form and closes the
                // popup.
                selectTitle = (ClassTitleResult) adapter.getItem(position);
                tvHeadTeacherExamination.setText(selectTitle.getName());
                pop.dismiss();
            }
        });
    }

    //初始化popupwindow
    private void initPop() {
        popView = getLayoutInflater().inflate(R.layout.pop_create_class_appraising, null);
        mLvAppClassAppraising = (NoScrollListview) ButterKnife.findById(popView, R.id.lv_pop_class_appraising);
        // The window is only kept here; `onViewClicked` shows it later, anchored to the bottom
        // centre of the root layout.
        pop = CurriculumPopupUtils.showCenterPop(this, popView);

        //请求评比项目列表
        getAppraisingList();
    }

    @OnClick({R.id.ll_head_teacher_students, R.id.ll_head_teacher_examination, R.id.ll_head_teacher_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_teacher_students://上报学生
                Intent intent = new Intent(this, StudentContactActivity.class);
                intent.putExtra("type", "createPunish");
                // 0xf01 is matched in `onActivityResult` together with the result code 0xf011.
                startActivityForResult(intent, 0xf01);
                break;
            case R.id.ll_head_teacher_examination://评比项目
                if (flag)
                    pop.showAtLocation(rlCreateClassAppraising, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.ll_head_teacher_time://处罚时间
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // `monthOfYear` starts at 0, hence the +1. No zero padding is added, so
                        // month index 2 and day 5 give "Y-3-5".
                        tvHeadTeacherTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                dp.show();
                break;
        }
    }

    //请求评比项目列表
    public void getAppraisingList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        // The query sends the stored user id and the fixed type "3".
        map.put("type", "3");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Moral/SelectTitle", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Set before parsing, so the popup can be opened even if the response reports
                // failure.
                flag = true;
                Gson gson = new Gson();
                ResultBase<ClassTitleResult> result = gson.fromJson(response, new TypeToken<ResultBase<ClassTitleResult>>() {}.getType());
                if (result.isSuccess()) {
                    // The list adapter is only created when data is present; otherwise the popup
                    // opens with no entries.
                    if (result.isNotNull()) {
                        data = result.data;
                        adapter = new ClassTitleAdapter(CreateStudentPunishActivity.this, data);
                        mLvAppClassAppraising.setAdapter(adapter);
                    }
                } else {
                    // On code -1 the server message is shown and the stored token aging is reset
                    // to 0.
                    if (result.code == -1) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(CreateStudentPunishActivity.this, 0L);
                    } else
                        showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // Network failure also opens the gate, though the popup then has no list.
                flag = true;
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; other results from the student screen are ignored.
        if (requestCode == 0xf01 && resultCode == 0xf011) {
            studentSelect = (ContactUsers) data.getSerializableExtra("student");
            tvHeadTeacherName.setText(studentSelect.getName());
        }

        //处理多图选择
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                selectPhoto.addAll(photos);
            }
            selectPhotoAdapter = new PhotoStudentAppraisingAdapter(this, selectPhoto, 3);
            ngvHeadTeacherSelectPhoto.setAdapter(selectPhotoAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the shared static list so the next instance starts with no photos.
        selectPhoto.clear();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The left top-bar button closes the screen; no listener is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right top-bar button triggers the upload.
        upLoad();
        return null;
    }

    //上传数据
    private void upLoad() {
        // The student is checked before the item, so only one prompt is shown per attempt.
        if (studentSelect == null){
            showShortSnack("请选择学生");
        }else if(selectTitle == null){
            showShortSnack("请选择处罚项");
        }else {
            StudentPunishBean bean = new StudentPunishBean();
            bean.setUserID(SharedPrefrenceUtil.getUserID(this));
            bean.setStudentID(studentSelect.getId());
            bean.setTitleID(selectTitle.getId());
            // The date is sent exactly as displayed, in the unpadded form built by the date
            // dialog.
            bean.setCheckDate(tvHeadTeacherTime.getText().toString().trim());
            bean.setRemark(etHeadTeacherMark.getText().toString().trim());
            // The bean and every path in `selectPhoto` go up in one request.
            PantoInternetUtils.Upload(this, "http://203.0.113.10:8201/api/v1/Moral/StudentPunishAdd", bean, selectPhoto, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    ResultBase result = gson.fromJson(response,new TypeToken<ResultBase>(){}.getType());
                    // On success it opens the punishment list and finishes this form, so Back does
                    // not return to it.
                    if (result.isSuccess()){
                        Intent intent = new Intent(CreateStudentPunishActivity.this,StudentPunishActivity.class);
                        startActivity(intent);
                        CreateStudentPunishActivity.this.finish();
                    }else {
                        // On code -1 a generic failure message replaces the server text, and the
                        // token aging is reset to 0.
                        if (result.code == -1){
                            showShortSnack("上传失败");
                            SharedPrefrenceUtil.saveTokenAging(CreateStudentPunishActivity.this,0L);
                        }else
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
}
