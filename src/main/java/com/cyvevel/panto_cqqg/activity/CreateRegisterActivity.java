/*
 * Records one check entry, either against a single class or against a list of students, depending
 * on the "type" intent extra ("classCheck" or "headTeacher"). The user picks the subject, a check
 * item and a date through child screens started for a result, and can attach up to three photos.
 * The right top-bar action then posts the entry with the photos. onActivityResult stores each pick
 * in fields that upLoade later validates and reads. On success the activity opens the matching
 * list screen and finishes. The chosen students and photos live in static lists shared by all
 * instances, and onDestroy empties them.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PhotoSelectAdapter;
import com.cyvevel.panto_cqqg.adapter.SelectStudentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.NormBackBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentNormUpLoadeBean;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class CreateRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ngv_head_teacher_students)
    NoScrollGridView ngvHeadTeacherStudents;
    @BindView(R.id.ll_head_teacher_students)
    LinearLayout llHeadTeacherStudents;
    @BindView(R.id.tv_head_teacher_type)
    TextView tvHeadTeacherType;
    @BindView(R.id.ll_head_teacher_type)
    LinearLayout llHeadTeacherType;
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
    @BindView(R.id.ll_head_teacher_mark)
    LinearLayout llHeadTeacherMark;
    @BindView(R.id.ngv_head_teacher_select_photo)
    NoScrollGridView ngvHeadTeacherSelectPhoto;
    @BindView(R.id.tv_head_teacher_name)
    TextView tvHeadTeacherName;
    /**
     * Mode read from the intent. Only "classCheck" and "headTeacher" are handled; with any other
     * value every mode branch in this class is skipped.
     */
    String type;

    PhotoSelectAdapter photoAdapter;
    /**
     * Static, so the list is shared with any other instance of this screen. It is sent to
     * StudentSelectActivity as the current selection and replaced by the list that screen returns.
     */
    public static ArrayList<ContactUsers> studentResult = new ArrayList<>();
    SelectStudentAdapter selectStudentAdapter;
    /**
     * Static list of chosen photo paths. The grid adapter, the picker's remaining-count
     * calculation and the upload all read it; each pick appends to it.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Check item returned by ExaminationActivity. upLoade refuses to post until
     * CommonUtil.isNotEmpty accepts it.
     */
    NormBackBean normBack;
    private static final String TAG = "CreateRegisterActivity";
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Class returned by ClassSelectActivity. It is used only in "classCheck" mode and stays null
     * until a class is picked.
     */
    ClassResult student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_register);
        ButterKnife.bind(this);
        // initView reads the bound views, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {

        type = getIntent().getStringExtra("type");
        topBar.setonTopBarClickListener(this);
        if ("classCheck".equals(type)) {
            ngvHeadTeacherStudents.setVisibility(View.GONE);
            tvHeadTeacherName.setVisibility(View.VISIBLE);
            topBar.setTitleText("班级检查登记");
            tvType.setText("班级:");
        } else if ("headTeacher".equals(type)) {
            ngvHeadTeacherStudents.setVisibility(View.VISIBLE);
            tvHeadTeacherName.setVisibility(View.GONE);
            // In "headTeacher" mode the title depends on the stored role. A role other than MORAL
            // or HEADTEACHER leaves the title and label as the layout set them.
            if (SharedPrefrenceUtil.getRole(this) == Constant.MORAL) {
                topBar.setTitleText("学生检查登记");
                tvType.setText("学生:");
            } else if (SharedPrefrenceUtil.getRole(this) == Constant.HEADTEACHER) {
                topBar.setTitleText("班主任检查登记");
                tvType.setText("学生:");
            }
        }
        // Defaults to today. The text is later sent as-is as the check date.
        tvHeadTeacherTime.setText(CommonUtil.getCurrentDateString(null));
        // The adapter is given the shared static list. 3 is the photo cap, matching the picker's 3
        // - size limit below.
        photoAdapter = new PhotoSelectAdapter(this, selectedPhotos, 3);
        ngvHeadTeacherSelectPhoto.setAdapter(photoAdapter);
        ngvHeadTeacherSelectPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell after the last photo, and it opens
                // the picker. With 2 photos, tapping position 2 allows 3 - 2 = 1 more, while
                // positions 0 and 1 open the preview at that photo.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(CreateRegisterActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(CreateRegisterActivity.this);
                }
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen immediately when called; no listener object is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right-hand action starts the upload directly inside this call.
        upLoade();
        return null;
    }

    /**
     * Validates in order: subject first, then check item. It stops at the first missing one with a
     * short snack. Only when both pass does it build the request bean, set the class ID or the
     * student IDs by mode, and post it with the photos.
     */
    private void upLoade() {
        if ("classCheck".equals(type)) {
            if (student == null) {
                showShortSnack("请选择班级");
                return;
            }
        } else if ("headTeacher".equals(type)) {
            // In "headTeacher" mode the upload is blocked unless CommonUtil.isNotEmpty accepts the
            // student list.
            if (!CommonUtil.isNotEmpty(studentResult)) {
                showShortSnack("请选择学生");
                return;
            }
        }
        if (!CommonUtil.isNotEmpty(normBack)) {
            showShortSnack("请选择指标");
            return;
        } else {
            StudentNormUpLoadeBean students = new StudentNormUpLoadeBean();
            students.setUserID(SharedPrefrenceUtil.getUserID(this));
            students.setCheckItemID(normBack.getChildId());
            // Sent exactly as displayed, so the format comes from either getCurrentDateString or
            // onDateSet.
            students.setCheckDate(tvHeadTeacherTime.getText().toString());
            students.setRemark(etHeadTeacherMark.getText().toString().trim());
            if ("classCheck".equals(type)) {
                students.setClassID(student.getId());
            } else if ("headTeacher".equals(type)) {
                // Only the IDs are sent: two selected students with ids "a" and "b" become the
                // list ["a", "b"].
                List<String> list = new ArrayList<>();
                for (ContactUsers studentResult : studentResult) {
                    list.add(studentResult.getId());
                }
                students.setStudentIDs(list);
            }
            String url = null;

            // The endpoint is chosen by mode, in the same way as the ID field above.
            if ("classCheck".equals(type)) {
                url = "http://203.0.113.10:8201/api/v1/Moral/ClassCheckItemAdd";
            } else if ("headTeacher".equals(type)) {
                url = "http://203.0.113.10:8201/api/v1/Moral/StudentCheckItemAdd";
            }
            PantoInternetUtils.Upload(CreateRegisterActivity.this, url, students, selectedPhotos, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    // 请求成功后的回调
                    ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                    }.getType());
                    // On success, opens the list screen for the current mode and finishes, so Back
                    // does not return to this filled form.
                    if (result.isSuccess()) {
                        if ("classCheck".equals(type)) {
                            Intent intent = new Intent(CreateRegisterActivity.this, ClassCheckActivity.class);
                            startActivity(intent);
                        } else if ("headTeacher".equals(type)) {
                            Intent intent = new Intent(CreateRegisterActivity.this, HeadTeacherRegisterActivity.class);
                            startActivity(intent);
                        }
                        finish();

                    } else {
                        // Result code -1 resets the stored token aging to 0 instead of showing the
                        // server message. Any other failure shows result.msg.
                        if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(CreateRegisterActivity.this, 0L);
                        } else {
                            showShortSnack(result.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    //请求失败的回调
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each block fires only when both the request code and its paired result code match. Any
        // other pair falls through every block.
        if (requestCode == 10088 && resultCode == 10086) {
            // Replaces the shared static list with the returned one. The adapter is rebuilt
            // because the old adapter still holds the old list.
            studentResult = (ArrayList<ContactUsers>) data.getSerializableExtra("studentResult");
            selectStudentAdapter = new SelectStudentAdapter(this, studentResult);
            ngvHeadTeacherStudents.setAdapter(selectStudentAdapter);

        }
        if (requestCode == 61445 && resultCode == 61442) {
            // The extra named "studentResult" carries a ClassResult here, not a student list.
            student = (ClassResult) data.getSerializableExtra("studentResult");
            tvHeadTeacherName.setText(student.getName());

        }
        if (requestCode == 10001 && resultCode == 10002) {
            normBack = (NormBackBean) data.getSerializableExtra("normBack");

            // The type row becomes visible only once an item has been returned.
            if (normBack != null) {
                tvHeadTeacherType.setText(normBack.getGroup());
                llHeadTeacherType.setVisibility(View.VISIBLE);
                tvHeadTeacherExamination.setText(normBack.getChild());
            }

        }
        // New photos are appended to the ones already chosen, and the adapter is recreated over
        // the combined list.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter = new PhotoSelectAdapter(this, selectedPhotos, 3);
            ngvHeadTeacherSelectPhoto.setAdapter(photoAdapter);
        }

    }


    /**
     * A single handler serves all three rows and dispatches on the view id.
     */
    @OnClick({R.id.ll_head_teacher_students, R.id.ll_head_teacher_examination, R.id.ll_head_teacher_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_teacher_students:
                if ("headTeacher".equals(type)) {
                    Intent intent = new Intent(this, StudentSelectActivity.class);
                    // Passes the current selection so the picker can start from it.
                    intent.putExtra("studentID", studentResult);
                    startActivityForResult(intent, 10088);
                } else if ("classCheck".equals(type)) {
                    Intent intent1 = new Intent(this, ClassSelectActivity.class);
                    intent1.putExtra("type", "classCheck");
                    startActivityForResult(intent1, 61445);
                }

                break;
            case R.id.ll_head_teacher_examination:
                Intent intent1 = new Intent(this, ExaminationActivity.class);
                // ExaminationActivity receives "2" in class mode and "1" in student mode.
                if ("classCheck".equals(type)) {
                    intent1.putExtra("type", "2");
                } else if ("headTeacher".equals(type)) {
                    intent1.putExtra("type", "1");
                }

                startActivityForResult(intent1, 10001);
                break;
            case R.id.ll_head_teacher_time:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1: month index 2 is written as 3.
                        // Months and days are not zero-padded.
                        tvHeadTeacherTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static lists keeps one visit's selection from carrying into the next
        // instance of this screen.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
        if (studentResult != null) {
            studentResult.clear();
        }
    }

}
