/*
 * Lists the rooms of one dormitory building in a grid for hygiene checking, and lets the user
 * search them or filter them by floor. initView reads the building and a check type from the
 * launching intent and wires up the search box and grid. getData sends the user id, building id
 * and type, plus any keyword or floor filter, to the DormCheck Dorms endpoint, and installs a
 * fresh adapter on success. Search callbacks and the floor picker each change one filter field and
 * call getData again. onResume also reloads, so room states are current after returning from a
 * detail screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.DormRoomAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CheckDormsBean;
import com.cyvevel.panto_cqqg.bean.CleanCheckBuildings;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Description：卫生检查寝室信息
 */

public class CleanCheckDormRoomActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.es_search)
    EtSearchView esSearch;
    @BindView(R.id.gv_self_study_class)
    GridView gvSelfStudyClass;
    /**
     * Recreated on every successful load that carries data. It stays null until the first response
     * arrives, and the item click reads rooms from it.
     */
    private DormRoomAdapter adapter;
    /**
     * The last non-empty payload. The floor picker takes its floor list from here.
     */
    private CheckDormsBean mData;
    /**
     * Null until a search callback fires. After that, it is sent with every reload, including
     * resumes and floor changes.
     */
    private String keyword;
    private int type;
    /**
     * Holds the building ID taken from the intent. getData sends it as BuildID.
     */
    private String specialtyID;
    /**
     * Null means no floor filter. Only the picker assigns it, so once a floor is chosen it applies
     * to every later search and resume.
     */
    private String mFloorID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_check_dorm_room);
        // Binding has to happen before initView, which uses topBar, esSearch and gvSelfStudyClass.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The intent must carry a CleanCheckBuildings under "item". Without it, getBuildingID
        // throws a NullPointerException.
        CleanCheckBuildings item = (CleanCheckBuildings) getIntent().getSerializableExtra("item");
        specialtyID = item.getBuildingID();
        // Defaults to 1 when absent. The same value goes to the server, to the adapter and to both
        // detail screens.
        type = getIntent().getIntExtra("type", 1);
        topBar.setTitleText(item.getBuildingName());
        topBar.setonTopBarClickListener(this);

        esSearch.setSearchText("搜索寝室");
        esSearch.setTvSearch("取消");
        esSearch.setTextGone(true);
        esSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String beforeTextChanged) {
            }

            @Override
            public void setOnInputSearchClick(String afterTextChanged) {
                // Typing, tapping the icon and submitting all store the text and reload, while
                // setOnSearchClick ignores its input. Each keystroke therefore triggers a separate
                // request.
                keyword = afterTextChanged;
                getData();
            }

            @Override
            public void setOnIvClick(String onIvClick) {
                keyword = onIvClick;
                getData();
            }

            @Override
            public void setEditTextSearchClick(String setEditTextSearch) {
                keyword = setEditTextSearch;
                getData();
            }
        });

        gvSelfStudyClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckDormsBean.RoomsBean item = (CheckDormsBean.RoomsBean) adapter.getItem(position);
                // Only these two state strings lead anywhere; tapping a room in any other state
                // does nothing. Rooms already checked open the view screen, and unchecked rooms
                // open the editing screen.
                if ("已检查".equals(item.getState())) {
                    Intent intent = new Intent(CleanCheckDormRoomActivity.this, HealthDetailsViewActivity.class);
                    intent.putExtra("result", item);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else if ("暂未检查".equals(item.getState())) {
                    Intent intent = new Intent(CleanCheckDormRoomActivity.this, HealthDetailsActivity.class);
                    intent.putExtra("result", item);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // There is no load in onCreate, because onResume runs after it on first show and again
        // after returning from a detail screen.
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("BuildID", specialtyID);
        map.put("type", type + "");
        // Both filters are added only once set, so the first request carries no keyword and no
        // FloorID.
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        if (mFloorID != null) {
            map.put("FloorID", mFloorID);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/DormCheck/Dorms", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument CheckDormsBean at
                // runtime, so Gson can fill result.data with the right type.
                Type listType = new TypeToken<ResultObjBase<CheckDormsBean
                        >>() {
                }.getType();
                ResultObjBase<CheckDormsBean> result = gson.fromJson(response, listType);
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mData = result.data;
                        List<CheckDormsBean.RoomsBean> rooms = result.data.getRooms();
                        adapter = new DormRoomAdapter(CleanCheckDormRoomActivity.this, rooms, type);
                        gvSelfStudyClass.setAdapter(adapter);
                    } else {
                        // When the payload is empty, the previous adapter and its rooms stay in
                        // place and are only redrawn.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (-1 == result.code) {
                    // A code of -1 stores 0 as the token aging value before showing the server
                    // message.
                    SharedPrefrenceUtil.saveTokenAging(CleanCheckDormRoomActivity.this, 0L);
                    showShortSnack(result.msg);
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


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as soon as the listener is requested, and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Does nothing until mData holds a loaded result. The picked index maps straight into
        // mData.getFloors(), and that floor's ID becomes the filter before reloading.
        if (mData == null) {
            return null;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mFloorID = mData.getFloors().get(options1).getID();
                getData();
            }
        })
                .build();
        // The picker displays the floors in this list order, so options1 in the callback indexes
        // the same list.
        pvOptions.setPicker(mData.getFloors());//一级选择器
        pvOptions.show();
        return null;
    }
}
