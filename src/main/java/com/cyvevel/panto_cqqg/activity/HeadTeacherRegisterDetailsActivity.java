/*
 * Shows one check registration loaded by the id extra, with the type extra choosing the title, the
 * endpoint and which fields are shown. init reads both extras, sets the title and the photo click
 * handler, then calls getData. getData parses the reply and passes the data to setData, which
 * fills the text views, the student list or class name, and the photo grid. imgs is shared between
 * the grid adapter and the photo preview, so the preview opens on the tapped photo.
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
import com.cyvevel.panto_cqqg.adapter.StudentNameAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassListResult;
import com.cyvevel.panto_cqqg.bean.HeadTeacherRegisterDetailsBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class HeadTeacherRegisterDetailsActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.tp_bar)
    TopBarView tpBar;
    @BindView(R.id.nlv_head_teacher_student)
    NoScrollListview nlvHeadTeacherStudent;
    @BindView(R.id.tv_head_teacher_student_type)
    TextView tvHeadTeacherStudentType;
    @BindView(R.id.tv_head_teacher_student_examination)
    TextView tvHeadTeacherStudentExamination;
    @BindView(R.id.tv_head_teacher_time)
    TextView tvHeadTeacherTime;
    @BindView(R.id.tv_head_teacher_register)
    TextView tvHeadTeacherRegister;
    @BindView(R.id.tv_head_teacher_remark)
    TextView tvHeadTeacherRemark;
    @BindView(R.id.ngv_head_teacher_photo)
    NoScrollGridView ngvHeadTeacherPhoto;
    StudentNameAdapter studentAdapter;

    PhotoAdapter photoAdapter;
    @BindView(R.id.ll_head_teacher_remark)
    LinearLayout llHeadTeacherRemark;
    @BindView(R.id.tv_head_teacher_class_name)
    TextView tvHeadTeacherClassName;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Chosen from type on each getData call.
     */
    String url;
    String type;
    /**
     * Its contents are replaced in place by setData, so the same object stays shared by
     * PhotoAdapter and the preview click handler.
     */
    ArrayList<String> imgs=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_head_teacher_register_details);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        String id=getIntent().getStringExtra("id");
        type=getIntent().getStringExtra("type");
        // "ClassCheck" sets the class title and label. "headTeacher" and "student" pick the title
        // by the stored role. Any other type, or an unmatched role, leaves the layout's title in
        // place.
        if("ClassCheck".equals(type)){
            tpBar.setTitleText("班级检查登记");
            tvType.setText("班级:");
        }else if("headTeacher".equals(type)||"student".equals(type)){
            if(SharedPrefrenceUtil.getRole(this)==Constant.HEADTEACHER) {
                tpBar.setTitleText("班主任登记详情");
            }else if(SharedPrefrenceUtil.getRole(this)==Constant.MORAL){
                tpBar.setTitleText("学生检查登记");
            }else if(SharedPrefrenceUtil.getRole(this)==Constant.STUDENT){
                tpBar.setTitleText("德育检查详情");
            }
        }
        tpBar.setonTopBarClickListener(this);
        ngvHeadTeacherPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview opens at the tapped index with deletion turned off, since this
                // screen is read-only.
                PhotoPreview.builder()
                        .setPhotos(imgs)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(HeadTeacherRegisterDetailsActivity.this);
            }
        });
        getData(id);
    }

    public void getData(String id){

        HashMap<String,String>map=new HashMap<>();
        map.put("id",id);
        // Only "ClassCheck" uses the class detail endpoint; "headTeacher" and any other type load
        // from StudentCheckItemDetail.
        if("ClassCheck".equals(type)){
            url="http://203.0.113.10:8201/api/v1/Moral/ClassCheckItemDetail";
        }else if("headTeacher".equals(type)){
            url="http://203.0.113.10:8201/api/v1/Moral/StudentCheckItemDetail";
        }else {
            url="http://203.0.113.10:8201/api/v1/Moral/StudentCheckItemDetail";
        }
        PantoInternetUtils.getRequest(HeadTeacherRegisterDetailsActivity.this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<HeadTeacherRegisterDetailsBean> result = new Gson().fromJson(response,
                        new TypeToken<ResultObjBase<HeadTeacherRegisterDetailsBean>>() {
                        }.getType());

                // When isNotNull reports false, setData is skipped and the views keep their layout
                // defaults.
                if(result.isSuccess()){
                    if(result.isNotNull()){
                        setData(result);

                    }
                }else {
                    //所有的请求在返回时都要判错
                    if(-1==result.code){
                        // For code -1, the token aging is also saved as 0; other codes only show
                        // the message.
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(HeadTeacherRegisterDetailsActivity.this, 0);
                    }else{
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
    private void setData(ResultObjBase<HeadTeacherRegisterDetailsBean> result){
        // ClassCheck shows the class name and hides the student list. Both student types fill the
        // list from getStudents. Any other type leaves both views as laid out.
        if("ClassCheck".equals(type)){
            tvHeadTeacherClassName.setVisibility(View.VISIBLE);
            nlvHeadTeacherStudent.setVisibility(View.GONE);
            tvHeadTeacherClassName.setText(result.data.getClassName());
        }else if("headTeacher".equals(type)){
            List<ClassListResult> students = result.data.getStudents();
            studentAdapter=new StudentNameAdapter(HeadTeacherRegisterDetailsActivity.this,students);
            nlvHeadTeacherStudent.setAdapter(studentAdapter);
        }else if("student".equals(type)){
            List<ClassListResult> students = result.data.getStudents();
            studentAdapter=new StudentNameAdapter(HeadTeacherRegisterDetailsActivity.this,students);
            nlvHeadTeacherStudent.setAdapter(studentAdapter);
        }
        // TextUtils.isEmpty treats null and "" alike, so the remark row is hidden in both cases.
        if(TextUtils.isEmpty(result.data.getRemark())){
            llHeadTeacherRemark.setVisibility(View.GONE);
        }else {
            llHeadTeacherRemark.setVisibility(View.VISIBLE);
        }
        tvHeadTeacherStudentType.setText(result.data.getParentCheckItemsName());
        tvHeadTeacherStudentExamination.setText(result.data.getCheckItemsName());
        tvHeadTeacherTime.setText(result.data.getSignDate());
        tvHeadTeacherRegister.setText(result.data.getSignName());
        tvHeadTeacherRemark.setText(result.data.getRemark());
        // Clearing and refilling, rather than assigning a new list, keeps the preview handler
        // pointing at current photos.
        imgs.clear();
        imgs.addAll(result.data.getImgs());

        photoAdapter=new PhotoAdapter(HeadTeacherRegisterDetailsActivity.this,imgs);
        ngvHeadTeacherPhoto.setAdapter(photoAdapter);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen closes inside this method, and null is returned as the listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action on this screen.
        return null;
    }
}
