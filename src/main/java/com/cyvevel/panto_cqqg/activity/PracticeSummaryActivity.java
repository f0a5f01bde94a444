/*
 * Lets a student view and submit an internship summary made of text and up to three photos.
 * onCreate binds the views, wires both photo grids to the shared static selectedPhotos list and
 * then requests the saved summary. The returned status picks either the editable layout (setData)
 * or the read-only layout (setData2). Photos chosen in the external picker come back through
 * onActivityResult and are appended to selectedPhotos, while save uploads the trimmed text
 * together with the values of the static photoMap. Both static collections outlive any one
 * activity instance, so onDestroy empties them.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.adapter.PracticeSummaryPhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SummaryDetailBean;
import com.cyvevel.panto_cqqg.bean.SummaryUpBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class PracticeSummaryActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.ngv_photo)
    NoScrollGridView ngvPhoto;
    @BindView(R.id.et_weekly)
    EditText etWeekly;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ngv_photo2)
    NoScrollGridView ngvPhoto2;
    /**
     * Static, so it is shared by every instance and outlives this one. The grids' adapters are
     * built over this list, and the click handlers use its size to find the add tile.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Its values are the file paths that save uploads. This class only reads and clears the map,
     * so when it is empty save sends no photos.
     */
    public static HashMap<String, String> photoMap = new HashMap<>();
    private PracticeSummaryPhotoAdapter adapter;
    private PhotoAdapter photoAdapter;
    /**
     * Holds the last summary returned by the server; it is set only when the response carries
     * data.
     */
    private SummaryDetailBean summaryDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_summary);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        getData();
    }


    /**
     * 实习总结页面
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        // The 3 is the photo limit; the picker count below is derived from the same number.
        adapter = new PracticeSummaryPhotoAdapter(PracticeSummaryActivity.this, selectedPhotos, 3);
        ngvPhoto.setAdapter(adapter);
        photoAdapter = new PhotoAdapter(PracticeSummaryActivity.this, selectedPhotos);
        ngvPhoto2.setAdapter(photoAdapter);
        ngvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后一张图片是添加图片的按钮,判断用户是否点击了添加按钮
                if (position == selectedPhotos.size()) {//选择图片
                    // A position equal to the list size is the trailing add tile. For example,
                    // with 2 photos positions 0 and 1 open the preview, and position 2 opens the
                    // picker allowing 3 - 2 = 1 more photo; the choice returns in onActivityResult
                    // under PhotoPicker.REQUEST_CODE.
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(PracticeSummaryActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    //预览图片
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(PracticeSummaryActivity.this);
                }
            }
        });
        // Same add-or-preview rule as the first grid, applied to the grid that setData2 shows.
        ngvPhoto2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 最后一张图片是添加图片的按钮,判断用户是否点击了添加按钮
                if (position == selectedPhotos.size()) {//选择图片
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(PracticeSummaryActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    //预览图片
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(PracticeSummaryActivity.this);
                }
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The student is identified only by the stored user ID.
        final HashMap<String, String> map = new HashMap<>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(PracticeSummaryActivity.this, "http://203.0.113.10:8201/api/v1/Internship/GetSummaryDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // The anonymous TypeToken keeps the generic SummaryDetailBean parameter, so Gson
                // fills result.data with that type rather than a generic map.
                ResultObjBase<SummaryDetailBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<SummaryDetailBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (CommonUtil.isNotEmpty(result.data)) {
                        summaryDetail = result.data;
                        // Only the unreviewed status keeps the summary editable; any other status,
                        // null included, goes to the read-only layout.
                        if ("未审核".equals(summaryDetail.getStatus())) {
                            setData(summaryDetail);
                        } else {
                            setData2(summaryDetail);
                        }
                    }
                } else {
                    // Code -1 stores a token aging value of 0 and shows no message; other failures
                    // show the server message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(PracticeSummaryActivity.this, 0);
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

    private void setData2(SummaryDetailBean summaryDetail) {
        // Read-only mode disables the text box and hides the submit button, the editable grid and
        // the info block.
        etWeekly.setEnabled(false);
        etWeekly.setText(summaryDetail.getSummary());
        btSubmit.setVisibility(View.GONE);
        ngvPhoto.setVisibility(View.GONE);
        ngvPhoto2.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.GONE);
        if (CommonUtil.isNotEmpty(summaryDetail.getImgs())) {
            // The cast requires the bean to hold an ArrayList. Because the field is repointed at
            // the server's list, a new adapter is built over it.
            selectedPhotos = (ArrayList<String>) summaryDetail.getImgs();
            photoAdapter = new PhotoAdapter(PracticeSummaryActivity.this, selectedPhotos);
            ngvPhoto2.setAdapter(photoAdapter);
        }
    }

    private void setData(SummaryDetailBean summaryDetail) {
        // Editable mode mirrors setData2: it shows the editable grid, the submit button and the
        // info block and hides the read-only grid; the text box's enabled state is not touched
        // here.
        ngvPhoto.setVisibility(View.VISIBLE);
        ngvPhoto2.setVisibility(View.GONE);
        btSubmit.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
        etWeekly.setText(summaryDetail.getSummary());
        if (CommonUtil.isNotEmpty(summaryDetail.getImgs())) {
            // Same repointing as in setData2, but the add-capable adapter with its limit of 3 is
            // rebuilt for the editable grid.
            selectedPhotos = (ArrayList<String>) summaryDetail.getImgs();
            adapter = new PracticeSummaryPhotoAdapter(PracticeSummaryActivity.this, selectedPhotos, 3);
            ngvPhoto.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the photo list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                List<String> photos = null;
                if (data != null) {
                    // The picker returns its choices as a string list under this extra key; a null
                    // intent or a missing extra adds nothing.
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // 更新ArrayList
                if (photos != null)
                    selectedPhotos.addAll(photos);
                // Only the editable grid gets a fresh adapter over the grown list; the read-only
                // grid keeps its existing adapter.
                adapter = new PracticeSummaryPhotoAdapter(PracticeSummaryActivity.this, selectedPhotos, 3);
                ngvPhoto.setAdapter(adapter);
            }
        }
    }


    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        save();
    }

    private void save() {
        // Upload paths come from the photoMap values, not from selectedPhotos, and HashMap
        // iteration gives them in no fixed order.
        HashMap<String, String> photoMap = PracticeSummaryActivity.photoMap;
        ArrayList<String> photoPath = new ArrayList<>();
        for (String value : photoMap.values()) {
            photoPath.add(value);
        }
        //1.获取总结信息
        String summary = etWeekly.getText().toString().trim();
        // A summary that is empty or only whitespace blocks the request and shows a prompt
        // instead.
        if (CommonUtil.isNullOrEmpty(summary)) {
            showShortSnack("请填写实习总结");
        } else {
            SummaryUpBean upBean = new SummaryUpBean();
            upBean.setStudentID(SharedPrefrenceUtil.getUserID(this));
            upBean.setSummary(summary);
            // Sends the bean fields together with the files in photoPath. On success the activity
            // closes; on a failure reply it stays open.
            PantoInternetUtils.Upload(PracticeSummaryActivity.this, "http://203.0.113.10:8201/api/v1/Internship/SaveSummary", upBean, photoPath, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                    }.getType());
                    if (result.isSuccess()) {
                        finish();
                    } else {
                        if (-1 == result.code) {
                            SharedPrefrenceUtil.saveTokenAging(PracticeSummaryActivity.this, 0);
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
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Called for the top bar's left action: it closes the activity at once and hands back no
        // listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing empties whichever list the field now points at, including one taken from the
        // server bean, so the next launch starts with no photos.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
        if (photoMap != null) {
            photoMap.clear();
        }
    }
}
