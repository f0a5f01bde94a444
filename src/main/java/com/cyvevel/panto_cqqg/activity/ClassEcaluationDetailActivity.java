/*
 * Lets the user file an evaluation of one class. On creation it requests that class's courses and
 * a tree of check items, fills a course picker popup and the item list, and preselects a course
 * through setPrompt. The user can change the course in the popup, tick items, type a remark and
 * add up to three photos. Submit collects the IDs of ticked items and uploads them with the
 * remark, the chosen course's teacher, course and lesson, and the photo paths. The course field is
 * shared by setPrompt, the popup tap handler, onClick and upData, and nothing is uploaded while it
 * is null.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.AssessmentFatherAdapter;
import com.cyvevel.panto_cqqg.adapter.ClassEcaluationPhotoAdapter;
import com.cyvevel.panto_cqqg.adapter.NewCoursesListAdapter;
import com.cyvevel.panto_cqqg.adapter.OneIndexAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ChildrenBean;
import com.cyvevel.panto_cqqg.bean.CoursesIndexResult;
import com.cyvevel.panto_cqqg.bean.CoursesResult;
import com.cyvevel.panto_cqqg.bean.IndexResult;
import com.cyvevel.panto_cqqg.bean.IndexUpBean;
import com.cyvevel.panto_cqqg.bean.ParadeIndexResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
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
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class ClassEcaluationDetailActivity extends BaseActivity implements View.OnClickListener, IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.choose_class)
    RelativeLayout mChooseClass;
    @BindView(R.id.lv_one_index)
    NoScrollListview mListview;
    @BindView(R.id.edittext)
    EditText mEdittext;
    @BindView(R.id.submit)
    LinearLayout mSubmit;
    @BindView(R.id.tv_parade_index_add)
    TextView mTvParadeIndexAdd;
    @BindView(R.id.rl_parade_index_add)
    RelativeLayout mRlParadeIndexAdd;
    @BindView(R.id.gv_parade_index_photo)
    NoScrollGridView mGvParadeIndexPhoto;

    private int mMonth;//获取当前时间的月
    private int mData;//当前具体时间天数

    /**
     * Layout of the course picker popup. It is inflated in onCreate before initView so that
     * initView can find the list inside it.
     */
    private View mCoursesView;
    private PopupWindow mCoursesPop;
    NoScrollListview mCoursesList;
    /**
     * Check item tree from the last successful load. It stays null until init's response sets it,
     * and the submit path walks it to collect ticked IDs.
     */
    private List<CoursesIndexResult> checkItems;

    private NewCoursesListAdapter coursesAdapter;
    private String mClassID;
    /**
     * Course the evaluation is about. It is set by setPrompt from the loaded list or by a tap in
     * the popup, and it supplies the teacher, course and lesson that upData sends.
     */
    private CoursesResult course;

    private ClassEcaluationPhotoAdapter photoAdapter;
    /**
     * Paths of the picked photos, passed to every photo adapter and to the upload. Because the
     * list is static it outlives one activity instance, so onDestroy empties it.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    private AssessmentFatherAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_ecaluation_detail);
        ButterKnife.bind(this);
        // The class ID has to be read before init runs, because init sends it as a request
        // parameter.
        mClassID = getIntent().getStringExtra("classID");
        mCoursesView = getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);
        initView();
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so the 1 is added to make January 1 instead of 0.
        mMonth = c.get(Calendar.MONTH) + 1;
        mData = c.get(Calendar.DAY_OF_MONTH);

        topBar.setonTopBarClickListener(this);
        mChooseClass.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        // The load starts only after the listeners are attached.
        init();
    }

    /**
     * Wires up the course popup and the photo grid. The popup list has no adapter until init's
     * response arrives.
     */
    private void initView() {
        mCoursesList = ButterKnife.findById(mCoursesView, R.id.lv_curriculum_my_course);
        // The popup is kept so that the choose_class click can show it and a course tap can
        // dismiss it.
        mCoursesPop = CurriculumPopupUtils.showCenterPop(ClassEcaluationDetailActivity.this, mCoursesView);
        mCoursesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                course = (CoursesResult) coursesAdapter.getItem(i);
                // Uses the same label format as setPrompt: month and day, lesson, teacher, then
                // course name.
                mTvClass.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
                mCoursesPop.dismiss();
            }
        });
        photoAdapter = new ClassEcaluationPhotoAdapter(this, selectedPhotos, 3);
        mGvParadeIndexPhoto.setAdapter(photoAdapter);
        mGvParadeIndexPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A position equal to the number of selected photos is treated as the add cell and
                // opens the picker with a limit of three. Any lower position previews the selected
                // photos starting at the tapped one, with deleting turned off.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3)
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(ClassEcaluationDetailActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(ClassEcaluationDetailActivity.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the choose_class and submit views are registered on this listener in onCreate.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_class:
                mCoursesPop.showAsDropDown(topBar);
                break;
            case R.id.submit:
                // Without a course there is no teacher or course ID to send, so a message is shown
                // instead. Otherwise the ticked IDs are sent with status 0.
                if (course == null) {
                    showShortSnack("当前课堂没有老师上课");
                } else {
                    upData(getIndex(checkItems), 0);
                }
                break;
        }
    }

    /**
     * Builds the upload body from the stored user ID, class ID, selected course, item IDs, status
     * and trimmed remark, and posts it together with the photo paths. Type is fixed at 2, the same
     * type init requests. The items setter is skipped when items is null.
     */
    public void upData(List<String> items, int status) {
        if (course != null) {
            IndexUpBean indexUpBean = new IndexUpBean();
            indexUpBean.setUserID(SharedPrefrenceUtil.getUserID(ClassEcaluationDetailActivity.this));
            indexUpBean.setType(2);
            indexUpBean.setClassID(mClassID);
            indexUpBean.setTeacherID(course.getTeacherID());
            indexUpBean.setCourseID(course.getCourseID());
            if (items != null) {
                indexUpBean.setItems(items);
            }
            indexUpBean.setStatus(status);
            indexUpBean.setLessons(course.getLessons());
            indexUpBean.setRemark(mEdittext.getText().toString().trim());
            PantoInternetUtils.Upload(ClassEcaluationDetailActivity.this, "http://203.0.113.1:8201/api/v1/tour/TourRegisterAdd", indexUpBean, selectedPhotos, new PantoOkCallBack() {
                @Override
                public void onSuccess(String json) {
                    ResultObjBase resultObjBase = new Gson().fromJson(json, new TypeToken<ResultObjBase>() {
                    }.getType());
                    // Code 1 shows the server message and closes the screen. Any other code shows
                    // the message and leaves the form as it is, so the user can submit again.
                    if (1 == resultObjBase.code) {
                        Toast.makeText(ClassEcaluationDetailActivity.this, resultObjBase.msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ClassEcaluationDetailActivity.this, resultObjBase.msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(ClassEcaluationDetailActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * With flag 1 it clears the flag on every item of every group and returns an empty list. With
     * flag 0 it returns the IDs of flagged items in group order. Any other flag returns an empty
     * list and changes nothing. Example: groups [A on, B off] and [C on] with flag 0 give [A, C].
     */
    public List<String> getIndex(List<CoursesIndexResult> coursesIndex, int flag) {
        ArrayList<String> coursIndex = new ArrayList<>();
        for (CoursesIndexResult coursesIndexResult : coursesIndex) {
            List<IndexResult> items = coursesIndexResult.getItems();
            for (IndexResult item : items) {
                if (flag == 1) {
                    item.setFlag(false);
                } else if (flag == 0) {
                    if (item.isFlag()) {
                        coursIndex.add(item.getID());
                    }
                }
            }
        }
        return coursIndex;
    }

    /**
     * Returns the IDs of flagged nodes exactly two levels below each check item, in tree order;
     * flags on the check items and their direct children are never read. Example: item X has child
     * Y, whose children are Z1 (flagged) and Z2 (not flagged), so the result is [Z1].
     */
    public List<String> getIndex(List<CoursesIndexResult> checkItems) {
        ArrayList<String> index = new ArrayList<>();
        for (CoursesIndexResult checkItem : checkItems) {
            List<ChildrenBean> children = checkItem.getChildren();
            for (ChildrenBean child : children) {
                List<ChildrenBean> childBean = child.getChildren();
                for (ChildrenBean childrenBean : childBean) {
                    if (childrenBean.isFlag()) {
                        index.add(childrenBean.getID());
                    }
                }
            }
        }
        return index;
    }

    /**
     * Requests the courses and check items for this user and class, using type 2, the same type
     * upData submits.
     */
    private void init() {
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(ClassEcaluationDetailActivity.this));
        map.put("classID", mClassID);
        map.put("type", "2");
        PantoInternetUtils.getRequest(ClassEcaluationDetailActivity.this, "http://203.0.113.1:8201/api/v1/tour/TourRegisterNew", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String json) {
                ResultObjBase<ParadeIndexResult> result = new Gson().fromJson(json, new TypeToken<ResultObjBase<ParadeIndexResult>>() {
                }.getType());
                // The adapters are built only when the response is successful and carries data.
                // Code -1 resets the stored token aging to 0 before showing the message, and any
                // other failure only shows the message.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        checkItems = result.data.getCheckItems();
                        List<CoursesResult> courses = result.data.getCourses();
                        coursesAdapter = new NewCoursesListAdapter(ClassEcaluationDetailActivity.this, courses);
                        mCoursesList.setAdapter(coursesAdapter);
                        setPrompt(courses);

                        // The item list adapter gets the same checkItems objects that getIndex
                        // later reads, so ticks made through the list must end up in their flags.
                        OneIndexAdapter oneAdapter = new OneIndexAdapter(ClassEcaluationDetailActivity.this, checkItems);
                        mListview.setAdapter(oneAdapter);
                    }
                } else if (result.code == -1) {
                    SharedPrefrenceUtil.saveTokenAging(ClassEcaluationDetailActivity.this, 0L);
                    showShortSnack(result.msg);
                } else {
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String error) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * With no courses the label says no teacher is teaching. Otherwise the last course whose
     * isLessons is 1 wins, because the loop overwrites the field on each match. Example: values 0,
     * 1, 1 select the third course. If none is 1, course keeps what it held and the label is not
     * changed.
     */
    private void setPrompt(List<CoursesResult> courses) {
        if (courses.size() == 0) {
            mTvClass.setText("暂无老师上课");
        } else {
            for (CoursesResult course : courses) {
                if (course.getIsLessons() == 1) {
                    this.course = course;
                }
            }
            if (course != null) {
                mTvClass.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker and the preview both return here. The list is cleared even when no paths come
        // back, so an empty result removes every photo. A new adapter is then set so the grid
        // redraws.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();
            if (photos != null)
                selectedPhotos.addAll(photos);
            photoAdapter = new ClassEcaluationPhotoAdapter(this, selectedPhotos, 3);
            mGvParadeIndexPhoto.setAdapter(photoAdapter);
        }
    }

    /**
     * Finishes the activity as soon as it is called and returns no listener.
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

    @Override
    protected void onDestroy() {
        // Empties the static photo list so the next instance of this screen starts with no photos.
        super.onDestroy();
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
