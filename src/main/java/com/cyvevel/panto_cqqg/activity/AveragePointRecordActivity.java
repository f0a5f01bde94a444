/*
 * Records a grade-point entry for one student, with a remark of at most 100 characters and up to
 * four photos, and posts it to the server as JSON. The student and the index are picked in two
 * child screens started for result, and onActivityResult stores their ids in XH and gradePointID.
 * Submitting only goes ahead once both ids are set. The picker callback replaces selectMedia and
 * rebuilds photoPathList, and submitData reads that list to Base64-encode each photo. The submit
 * button stays unclickable while a request is in flight, and requests are tagged with this
 * activity so they can be cancelled on dialog cancel or destroy.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.FullyGridLayoutManager;
import com.cyvevel.panto_cqqg.adapter.GridImageAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.FileUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.TextUtils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AveragePointRecordActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AveragePointRecordActivity";
    private ImageView ivLeft;
    private TextView titleCommit;
    private LinearLayout llChoseIndex;
    private LinearLayout llChoseStudent;
    private TextView tvStudentName;
    private TextView tvPointName;
    private ImageView ivStudentChose;
    private ImageView ivPointChose;
    private EditText contentInput;
    /**
     * Request codes that tell the two child screens apart in onActivityResult; they only need to
     * differ from each other.
     */
    private static final int CHOSE_STUDENT = 10086;
    private static final int CHOSE_INDEX = 10010;
    /**
     * Student number returned by the student picker as extra "xh"; while it is null, the submit
     * button shows a prompt instead of sending.
     */
    private String XH;
    /**
     * Index id returned by the index picker as extra "id"; it is null until an index is chosen and
     * is sent as "gradepointid".
     */
    private String gradePointID;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the launching intent and passed on to GradePointAverageActivity after a successful
     * submit.
     */
    private String UserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_average_point_record_layout);
        UserType = getIntent().getStringExtra("UserType");
        // initView must run first, because initData attaches listeners to the views it looks up.
        initView();
        initData();
        initRecyclerView();
    }

    /**
     * Media currently picked. It is handed to the picker so earlier picks show as selected,
     * replaced by each pick result, and shortened by the delete callback; it is kept index-aligned
     * with photoPathList.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Picker styling flags that are only read here; while they are false, the theme colours and
     * the custom checkbox drawable are not applied.
     */
    private boolean theme = false;
    private RecyclerView recyclerView;
    private Context mContext;
    private boolean isCheckNumMode = false;
    private boolean selectImageType = false;
    private GridImageAdapter adapter;

    private void initRecyclerView() {
        mContext = this;
        recyclerView = findViewById(R.id.recycler);
        // Four columns, the same as the four-image limit used by both the adapter and the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter =
                new GridImageAdapter(
                        this,
                        onAddPicClickListener);
        adapter.setSelectMax(4);
        recyclerView.setAdapter(adapter);
        // Previews from selectMedia, so the tapped position must index into that list.
        adapter.setOnItemClickListener((position, v) -> {
            // 预览图片
            PictureConfig.getPictureConfig().externalPicturePreview(AveragePointRecordActivity.this, position, selectMedia);
        });
    }

    private void initData() {
        ivLeft.setOnClickListener(this);
        // Caps the remark at 100 characters through the project's text helper.
        TextUtils.setInputLengthForEditText(contentInput, 100);
        ivStudentChose.setOnClickListener(this);
        ivPointChose.setOnClickListener(this);
        titleCommit.setOnClickListener(this);
        // The whole row and its arrow icon open the same picker; the index row works the same way.
        llChoseStudent.setOnClickListener(this);
        llChoseIndex.setOnClickListener(this);
    }

    private void initView() {
        llChoseIndex = findViewById(R.id.ll_average_point_chose_index);
        llChoseStudent = findViewById(R.id.ll_average_point_chose_student);
        ivLeft = findViewById(R.id.iv_grade_record_left);
        contentInput = findViewById(R.id.et_average_record);
        titleCommit = findViewById(R.id.iv_grade_record_right);
        tvStudentName = findViewById(R.id.tv_average_student_name);
        tvPointName = findViewById(R.id.tv_average_point_name);
        ivStudentChose = findViewById(R.id.iv_average_student_chose);
        ivPointChose = findViewById(R.id.iv_average_point_chose);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_grade_record_left:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.iv_grade_record_right:
                // Student and index are required, while the remark and photos may be empty. The
                // button is made unclickable before sending so a second tap cannot post a
                // duplicate, and each callback turns it back on.
                if (XH != null && gradePointID != null) {
                    titleCommit.setClickable(false);
                    // photoPathList is the field kept current by the picker callback, so it holds
                    // the photos shown at tap time.
                    submitData(gradePointID, XH, contentInput.getText().toString(), SharedPrefrenceUtil.getUserID(AveragePointRecordActivity.this), photoPathList);
                } else {
                    showShortSnack("请选择学生或指标");
                }
                break;
            case R.id.ll_average_point_chose_student:
            case R.id.iv_average_student_chose:
                Intent intent = new Intent(this, AveragePointChoseStudentActivity.class);
                startActivityForResult(intent, CHOSE_STUDENT);
                break;
            case R.id.ll_average_point_chose_index:
            case R.id.iv_average_point_chose:
                Intent intent1 = new Intent(AveragePointRecordActivity.this, AveragePointChoseIndexActivity.class);
                startActivityForResult(intent1, CHOSE_INDEX);
                break;
        }
    }

    private void submitData(String gradePointID, String stuno, String remark, String createuser, List<String> photopathList) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Back and outside taps cannot dismiss the dialog, so it stays up until the success or
        // error callback dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("提交中。。。");
        mProgressDialog.show();
        // Builds the endpoint from a service name and a method name.
        String testUrl = PantoHttpRequestUtils.getTestUrl("GradePointService", "StudentGradePointSubmit");
        HashMap<String, Object> map = new HashMap<>();
        map.put("gradepointid", gradePointID);
        map.put("stuno", stuno);
        map.put("remark", remark);
        map.put("createuser", createuser);
        // Each path becomes an object with ID, FileName and Base64 content, so two photos give an
        // array of two objects. With no photos, "fujianlist" is sent as an empty string rather
        // than an empty array.
        if (photopathList.size() != 0) {
            JSONArray jsonArray = new JSONArray();
            for (String path : photopathList) {
                File file = new File(path);
                JSONObject bean = new JSONObject();
                try {
                    // ID is the current time in milliseconds as text.
                    bean.put("ID", System.currentTimeMillis() + "");
                    bean.put("FileName", file.getName());
                    bean.put("Baser64Code", FileUtil.Image2Base64Code(path));
                } catch (JSONException e) {
                    // If a put throws, the partly filled object is still added to the array below.
                    e.printStackTrace();
                }
                jsonArray.put(bean);
            }
            map.put("fujianlist", jsonArray);
        } else {
            map.put("fujianlist", "");
        }
        // The map becomes the request body, with the photo array nested under "fujianlist".
        JSONObject obj = new JSONObject(map);
        OkGo.<String>post(testUrl)
                .tag(this)
                .isMultipart(true)
                .upJson(obj)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // RecordStatus 1 means the record was inserted. Any other value shows
                            // the retry message. A missing key or non-JSON body throws
                            // JSONException, which is logged and also shows the retry message.
                            int recordStatus = jsonObject.getInt("RecordStatus");
                            if (recordStatus == 1) {//数据插入成功
                                showShortSnack("上传成功");
                                Intent intent = new Intent(AveragePointRecordActivity.this, GradePointAverageActivity.class);
                                intent.putExtra("UserType", UserType);
                                startActivity(intent);
                            } else {
                                showShortSnack("服务器异常，请重新提交");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showShortSnack("服务器异常，请重新提交");
                        }
                        // Runs after both the success and the failure branch, so the dialog always
                        // closes and the button is re-enabled.
                        mProgressDialog.dismiss();
                        titleCommit.setClickable(true);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showShortSnack("上传失败");
                        mProgressDialog.dismiss();
                        titleCommit.setClickable(true);

                    }
                });
        // Attached after the request starts; if the dialog is cancelled, it cancels the tagged
        // request and turns the button back on.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(AveragePointRecordActivity.this);
                dialog.dismiss();
                titleCommit.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as backing out of the picker, keeps the previous choice and its
        // label.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOSE_STUDENT:
                    String name = data.getStringExtra("name");
                    // XH is stored here; submitting checks it together with gradePointID.
                    XH = data.getStringExtra("xh");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvStudentName.setText(name);
                        }
                    });
                    break;
                case CHOSE_INDEX:
                    String first = data.getStringExtra("first");
                    String second = data.getStringExtra("second");
                    gradePointID = data.getStringExtra("id");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Shows both index levels joined by a dash, for example "A" and "B"
                            // become "A-B".
                            tvPointName.setText(first + "-" + second);
                        }
                    });
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    //上传图片部分
    private List<String> photoPathList = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 opens the picker; type 1 deletes the thumbnail at position.
            switch (type) {
                case 0:
                    // 进入相册
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);
                    config.setCopyMode(1);
                    config.setCompress(false);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    config.setMaxSelectNum(4);
                    config.setSelectMode(1);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setCheckNumMode(true);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    // Passing the current selection makes the picker return the full set, old
                    // picks included.
                    config.setSelectMedia(selectMedia);
                    if (theme) {
                        config.setThemeStyle(ContextCompat.getColor(AveragePointRecordActivity.this, R.color.blue));
                        if (!isCheckNumMode) {
                            config.setPreviewColor(Color.parseColor("#ffffff"));
                            config.setCompleteColor(Color.parseColor("#ffffff"));
                            config.setPreviewBottomBgColor(ContextCompat.getColor(AveragePointRecordActivity.this, R.color.blue));
                            config.setBottomBgColor(ContextCompat.getColor(AveragePointRecordActivity.this, R.color.blue));
                        }
                    }
                    int selector = R.drawable.select_cb;
                    if (selectImageType) {
                        config.setCheckedBoxDrawable(selector);
                    }
                    // The config must be installed with init before getPictureConfig opens the
                    // picker that uses it.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(AveragePointRecordActivity.this, resultCallback);
                    break;
                case 1:
                    // Removes the same index from both lists; the bounds check keeps photoPathList
                    // from throwing when it is shorter.
                    selectMedia.remove(position);
                    if (position < photoPathList.size()) {
                        photoPathList.remove(position);
                    }
                    // Only the removed cell is animated out, rather than the whole grid being
                    // refreshed.
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");

            // 结果列表已包含之前选中的图片，先清空避免重复上传
            photoPathList.clear();
            for (LocalMedia media : resultList) {
                Log.d("callBack_result", "path =" + media.getPath());
                // For example, three returned items give three paths in the same order as
                // selectMedia.
                photoPathList.add(media.getPath());
            }
            if (selectMedia != null) {
                // The adapter gets the new list and is fully refreshed, since the result can add
                // and remove items at once.
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any submit still in flight for this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
