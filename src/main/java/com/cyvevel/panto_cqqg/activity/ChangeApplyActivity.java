/*
 * Collects a change application made up of a title, a reason and up to three photos, then uploads
 * it. Chosen photo paths are held in the static selectedPhotos list, which the photo grid's
 * adapter displays. onDestroy clears that list. In the grid, the cell after the last photo opens
 * the picker, and any other cell opens a preview. Submit checks that both text fields are
 * non-empty, then uploads the form with the photo paths and closes the screen on success.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ChangeApplyPhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ChangeApplyUpBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

public class ChangeApplyActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_weekly_title)
    EditText tvWeeklyTitle;
    @BindView(R.id.et_weekly)
    EditText etWeekly;
    @BindView(R.id.ngv_photo)
    NoScrollGridView ngvPhoto;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private ChangeApplyPhotoAdapter adapter;
    /**
     * Static, so the paths outlive a single instance until onDestroy clears them. The grid adapter
     * is always given this same list.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_apply);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        topBar.setonTopBarClickListener(this);
        // 3 is the photo limit, matching the picker's count of 3 minus the photos already chosen.
        adapter = new ChangeApplyPhotoAdapter(this, selectedPhotos, 3);
        ngvPhoto.setAdapter(adapter);
        ngvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell after the last photo. For example,
                // with 2 photos, tapping position 2 opens the picker with room for 3 - 2 = 1 more.
                if (position == selectedPhotos.size()) {
                    PhotoPicker.builder()
                            .setPhotoCount(3 - selectedPhotos.size())
                            .setShowCamera(true)
                            .setShowGif(true)
                            .setPreviewEnabled(false)
                            .start(ChangeApplyActivity.this, PhotoPicker.REQUEST_CODE);
                } else {
                    // Previews the chosen photos from the tapped one, with deletion turned off.
                    PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(ChangeApplyActivity.this);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE) {
                // photos stays null if the result has no intent or no selection extra, and the
                // list is then left as it was.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    selectedPhotos.addAll(photos);
                }

                // A new adapter is set so the grid shows the added paths and moves the add cell.
                adapter = new ChangeApplyPhotoAdapter(this, selectedPhotos, 3);
                ngvPhoto.setAdapter(adapter);
            }
        }

    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        save();
    }

    private void save() {
        // Text is trimmed, so whitespace alone counts as empty. The title is checked first, so
        // only one prompt shows at a time.
        if (CommonUtil.isNullOrEmpty(tvWeeklyTitle.getText().toString().trim())) {
            showShortSnack("请填写标题");
        } else if (CommonUtil.isNullOrEmpty(etWeekly.getText().toString().trim())) {
            showShortSnack("请填写变更申请");
        } else {
            ChangeApplyUpBean bean = new ChangeApplyUpBean();
            bean.setStudentID(SharedPrefrenceUtil.getUserID(this));
            // The title field is sent as RequestNo, and the body field as RequestReason.
            bean.setRequestNo(tvWeeklyTitle.getText().toString().trim());
            bean.setRequestReason(etWeekly.getText().toString().trim());
            // Sends the bean together with the local paths of the chosen photos.
            PantoInternetUtils.Upload(this, "http://203.0.113.68:8201/api/v1/Internship/SaveChangeApply", bean, selectedPhotos, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    ResultObjBase resultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                    }.getType());
                    if (resultObjBase.isSuccess()) {
                        finish();
                    } else if (-1 == resultObjBase.code) {
                        // Code -1 resets the stored token age to 0, and the screen stays open.
                        SharedPrefrenceUtil.saveTokenAging(ChangeApplyActivity.this, 0L);
                    } else {
                        showShortSnack(resultObjBase.msg);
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
        // Emptying the shared static list means the next instance starts with no photos.
        if (CommonUtil.isNotEmpty(selectedPhotos)) {
            selectedPhotos.clear();
        }
    }
}
