/*
 * Shows the rooms of one building in a grid, loaded from the night-sleep hostel endpoint and
 * narrowed by an optional floor and search keyword. onCreate reads the building ID, a type code
 * and the title from the launching intent. onResume, each search callback and each floor pick call
 * getData, which replaces the grid adapter with the rooms from the response. The last parsed
 * response is kept in mResultObjBase so the top bar's right button can list its floors in a
 * drop-down. Tapping a room opens SelfStudyRegisterActivity with that room and the type code.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.BedTimePopAdapter;
import com.cyvevel.panto_cqqg.adapter.SelfStudyClassAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cqqg.bean.BedTimeDormitoryTest;
import com.cyvevel.panto_cqqg.bean.FloorsBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BedTimeDormitory extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView mTopBar;
    @BindView(R.id.es_search)
    EtSearchView mEsSearch;
    @BindView(R.id.gv_self_study_class)
    GridView mGvSelfStudyClass;
    /**
     * FloorID and keyword start null and are left out of the request until set. Once set, they
     * stay for every later reload, so a chosen floor and a typed keyword apply together.
     */
    private String mID, mName,FloorID,keyword;
    /**
     * Falls back to -1 when the intent has no "type" extra. It is passed unchanged to the grid
     * adapter and to the register screen.
     */
    private int mType;
    private PopupWindow mPopupWindow;
    private BedTimePopAdapter mPopAdapter;
    /**
     * Replaced on every parsed response, whether or not it succeeded; the floor popup reads its
     * floor list from here.
     */
    private ResultObjBase<BedTimeDormitoryTest> mResultObjBase;
    private List<AttendanceSelfStudyClassResult> data;
    private SelfStudyClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_time_dormitory);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mID = intent.getStringExtra("ID");
        mType = intent.getIntExtra("type", -1);
        mName = intent.getStringExtra("name");
        // initView makes no request; the first load happens in onResume, which always follows
        // onCreate.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the grid whenever the screen comes back to the front, for
        // example after the register screen closes.
        getData();
    }


    private void initView() {
        mTopBar.setTitleText(mName);
        mTopBar.setonTopBarClickListener(this);
        mEsSearch.setSearchText("搜索宿舍");
        mEsSearch.setTextGone(true);
        mEsSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String text) {
                finish();
            }

            @Override
            public void setOnInputSearchClick(String text) {
                // Each search path stores its text as the keyword and reloads; any FloorID already
                // chosen stays in the query.
                keyword = text;
                getData();
            }

            @Override
            public void setOnIvClick(String s) {
                keyword = s;
                getData();
            }

            @Override
            public void setEditTextSearchClick(String s) {
                keyword = s;
                getData();
            }
        });
        mGvSelfStudyClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter exists only after a successful load, and the grid has no items to tap
                // before that.
                AttendanceSelfStudyClassResult result = (AttendanceSelfStudyClassResult) adapter.getItem(position);
                Intent intent = new Intent(BedTimeDormitory.this, SelfStudyRegisterActivity.class);
                // The room object itself travels under the "classID" key, so the receiving screen
                // gets the full record, not just an ID.
                intent.putExtra("classID",result);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取列表
     */
    private void getData() {
        // userID and BuildID are always sent; FloorID and keyword only when non-null. For example,
        // after a floor pick with no search, the query carries userID, BuildID and FloorID only.
        Map<String,String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("BuildID", mID);
        if (FloorID != null)
        map.put("FloorID",FloorID);
        if (keyword != null)
            map.put("keyword",keyword);
        PantoInternetUtils.getRequest(this, "http://203.0.113.68:8201/api/v1/Attendance/NightSleepHostel", map, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                // The TypeToken keeps the generic argument, so data is parsed as
                // BedTimeDormitoryTest and not as a plain map.
                mResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<BedTimeDormitoryTest>>() {
                }.getType());
                if (mResultObjBase.isSuccess()) {
                    // A new adapter over the fresh room list is installed on each load, so item
                    // clicks always read the current rooms.
                    data = mResultObjBase.data.getRooms();
                    adapter = new SelfStudyClassAdapter(BedTimeDormitory.this, data, mType);
                    mGvSelfStudyClass.setAdapter(adapter);
                } else if (-1 == mResultObjBase.code) {
                    SharedPrefrenceUtil.saveTokenAging(BedTimeDormitory.this, 0L);
                    showShortSnack(mResultObjBase.msg);
                } else {
                    showShortSnack(mResultObjBase.msg);
                }

            }


            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /**
     * Closes the screen; returning null supplies no listener of its own.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // floors are only known once the dormitory list has loaded
        if (mResultObjBase == null || mResultObjBase.data == null) {
            return null;
        }
        // The popup is rebuilt on each tap from the floors of the latest response. Setting a
        // background together with outside-touchable and focusable lets a touch outside the popup,
        // or the back key, dismiss it.
        View view = LayoutInflater.from(this).inflate(R.layout.bedtimepopupwindow, null);
        mPopupWindow = new PopupWindow(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        ListView listView = view.findViewById(R.id.listview);
        mPopAdapter = new BedTimePopAdapter(this, mResultObjBase.data.getFloors());
        listView.setAdapter(mPopAdapter);
        listView.setOnItemClickListener(listen);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored below the top bar, at full width and content height.
        mPopupWindow.showAsDropDown(mTopBar);
        return null;
    }
    /**
     * Relies on mPopAdapter and mPopupWindow from the most recent setOnRightClickListener call; it
     * is attached only to that popup's list.
     */
    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FloorsBean floorsBean = mPopAdapter.getItem(position);
            String floorsBeanID = floorsBean.getID();
            // Stores the chosen floor ID and reloads, keeping any current keyword, then closes the
            // popup.
            FloorID = floorsBeanID;
            getData();
            mPopupWindow.dismiss();
        }
    };
}
