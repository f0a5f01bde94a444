/*
 * Lets a user score one dorm room for either hygiene or safety and submit the result. The room and
 * the category arrive in the launching intent; getData fetches that category's check groups,
 * upData shows the first group, and the two tabs switch between entries 0 and 1 of datas. Tapping
 * a check item toggles it, and getScore recomputes the shown score from the active group's base
 * plus the selected items. commit reads that displayed score, gathers the selected item IDs, and
 * uploads them with the remark and the photos held in the static selectedPhotos list.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.CheckItemAdapter;
import com.cyvevel.panto_cqqg.adapter.ItemPhotoSelectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CheckDormsBean;
import com.cyvevel.panto_cqqg.bean.CheckItemBean;
import com.cyvevel.panto_cqqg.bean.CheckUpItemBean;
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

//卫生各项评分
public class HealthDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {
    //类别名称
    @BindView(R.id.tv_type_title)
    TextView mTvTypeTitle;
    //多条目 扣分 //不扣分
    @BindView(R.id.ngv_select_check)
    NoScrollGridView mNgvSelectCheck;
    //扣分:-u /不扣分:u
    @BindView(R.id.tv_score)
    TextView mTvScore;
    //备注
    @BindView(R.id.et_up_text)
    EditText mEtUpText;
    //上传图片
    @BindView(R.id.gv_up_photo)
    NoScrollGridView mGvUpPhoto;
    //上传
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    @BindView(R.id.top_bar)
    TopBarView topBar;

    /**
     * Room passed in under the "result" extra; its name titles the top bar and its ID is sent on
     * commit.
     */
    private CheckDormsBean.RoomsBean result;

    /**
     * Check groups from the server, null until the first successful fetch, which is why the click
     * handlers test it first. Index 0 backs the first tab and index 1 the second.
     */
    private List<CheckItemBean> datas;

    private CheckItemAdapter adapter;

    /**
     * Category read from the intent, defaulting to 1; it is sent both when fetching items and when
     * submitting.
     */
    private int type;

    /**
     * Active group: 1 for entry 0 of datas, 2 for entry 1. It picks the base score on item taps,
     * and when it is 2 an empty selection blocks submission.
     */
    private int itemType = 1;

    /**
     * Children of the active group; their selected flags are what getScore and commit read.
     */
    private List<CheckItemBean> childrenItem;


    private ItemPhotoSelectAdapter photoAdapter;

    //卫生（默认） 还是 安全
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.tv_mf)
    TextView mTvMF;
    @BindView(R.id.tv_kf)
    TextView mTvKF;

    /**
     * Static, so one list is shared by every instance of this screen and outlives each of them
     * until onDestroy clears it.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_details);
        ButterKnife.bind(this);

        // initView must run before getData, because getData sends type, which initView reads from
        // the intent.
        initView();

        getData();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);

        result = (CheckDormsBean.RoomsBean) getIntent().getSerializableExtra("result");

        //1卫生 2安全
        type = getIntent().getIntExtra("type", 1);

        // The "result" extra must be present, since its name is read here without a check.
        topBar.setTitleText(result.getName());

        if (type == 1) {
            mTvTypeName.setText("卫生得分");
        } else if (type == 2) {
            mTvTypeName.setText("安全得分");
        }

        // The limit of 5 given here matches the picker limit used below.
        photoAdapter = new ItemPhotoSelectAdapter(this, selectedPhotos, 5);
        mGvUpPhoto.setAdapter(photoAdapter);

        mGvUpPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonUtil.isNotEmpty(datas)) {
                    // A tap on the cell whose index equals the photo count opens the picker, and
                    // any lower index previews the existing photos starting at the tapped one.
                    // With 2 photos chosen, the picker allows 5 - 2 = 3 more.
                    if (position == selectedPhotos.size()) {
                        PhotoPicker.builder()
                                .setPhotoCount(5 - selectedPhotos.size())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(HealthDetailsActivity.this, PhotoPicker.REQUEST_CODE);
                    } else {
                        PhotoPreview.builder()
                                .setPhotos(selectedPhotos)
                                .setCurrentItem(position)
                                .setShowDeleteButton(false)
                                .start(HealthDetailsActivity.this);
                    }
                }
            }
        });

        //条目选择
        adapter = new CheckItemAdapter();
        mNgvSelectCheck.setAdapter(adapter);

        mNgvSelectCheck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CheckItemBean item = adapter.getItem(i);
                // Each tap flips the item's selected flag, so a second tap on the same item undoes
                // the first.
                if (item.isSelected()) {
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                }
                //重新刷新适配器
                adapter.notifyDataSetChanged();

                // The base comes from the active group, so the same selections give a different
                // total under each tab.
                if (itemType == 1) {
                    int score = getScore(datas.get(0).getScore(), childrenItem);
                    mTvScore.setText(score + "");
                } else if (itemType == 2) {
                    int score = getScore(datas.get(1).getScore(), childrenItem);
                    mTvScore.setText(score + "");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the photo list untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == PhotoPicker.REQUEST_CODE) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                // New paths are appended, so earlier picks are kept.
                selectedPhotos.addAll(photos);
            }
            // A fresh adapter is set so the grid redraws with the enlarged list.
            photoAdapter = new ItemPhotoSelectAdapter(this, selectedPhotos, 5);
            mGvUpPhoto.setAdapter(photoAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();

        String userID = SharedPrefrenceUtil.getUserID(this);
        map.put("userid", userID);
        map.put("Type", type + "");//1卫生 2安全

        String url = "http://203.0.113.1:8201/api/v1/DormCheck/CheckItems";

        PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<CheckItemBean> result = gson.fromJson(response, new TypeToken<ResultBase<CheckItemBean>>() {
                }.getType());

                // On success with non-null data, datas is replaced and upData redraws the screen.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        datas = result.data;

                        //刷新
                        upData();
                    }
                } else {
                    // Code -1 also resets the stored token aging value to 0 before showing the
                    // server's message; other failures only show the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(HealthDetailsActivity.this, 0);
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
     * Shows one tab for each returned group when there are up to two; with more than two, tab
     * visibility is left as it was. The first group is then active: itemType returns to 1, and its
     * children and base score fill the grid and the score.
     */
    private void upData() {
        if (datas.size() == 0) {
            mTvMF.setVisibility(View.GONE);
            mTvKF.setVisibility(View.GONE);
        } else if (datas.size() == 1) {
            mTvMF.setVisibility(View.VISIBLE);
            mTvKF.setVisibility(View.GONE);
        } else if (datas.size() == 2) {
            mTvMF.setVisibility(View.VISIBLE);
            mTvKF.setVisibility(View.VISIBLE);
        }

        // 默认选择第一条 值有可能为null  所以要判断
        //mf 强 kf 弱
        CheckItemBean mf = datas.get(0);
        if (CommonUtil.isNotEmpty(mf)) {
            mTvMF.setText(mf.getName());
        }

        // 只有一条时没有第二条
        if (datas.size() > 1) {
            CheckItemBean kf = datas.get(1);
            if (CommonUtil.isNotEmpty(kf)) {
                mTvKF.setText(kf.getName());
            }
        }

        itemType = 1;

        childrenItem = mf.getChildren();

        adapter.upDatas(this, childrenItem, itemType);

        int score = getScore(mf.getScore(), childrenItem);
        mTvScore.setText(score + "");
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

    /**
     * The tabs and the submit button do nothing until the groups have loaded.
     */
    @OnClick({R.id.tv_mf, R.id.tv_kf, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mf:
                if (CommonUtil.isNotEmpty(datas)) {
                    // itemType is set before selectItem because selectItem passes it on to the
                    // adapter.
                    itemType = 1;

                    selectItem(itemType);
                }
                break;
            case R.id.tv_kf:
                if (CommonUtil.isNotEmpty(datas)) {
                    itemType = 2;

                    selectItem(itemType);
                }

                break;
            case R.id.bt_commit:
                // Handle clicks for bt_commit
                if (CommonUtil.isNotEmpty(datas)) {
                    commit();
                }
                break;
        }
    }

    //选择扣分加分项
    private void selectItem(int check) {
        if (!datas.isEmpty()) {
            //mf 强 kf弱 (是根据服务器数据取的)
            if (check == 1) {
                CheckItemBean mf = datas.get(0);
                if (CommonUtil.isNotEmpty(mf)) {
                    mTvMF.setText(mf.getName());

                    childrenItem = mf.getChildren();

                    //选中
                    mTvMF.setTextColor(getResources().getColor(R.color.white));
                    mTvMF.setBackgroundResource(R.drawable.bt_blue_selector);

                    if (datas.size() > 1) {
                        CheckItemBean kf = datas.get(1);
                        mTvKF.setVisibility(View.VISIBLE);
                        mTvKF.setText(kf.getName());
                        //未 选中
                        mTvKF.setTextColor(getResources().getColor(R.color.black));
                        mTvKF.setBackgroundResource(R.drawable.bg_new_text_gray_shap);
                    }

                    //标题
                    mTvTypeTitle.setText("额外加分项");

                    //重新刷新适配器
                    adapter.upDatas(this, childrenItem, itemType);

                    int score = getScore(mf.getScore(), childrenItem);
                    mTvScore.setText(score + "");
                }
            } else if (check == 2) {
                CheckItemBean kf = datas.get(1);
                if (CommonUtil.isNotEmpty(kf)) {
                    mTvKF.setText(kf.getName());

                    childrenItem = kf.getChildren();

                    //选中
                    mTvKF.setTextColor(getResources().getColor(R.color.white));
                    mTvKF.setBackgroundResource(R.drawable.bt_yellow_selector);

                    CheckItemBean mf = datas.get(0);
                    mTvMF.setText(mf.getName());
                    //未 选中
                    mTvMF.setTextColor(getResources().getColor(R.color.black));
                    mTvMF.setBackgroundResource(R.drawable.bg_new_text_gray_shap);


                    mTvTypeTitle.setText("扣分项");

                    //重新刷新适配器
                    adapter.upDatas(this, childrenItem, itemType);

                    int score = getScore(kf.getScore(), childrenItem);
                    mTvScore.setText(score + "");
                }
            }
        }
    }

    //计算分值
    public int getScore(int baseScore, List<CheckItemBean> childrenItem) {
        if (!CommonUtil.isNullOrEmpty(childrenItem)) {
            for (CheckItemBean childrenBean : childrenItem) {
                if (childrenBean.isSelected()) {
                    baseScore += childrenBean.getScore();
                }
            }
        }

        return baseScore;
    }

    //提交检查结果
    private void commit() {
        CheckUpItemBean bean = new CheckUpItemBean();

        //用户id
        String userID = SharedPrefrenceUtil.getUserID(this);
        bean.setUserID(userID);

        //分数
        int score = Integer.valueOf(mTvScore.getText().toString());
        bean.setScore(score);

        //房间ID
        String roomID = result.getID();
        bean.setID(roomID);

        //类型
        bean.setType(type);

        //备注的文字
        bean.setRemark(mEtUpText.getText().toString());

        List<String> list = new ArrayList<>();
        // A null childrenItem is treated as having no selections.
        List<CheckItemBean> lis = childrenItem != null ? childrenItem : new ArrayList<CheckItemBean>();

        for (CheckItemBean childrenBean : lis) {
            if (childrenBean.isSelected()) {
                //选中条目的id
                String id = childrenBean.getID();
                list.add(id);
            }
        }

        //如果是扣分的时候必须选择项目
        if (CommonUtil.isNullOrEmpty(list) && itemType == 2) {
            showShortSnack("请选择检查项");
        } else {
            //选中的选项....
            bean.setCheckItemIDs(list);

            String url = "http://203.0.113.1:8201/api/v1/DormCheck/HealthSafetyAdd";

            //上传图片
            PantoInternetUtils.Upload(this, url, bean, selectedPhotos, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson = new Gson();
                    ResultBase result = gson.fromJson(response, new TypeToken<ResultBase>() {
                    }.getType());

                    if (result.isSuccess()) {
                        finish();
                    } else {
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list here keeps this visit's photos out of the next one.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
