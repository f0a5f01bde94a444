/*
 * Drives a class-inspection registration screen: it reads classID and type from the launching
 * Intent, fetches the check items and courses for that class, lets the user pick the course being
 * taught from a popup, tick check items, add a remark and up to three photos, then uploads it all.
 * getData fills checkItems and both adapters, and setPrompt or a popup pick sets the shared course
 * field that upData later reads for teacher, course and lessons. Photos collect in the static
 * selectedPhotos list, which the photo grid displays and onDestroy clears. getData runs only when
 * classID is non-null, so without it the next button does nothing and reset uploads with no items.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.NewCoursesListAdapter;
import com.cyvevel.panto_cqqg.adapter.ParadeIndexAdapter;
import com.cyvevel.panto_cqqg.adapter.ParadeIndexPhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ChildrenBean;
import com.cyvevel.panto_cqqg.bean.CoursesIndexResult;
import com.cyvevel.panto_cqqg.bean.CoursesResult;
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
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class ParadeIndexActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView       topBar;
    @BindView(R.id.tv_currentteaching)
    TextView         tvCurrentteaching;
    @BindView(R.id.rl_parade_index_curriculum)
    RelativeLayout   rlParadeIndexCurriculum;
    @BindView(R.id.tv_parade_index_index)
    NoScrollListview tvParadeIndexIndex;
    @BindView(R.id.et_parade_index_add)
    EditText         etParadeIndexAdd;
    @BindView(R.id.gv_parade_index_photo)
    NoScrollGridView gvParadeIndexPhoto;
    @BindView(R.id.bt_tour_reset)
    Button           btTourReset;
    @BindView(R.id.bt_tour_next)
    Button           btTourNext;
    private View mCoursesView;
    private PopupWindow mCoursesPop;
    NoScrollListview mCoursesList;
    private NewCoursesListAdapter coursesAdapter;
    /**
     * Course shown as currently taught, set by setPrompt from the server list or by a popup pick;
     * while it is null upData sends no teacher, course or lessons.
     */
    private CoursesResult course;
    private String                 classID;
    private String                 type;
    private List<CoursesIndexResult> checkItems;
    private ParadeIndexAdapter adapter;
    private ParadeIndexPhotoAdapter photoAdapter;
    /**
     * Static, so the list is shared by every instance of this activity; the photo adapter is built
     * over this same list object, and onDestroy clears it.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade_index);
        ButterKnife.bind(this);
        // Inflated before initView because initView looks up the course list inside this view and
        // builds the popup from it.
        mCoursesView      = this.getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);
        initView();
    }

    private void initView() {
        mCoursesList      = ButterKnife.findById(mCoursesView, R.id.lv_curriculum_my_course);
        // The popup is only created here; it is shown when the curriculum row is clicked.
        mCoursesPop = CurriculumPopupUtils.showCenterPop(this, mCoursesView);
        classID = getIntent().
                getStringExtra("classID");
        type = getIntent().getStringExtra("type");
        topBar.setonTopBarClickListener(this);
        mCoursesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A manual pick replaces whatever setPrompt chose, so the next upload uses this
                // course; the prompt text is month-day, lessons, then the teacher name only when
                // one is present.
                course = coursesAdapter.getItem(position);
                String teacher = course.getTeacher();
                if (TextUtils.isEmpty(teacher)) {
                    tvCurrentteaching.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + "老师正在上" + course.getCourseName() + "课");
                } else {
                    tvCurrentteaching.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
                }
                mCoursesPop.dismiss();
            }
        });
        // The adapter gets a limit of 3; the grid cell after the last photo is handled below as
        // the add cell.
        photoAdapter = new ParadeIndexPhotoAdapter(this, selectedPhotos,3);
        gvParadeIndexPhoto.setAdapter(photoAdapter);
        gvParadeIndexPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position equal to the photo count is the cell past the last photo; with 2
                // photos, tapping position 2 opens the picker allowing 3 - 2 = 1 more, while
                // positions 0 and 1 open a preview at that photo.
                if (i == selectedPhotos.size()) {
                    //打开相册
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(ParadeIndexActivity.this, PhotoPicker.REQUEST_CODE);

                } else {
                    //item的单击事件，查看大图
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(i)
                            .setShowDeleteButton(false)
                            .start(ParadeIndexActivity.this);
                }
            }
        });
        // Called last so the popup list and grid listeners already exist when data arrives.
        getData();
    }

    /**
     * Sends type "1" regardless of the type extra from the Intent; that extra is used only after
     * an upload.
     */
    private void getData() {
        if (classID!=null){
            HashMap<String, String> map = new HashMap<>();
            map.put("userID", SharedPrefrenceUtil.getUserID(this));
            map.put("classID", classID);
            map.put("type", "1");
            PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/TourRegisterNew", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    // On success with non-null data both the check-item list and the course popup
                    // get fresh adapters; on failure, code -1 also resets the stored token aging
                    // to 0 before the message is shown.
                    ResultObjBase<ParadeIndexResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeIndexResult>>() {
                    }.getType());
                    if (result.isSuccess()) {
                        if (result.isNotNull()) {
                            checkItems = result.data.getCheckItems();
                            adapter    = new ParadeIndexAdapter(ParadeIndexActivity.this, checkItems);
                            tvParadeIndexIndex.setAdapter(adapter);
                            List<CoursesResult> courses = result.data.getCourses();
                            coursesAdapter = new NewCoursesListAdapter(ParadeIndexActivity.this, courses);
                            mCoursesList.setAdapter(coursesAdapter);
                            setPrompt(courses);
                        }
                    } else {
                        if (result.code == -1) {
                            SharedPrefrenceUtil.saveTokenAging(ParadeIndexActivity.this, 0);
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

}

    /**
     * Keeps the last course whose isLessons is 1; if the second and third courses are both
     * flagged, the third wins. If none is flagged, course keeps its earlier value, so the
     * no-teacher text appears only while course is still null; a null list leaves the text
     * unchanged.
     */
    private void setPrompt(List<CoursesResult> courses) {
        if (courses != null) {
            for (CoursesResult course1 : courses) {
                if (course1.getIsLessons() == 1) {
                    course = course1;
                }
            }
            if (course!=null){
                String teacher = course.getTeacher();
                if (TextUtils.isEmpty(teacher)) {
                    tvCurrentteaching.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + "老师正在上" + course.getCourseName() + "课");
                } else {
                    tvCurrentteaching.setText(CommonUtil.getMonthAndDay() + " " + course.getLessons() + course.getTeacher() + "老师正在上" + course.getCourseName() + "课");
                }

            } else {
                tvCurrentteaching.setText("暂无老师上课");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; preview results and cancelled picks fall through.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos!=null){
                // New picks are appended to the photos already chosen; the picker count set
                // earlier keeps the total at three in the usual flow.
                selectedPhotos.addAll(photos);
            }
            // The adapter is rebuilt over the same static list so the grid redraws with the added
            // photos.
            photoAdapter = new ParadeIndexPhotoAdapter(this, selectedPhotos,3);
            gvParadeIndexPhoto.setAdapter(photoAdapter);
        }
    }

    /**
     * The left top-bar action closes the activity and hands back no listener.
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

    @OnClick({R.id.rl_parade_index_curriculum, R.id.bt_tour_next, R.id.bt_tour_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_parade_index_curriculum:
                // Shown as a dropdown under the top bar even though it was built with
                // showCenterPop.
                mCoursesPop.showAsDropDown(topBar);
                break;
            case R.id.bt_tour_next:
                // A null checkItems means no data was loaded, so the next button does nothing.
                if (checkItems == null) {
                    break;
                }
                // Flag 0 collects the IDs of every checked child item, which are uploaded with
                // status 0.
                upData(getIndex(checkItems,0) , 0);
                break;
            case R.id.bt_tour_reset:
                if (checkItems != null) {
                    // Flag 1 clears every child's check flag; the returned empty list is ignored
                    // and the adapter is refreshed so the list shows cleared boxes before the
                    // status 1 upload with no items.
                    getIndex(checkItems,1);
                    adapter.notifyDataSetChanged();
                }
                upData(null , 1);
                break;
        }
    }

    /**
     * Builds the upload body with a fixed type of 1, the class, the course fields when a course is
     * set, the items when non-null and the trimmed remark, then sends it with selectedPhotos. On
     * code 1 it opens ParadeSearchActivity when the Intent type was "0" and SpecialClassActivity
     * otherwise; the server message is shown in every success case.
     */
    public void upData(List<String> items,int status) {
        IndexUpBean indexUpBean = new IndexUpBean();
        indexUpBean.setUserID(SharedPrefrenceUtil.getUserID(this));
        indexUpBean.setType(1);
        indexUpBean.setClassID(classID);
        if (course!=null){
            indexUpBean.setTeacherID(course.getTeacherID());
            indexUpBean.setCourseID(course.getCourseID());
        }
        if (items!=null){
            indexUpBean.setItems(items);
        }
        indexUpBean.setStatus(status);
        if (course !=null) {
            indexUpBean.setLessons(course.getLessons());
        }
        indexUpBean.setRemark(etParadeIndexAdd.getText().toString().trim());
        PantoInternetUtils.Upload(this, "http://203.0.113.10:8201/api/v1/tour/TourRegisterAdd", indexUpBean, selectedPhotos, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                if (1 == result.code) {
                    if ("0".equals(type)) {
                        startActivity(new Intent(ParadeIndexActivity.this, ParadeSearchActivity.class));
                    } else {
                        startActivity(new Intent(ParadeIndexActivity.this, SpecialClassActivity.class));
                    }
                }
                showShortSnack(result.msg);
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接错误");
            }
        });
    }

    /**
     * Walks both levels of the check-item tree: flag 1 clears every child's flag and returns an
     * empty list, flag 0 returns the IDs of checked children, and any other flag changes nothing
     * and returns an empty list.
     */
    public List<String> getIndex(List<CoursesIndexResult> coursesIndex,int flag) {
        ArrayList<String> coursIndex = new ArrayList<>();
        for (CoursesIndexResult coursesIndexResult : coursesIndex) {
            List<ChildrenBean> items = coursesIndexResult.getChildren();
            for (ChildrenBean item : items) {
                if (flag==1){
                    item.setFlag(false);
                } else if (flag==0){
                    if (item.isFlag()) {
                        coursIndex.add(item.getID());
                    }
                }

            }
        }
        return coursIndex;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list means the next opening of this screen starts with no photos.
        if (selectedPhotos!=null) {
            selectedPhotos.clear();
        }
    }
}
