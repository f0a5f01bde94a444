/*
 * Screen for recording a dormitory discipline check. On creation it fetches the check-item
 * categories and a three-level room tree from the server. The user picks a room, which opens a
 * student picker whose result comes back under request code 1000. The user then ticks check items
 * under category tabs, attaches up to five photos and types a remark, and commit uploads
 * everything. The two fetches are asynchronous and independent, and each action that needs their
 * data first checks that it has arrived. selectedPhotos is static, is shared with the photo
 * adapter, and is cleared when the activity is destroyed.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.InspectionCheckItemAdapter;
import com.cyvevel.panto_cqqg.adapter.InspectionSelectPhotodapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.DormRoomBean;
import com.cyvevel.panto_cqqg.bean.InspectionBean;
import com.cyvevel.panto_cqqg.bean.InspectionStudentBean;
import com.cyvevel.panto_cqqg.bean.InspectionUpBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * The top-bar listener only uses the left button, which closes the screen.
 */
public class InspectionRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.gv_up_photo)
    NoScrollGridView gvUpPhoto;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.ngv_select_check)
    NoScrollGridView ngvSelectCheck;
    @BindView(R.id.et_up_text)
    EditText etUpText;
    @BindView(R.id.tv_names)
    TextView tvNames;
    private InspectionSelectPhotodapter photoAdapter;
    /**
     * Static, so it outlives a single instance. The same list object is handed to the photo
     * adapter, pickers append to it, and onDestroy empties it.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * The top-level categories. commit walks their children and reads each child's selected flag.
     */
    private List<InspectionBean> mDatas;
    private InspectionCheckItemAdapter adapter;
    /**
     * The children of the currently highlighted category tab. These are what the check-item grid
     * shows.
     */
    private List<InspectionBean> checkItems;
    /**
     * Set only from the student picker's result. commit refuses to submit while it is null or
     * empty.
     */
    private ArrayList<InspectionStudentBean> selectList;
    private OptionsPickerView pvOptions;
    /**
     * These three lists run in parallel for the three-level picker. Index i here matches
     * options2Items.get(i) and options3Items.get(i), and options3Items.get(i).get(c) holds the
     * grandchildren under child c.
     */
    private ArrayList<DormRoomBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<DormRoomBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DormRoomBean>>> options3Items = new ArrayList<>();
    private List<DormRoomBean> dormBean;
    /**
     * Set when a room is chosen in the picker, and sent as the record's ID on commit.
     */
    private String dormRoomID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_register);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        // Both requests are started without waiting for either one, so their callbacks may arrive
        // in any order.
        getData();
        getClassData();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        adapter = new InspectionCheckItemAdapter(this);
        ngvSelectCheck.setAdapter(adapter);
        // Five is the photo limit. The cell just past the last photo works as the add button, as
        // the click handler below shows.
        photoAdapter = new InspectionSelectPhotodapter(this, selectedPhotos, 5);
        gvUpPhoto.setAdapter(photoAdapter);
        gvUpPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Photo cells do nothing until the check-item data has loaded.
                if (CommonUtil.isNotEmpty(mDatas)) {
                    if (position == selectedPhotos.size()) {
                        // The picker allows only the remaining slots. For example, with 2 photos
                        // chosen it lets the user pick 3 more.
                        PhotoPicker.builder()
                                .setPhotoCount(5 - selectedPhotos.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(InspectionRegisterActivity.this, PhotoPicker.REQUEST_CODE);
                    } else {
                        // A tap on an existing photo opens a preview at that photo, with deleting
                        // turned off.
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotos)
                                .setCurrentItem(position)
                                .setShowDeleteButton(false)
                                .start(InspectionRegisterActivity.this);
                    }
                }
            }
        });

        ngvSelectCheck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The flag is stored on the item bean itself. commit later gathers selected items
                // by walking mDatas' children, not the adapter.
                InspectionBean bean = adapter.getItem(i);
                if (bean.isSelected()) {
                    bean.setSelected(false);
                } else {
                    bean.setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended to the photos already chosen. The adapter is then rebuilt over
        // the same shared list so the grid shows them.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter = new InspectionSelectPhotodapter(this, selectedPhotos, 5);
            gvUpPhoto.setAdapter(photoAdapter);

        }
        // The result from the student picker, which was started from the room picker with code
        // 1000.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            selectList = (ArrayList<InspectionStudentBean>) data.getExtras().get("bundle");
            StringBuffer sb = new StringBuffer();
            // Joins the names with commas and no trailing comma. For example, names A, B and C
            // give "A,B,C".
            for (int i = 0; i < selectList.size(); i++) {
                if (i == selectList.size() - 1) {
                    sb.append(selectList.get(i).getName());
                } else {
                    sb.append(selectList.get(i).getName() + ",");
                }
            }
            tvNames.setText(sb.toString());
        }
    }

    /**
     * Fetches the room tree and flattens it into the three parallel lists the options picker
     * needs.
     */
    private void getClassData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/DormCheck/SelectDrom", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<DormRoomBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<DormRoomBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        dormBean = result.data;
                        // For each top-level entry, this builds its list of children and, for each
                        // child, a list of that child's children. An entry with two children
                        // holding 3 and 4 items adds one entry to the first level, a 2-element
                        // list to the second level, and a list of lists sized 3 and 4 to the third
                        // level.
                        for (int i = 0; i < dormBean.size(); i++) {
                            ArrayList<DormRoomBean> floor = new ArrayList<>();
                            ArrayList<ArrayList<DormRoomBean>> dormRoomList = new ArrayList<>();
                            for (int c = 0; c < dormBean.get(i).getChildren().size(); c++) {
                                DormRoomBean dorm = dormBean.get(i).getChildren().get(c);
                                floor.add(dorm);
                                ArrayList<DormRoomBean> dormRoom = new ArrayList<>();
                                dormRoom.addAll(dormBean.get(i).getChildren().get(c).getChildren());
                                dormRoomList.add(dormRoom);
                            }
                            // Entries are appended to lists that start empty, in the same order at
                            // all three levels, so their indexes stay aligned.
                            options1Items.add(dormBean.get(i));
                            options2Items.add(floor);
                            options3Items.add(dormRoomList);
                        }
                    }
                } else {
                    // Code -1 resets the stored token aging to 0 before the server message is
                    // shown. Every other failure code only shows the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(InspectionRegisterActivity.this, 0L);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {
                // Any transport failure shows the same fixed network-failure message.
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * Fetches the check-item categories, keeps them in mDatas and builds the category tabs from
     * them.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/DormCheck/DisciplineCheckItems", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<InspectionBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<InspectionBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mDatas = result.data;
                        initUi(mDatas);
                    }
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(InspectionRegisterActivity.this, 0L);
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

    /**
     * Adds one tab for each category. Tapping a tab highlights it, greys out the others and loads
     * that category's children into the check grid. The first tab starts out selected.
     */
    private void initUi(List<InspectionBean> list) {
        if (CommonUtil.isNotEmpty(list)) {
            for (InspectionBean bean : list) {
                View view = View.inflate(this, R.layout.item_layout_table, null);
                final TextView tv_mf = view.findViewById(R.id.tv_mf);
                tv_mf.setText(bean.getName());
                tv_mf.setTag(bean);
                tv_mf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Scans every tab and finds the tapped one by comparing it with the
                        // captured TextView. Any other tab gets the grey style.
                        for (int i = 0; i < llTable.getChildCount(); i++) {
                            TextView tv = llTable.getChildAt(i).findViewById(R.id.tv_mf);
                            if (tv_mf.equals(tv)) {
                                tv.setTextColor(getResources().getColor(R.color.white));
                                tv.setBackgroundResource(R.drawable.bt_yellow_selector);
                                InspectionBean bean = (InspectionBean) tv.getTag();
                                checkItems = bean.getChildren();
                            } else {
                                tv.setTextColor(getResources().getColor(R.color.grey));
                                tv.setBackgroundResource(R.drawable.bg_new_text_gray_shap);
                            }
                        }
                        adapter.upDatas(checkItems);
                    }
                });
                llTable.addView(view);
            }
            // The list was checked as non-empty above, so at least one tab exists at index 0.
            TextView tv = llTable.getChildAt(0).findViewById(R.id.tv_mf);
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.bt_yellow_selector);
            InspectionBean bean = (InspectionBean) tv.getTag();
            checkItems = bean.getChildren();
            adapter.upDatas(checkItems);
        }
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen closes inside this call itself, and the returned listener is null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    @OnClick({R.id.bt_commit, R.id.ll_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit:
                commit();
                break;
            case R.id.ll_name:
                // The room picker opens only after the room tree has loaded. Before that, a tap
                // does nothing.
                if (CommonUtil.isNotEmpty(dormBean)) {
                    pvOptions = new OptionsPickerBuilder(InspectionRegisterActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            DormRoomBean dormRoomBean = options3Items.get(options1).get(option2).get(options3);
                            // The three chosen positions index straight into options3Items. The
                            // room's ID is kept for commit and passed to the student picker under
                            // "id".
                            dormRoomID = dormRoomBean.getID();
                            Intent intent = new Intent(InspectionRegisterActivity.this, InspectionSelectStudentActivity.class);
                            intent.putExtra("id", dormRoomBean.getID());
                            startActivityForResult(intent, 1000);
                            pvOptions.dismiss();
                        }
                    }).build();
                    // All three levels are given together, and their indexes must match the order
                    // in which getClassData built them.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    pvOptions.show();
                }
                break;
        }
    }

    private void commit() {
        // Checks run in order: students first, then check items, and only then the upload.
        if (CommonUtil.isNullOrEmpty(selectList)) {
            showShortSnack("请选择学生");
        } else {
            InspectionUpBean bean = new InspectionUpBean();
            bean.setUserID(SharedPrefrenceUtil.getUserID(this));
            bean.setID(dormRoomID);
            List<String> checkItemIDs = new ArrayList<>();
            // Walks the children of every category, not just the tab on screen, so items ticked
            // under other tabs are also sent.
            for (InspectionBean mData : mDatas != null ? mDatas : new ArrayList<InspectionBean>()) {
                List<InspectionBean> child = mData.getChildren();
                for (InspectionBean inspectionBean : child) {
                    if (inspectionBean.isSelected()) {
                        checkItemIDs.add(inspectionBean.getID());
                    }
                }
            }
            if (CommonUtil.isNullOrEmpty(checkItemIDs)) {
                showShortSnack("请选择检查项");
            } else {
                bean.setCheckItemIDs(checkItemIDs);
                // The remark is trimmed, so text that is only whitespace is sent as an empty
                // string.
                bean.setRemark(etUpText.getText().toString().trim());
                List<String> students = new ArrayList<>();
                for (InspectionStudentBean studetnBean : selectList) {
                    students.add(studetnBean.getID());
                }
                bean.setStudentIDs(students);
                // Sends the record together with the paths of all the selected photos, which may
                // be an empty list.
                PantoInternetUtils.Upload(this, "http://203.0.113.10:8201/api/v1/DormCheck/DisciplineAdd", bean, selectedPhotos,new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                        }.getType());
                        // On success the server message is shown and the screen closes.
                        if (result.isSuccess()) {
                            showShortSnack(result.msg);
                            finish();
                        } else {
                            // On code -1 the stored token aging is reset to 0. The message is
                            // shown either way.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(InspectionRegisterActivity.this, 0L);
                            }
                            showShortSnack(result.msg);
                        }
                    }

                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败");
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list keeps photos from this screen from carrying over into the next
        // one.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
