/*
 * Shows one patrol record read-only: the student name, the remark, the chosen check item with its
 * selected sub-items, and the attached photos. initView reads the id and typeid extras, sets up
 * both grids and calls getData once. A successful response goes to setData, which fills the views.
 * selectedPhotos is shared by the photo adapter and by the full-screen preview opened when a photo
 * is tapped.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.CheckItemAdapter;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CheckItemBean;
import com.cyvevel.panto_cqqg.bean.PatrolDetailsBean;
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

public class PatrolDetailsActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.ngv_select_check)
    NoScrollGridView ngvSelectCheck;
    /**
     * The id is et_up_text, but here the view is read-only text that shows the record's remark.
     */
    @BindView(R.id.et_up_text)
    TextView tvUpText;
    @BindView(R.id.gv_up_photo)
    NoScrollGridView gvUpPhoto;
    private PatrolDetailsBean dataBean;
    private String id;
    private String mTypeId;
    private PhotoAdapter photoAdapter;
    /**
     * Shared by the photo adapter and PhotoPreview, so a tapped position indexes directly into
     * this list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private CheckItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_details);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Both extras are read before getData, which sends them; typeid may be absent.
        id = getIntent().getStringExtra("id");
        mTypeId = getIntent().getStringExtra("typeid");
        adapter = new CheckItemAdapter();
        ngvSelectCheck.setAdapter(adapter);
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        gvUpPhoto.setAdapter(photoAdapter);
        gvUpPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview opens at the tapped photo with its delete button hidden.
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(PatrolDetailsActivity.this);
            }
        });
        //获取数据
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取数据
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // TypeID is sent only when the extra is non-empty according to CommonUtil.isNotEmpty,
        // while id is always sent as read.
        if (CommonUtil.isNotEmpty(mTypeId)) {
            map.put("TypeID", mTypeId);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/DormCheck/DisciplineDetail",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase<PatrolDetailsBean> parseObject = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase<PatrolDetailsBean>>() {
                                }.getType());
                        if (parseObject.isSuccess()) {
                            if (parseObject.isNotNull()) {
                                dataBean = parseObject.data;
                                setData(dataBean);
                            }
                        } else {
                            // A -1 code also resets the stored token aging to 0; other codes only
                            // show the server message.
                            if (-1 == parseObject.code) {
                                SharedPrefrenceUtil.saveTokenAging(PatrolDetailsActivity.this, 0L);
                                showShortSnack(parseObject.msg);
                            } else {
                                showShortSnack(parseObject.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // No retry follows, so after a network failure the fields stay as they
                        // were laid out.
                        showShortSnack("网络连接失败");
                    }
                });
    }

    private void setData(PatrolDetailsBean bean) {
        tvNames.setText(bean.getStudentName());
        CheckItemBean checkItem1 = null;
        List<CheckItemBean> checkItems = bean.getCheckItems();
        tvUpText.setText(bean.getRemark());
        // The loop keeps overwriting checkItem1, so if several items are selected, the last one in
        // list order is shown.
        for (CheckItemBean checkItem : checkItems) {
            if (checkItem.isSelected()) {
                checkItem1 = checkItem;
            }
        }
        List<CheckItemBean> items = new ArrayList<>();
        // Only the selected children of that item reach the grid. With no selected top-level item,
        // the label and the check grid are left unchanged.
        if (checkItem1 != null) {
            for (CheckItemBean childrenItem : checkItem1.getChildren()) {
                if (childrenItem.isSelected()) {
                    items.add(childrenItem);
                }
            }
        }
        if(checkItem1 != null){
            tvTable.setText("寝室检查项：" + checkItem1.getName());
            adapter.upDatas(this,items,2);
        }
        // Photos are appended to the shared list, and a fresh adapter is set on the grid so it
        // shows them.
        selectedPhotos.addAll(bean.getImgs());
        photoAdapter = new PhotoAdapter(PatrolDetailsActivity.this,selectedPhotos);
        gvUpPhoto.setAdapter(photoAdapter);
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
}
