/*
 * Shows one room's hygiene or safety check result read-only. initView reads the room and the type
 * from the Intent, sets the title and score label, and binds the photo grid and the check-item
 * grid. getData then fetches the detail by the room's ID and, on success, stores the bean and its
 * top-level items and calls upData. upData picks which of the first two items is active, loads its
 * children into CheckItemAdapter through selectItem, and fills the score, remark and photos. The
 * static selectedPhotos list is shared by every PhotoAdapter and the preview, and onDestroy clears
 * it.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.CheckItemAdapter;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CheckDormsBean;
import com.cyvevel.panto_cqqg.bean.CheckItemBean;
import com.cyvevel.panto_cqqg.bean.HealthDatailsBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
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

import me.iwf.photopicker.PhotoPreview;

/**
 * @Desc 卫生安全检查  查询单个详情
 */
public class HealthDetailsViewActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.ngv_select_check)
    NoScrollGridView mNgvSelectCheck;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.et_up_text)
    TextView mTvUpText;
    @BindView(R.id.gv_up_photo)
    NoScrollGridView mGvUpPhoto;
    /**
     * Chooses the score label: 1 and 2 each set their own text, and any other value leaves the
     * label as the layout has it.
     */
    private int type;
    private CheckItemAdapter adapter;
    /**
     * Active tab passed to the adapter: 1 for the first top-level item and 2 for the second. It
     * stays 1 when upData finds neither item selected.
     */
    private int itemType = 1;
    /**
     * Room read from the "result" extra. Its name becomes the title and its ID is the only query
     * parameter, so initView throws at getName if the extra is absent.
     */
    private CheckDormsBean.RoomsBean result;
    @BindView(R.id.tv_mf)
    TextView mTvMF;
    @BindView(R.id.tv_kf)
    TextView mTvKF;
    @BindView(R.id.tv_type_title)
    TextView mTvTypeTitle;
    /**
     * Top-level check items from the response. Only indexes 0 and 1 are used, as the two tabs.
     */
    private List<CheckItemBean> datas;
    /**
     * Sub-items of the active tab, shown in the grid and summed by getScore.
     */
    private List<CheckItemBean> childrenItem;
    private HealthDatailsBean dataBean;
    /**
     * Static, so one list outlives each screen until onDestroy clears it. The same list object is
     * handed to every PhotoAdapter and to PhotoPreview.
     */
    public static ArrayList<String> selectedPhotos = new ArrayList<>();
    private PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_details_view);
        ButterKnife.bind(this);
        initView();
        getData();
    }


    private void initView() {

        topBar.setonTopBarClickListener(this);
        // Must run before getData, which reads result.getID().
        result = (CheckDormsBean.RoomsBean) getIntent().getSerializableExtra("result");
        type = getIntent().getIntExtra("type", 1);
        topBar.setTitleText(result.getName());

        if (type == 1) {
            mTvTypeName.setText("卫生得分");
        } else if (type == 2) {
            mTvTypeName.setText("安全得分");
        }
        //初始化Photos
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        //设置相册数据源
        mGvUpPhoto.setAdapter(photoAdapter);
        mGvUpPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview opens only after a successful load has set dataBean, and it shows
                // the photos without a delete button.
                if (CommonUtil.isNotEmpty(dataBean)) {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start(HealthDetailsViewActivity.this);
                }

            }
        });
        // Created empty. upData and selectItem fill it through upDatas once the response arrives.
        adapter = new CheckItemAdapter();
        mNgvSelectCheck.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends a GET with the room ID. Success with data stores dataBean and datas, then calls
     * upData. Success without data changes nothing. A failure with code -1 also stores 0 as the
     * token aging before showing the message. Other failures and network errors only show a
     * message.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", result.getID());
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/DormCheck/HealthSafetyDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<HealthDatailsBean> result = new Gson().fromJson(response,
                        new TypeToken<ResultObjBase<HealthDatailsBean>>() {
                        }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        dataBean = result.data;
                        datas = dataBean.getCheckItems();
                        upData();
                    }
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(HealthDetailsViewActivity.this, 0L);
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


    private void upData() {
        // Tab visibility follows the item count: 0 hides both, 1 shows only the first, and 2 shows
        // both. Counts above two leave visibility unchanged.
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

        CheckItemBean mf = datas.size() > 0 ? datas.get(0) : null;
        if (CommonUtil.isNotEmpty(mf)) {
            mTvMF.setText(mf.getName());
        }
        CheckItemBean kf = datas.size() > 1 ? datas.get(1) : null;
        if (CommonUtil.isNotEmpty(kf)) {
            mTvKF.setText(kf.getName());
        }
        // score stays 0 unless the first or second item is selected; in that case it takes the
        // server's total. When neither is selected, childrenItem is not set here.
        int score = 0;
        if (mf != null && mf.isSelected()) {
            itemType = 1;
            childrenItem = mf.getChildren();

            score = dataBean.getScore();
            mTvTypeTitle.setText("额外加分项");

        } else if (kf != null && kf.isSelected()) {
            itemType = 2;
            childrenItem = kf.getChildren();
            score = dataBean.getScore();
            mTvTypeTitle.setText("扣分项");
        }

        // selectItem writes base plus selected children into mTvScore. The next line then
        // overwrites it with the server score (or 0), so the server value is what stays on screen.
        selectItem(itemType);
        mTvScore.setText("" + score);

        mTvUpText.setText(dataBean.getRemark());
        // Appends to the shared static list and binds a new PhotoAdapter over that same list
        // object.
        selectedPhotos.addAll(dataBean.getImgs());
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        //设置相册数据源
        mGvUpPhoto.setAdapter(photoAdapter);
        // Uses the children selectItem last loaded. If neither tab was selected and datas is not
        // empty, these are the first item's children.
        adapter.upDatas(this, childrenItem, itemType);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes the activity whenever the top bar asks for its left listener, and supplies no
        // listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }


    @OnClick({R.id.tv_mf, R.id.tv_kf})
    public void onClick(View view) {
        view.getId();
    }


    //check  1 mf   2  kf
    private void selectItem(int check) {
        // An empty datas does nothing. Check 1 highlights the first item in blue and greys the
        // second if it exists. Check 2 highlights the second in yellow and greys the first; it
        // reads index 1 directly, so it needs at least two items. Both branches load that item's
        // children into the adapter and show its own score plus the selected children's scores.
        if (datas.isEmpty()) {

        } else {
            if (check == 1) {
                CheckItemBean mf = datas.get(0);
                if (CommonUtil.isNotEmpty(mf)) {
                    mTvMF.setText(mf.getName());
                    childrenItem = mf.getChildren();
                    mTvMF.setTextColor(getResources().getColor(R.color.white));
                    mTvMF.setBackgroundResource(R.drawable.bt_blue_selector);
                    if (datas.size() > 1) {
                        CheckItemBean kf = datas.get(1);
                        mTvKF.setVisibility(View.VISIBLE);
                        mTvKF.setText(kf.getName());
                        mTvKF.setTextColor(getResources().getColor(R.color.black));
                        mTvKF.setBackgroundResource(R.drawable.bg_new_text_gray_shap);
                    }
                    mTvTypeTitle.setText("额外加分项");
                    // Passes the itemType field, not check; the two are equal when called from
                    // upData.
                    adapter.upDatas(this, childrenItem, itemType);
                    int score = getScore(mf.getScore(), childrenItem);
                    mTvScore.setText("" + score);
                }

            } else if (check == 2) {
                CheckItemBean kf = datas.get(1);
                if (CommonUtil.isNotEmpty(kf)) {
                    mTvKF.setText(kf.getName());
                    childrenItem = kf.getChildren();
                    mTvKF.setTextColor(getResources().getColor(R.color.white));
                    mTvKF.setBackgroundResource(R.drawable.bt_yellow_selector);
                    CheckItemBean mf = datas.get(0);
                    mTvMF.setText(mf.getName());
                    mTvMF.setTextColor(getResources().getColor(R.color.black));
                    mTvMF.setBackgroundResource(R.drawable.bg_new_text_gray_shap);
                    mTvTypeTitle.setText("扣分项");
                    adapter.upDatas(this, childrenItem, itemType);
                    int score = getScore(kf.getScore(), childrenItem);
                    mTvScore.setText("" + score);
                }
            }
        }
    }

    /**
     * Adds the score of each selected child to baseScore. A null or empty list returns baseScore
     * unchanged. Example: base 80 with selected children scoring 5 and 3, plus an unselected 10,
     * gives 88.
     */
    public int getScore(int baseScore, List<CheckItemBean> childrenItem) {
        int score = baseScore;
        if (!CommonUtil.isNullOrEmpty(childrenItem)) {
            for (CheckItemBean childrenBean : childrenItem) {
                if (childrenBean.isSelected()) {
                    score = score + childrenBean.getScore();
                }
            }
        }
        return score;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the static list so the next detail screen starts with no photos from this one.
        if (selectedPhotos != null) {
            selectedPhotos.clear();
        }
    }
}
