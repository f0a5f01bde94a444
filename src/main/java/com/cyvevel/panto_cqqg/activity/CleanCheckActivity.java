/*
 * Shows a grid of buildings for hygiene checks (type 1) or safety checks (type 2), fetched from
 * the server for the logged-in user. The type comes from the intent, sets the title and is sent
 * with every request. Text from the search view is stored in keyword and triggers a new fetch.
 * Each reply replaces the grid's adapter, and tapping a building opens CleanCheckDormRoomActivity
 * with that building and the same type.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.CleanCheckAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CleanCheckBuildings;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CleanCheckActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.es_search)
    EtSearchView esSearch;
    @BindView(R.id.lv_specialtys)
    GridView gvSpecialtys;

    private List<CleanCheckBuildings> mBuildings;
    private CleanCheckAdapter adapter;
    private String keyword;
    private int type=1;//1 卫生检查  2安全检查

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_check);
        ButterKnife.bind(this);
        initView();
        initItemClick();
    }

    private void initItemClick() {
        gvSpecialtys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter field holds the one last set by getData, so each position matches
                // the most recent search result.
                CleanCheckBuildings item = (CleanCheckBuildings) adapter.getItem(position);
                Intent intent = new Intent(CleanCheckActivity.this, CleanCheckDormRoomActivity.class);
                intent.putExtra("item", item);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    private void initView() {
         // Reads the type from the intent and defaults to 1 (hygiene) when no extra is passed;
         // this must happen before the first getData call, which sends type as a parameter.
         type = getIntent().getIntExtra("type", 1);
        if(type == 1){
            topBar.setTitleText("卫生检查");
        }else if(type == 2){
            topBar.setTitleText("安全检查");
        }
        topBar.setRightVisibility(true);
        topBar.setonTopBarClickListener(this);
        esSearch.setSearchText("搜索楼栋");
        esSearch.setTextGone(true);
        // Three of the search callbacks store the entered text and fetch again; setOnSearchClick
        // does nothing.
        esSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String st) {

            }

            @Override
            public void setOnInputSearchClick(String st) {
                keyword = st;
                getData();
            }

            @Override
            public void setOnIvClick(String st) {
                keyword = st;
                getData();

            }

            @Override
            public void setEditTextSearchClick(String st) {
                keyword = st;
                getData();
            }
        });
        //获取楼栋数据
        getData();

    }

    /**
     * Sends the user id, the type as a string (for example "2" for safety) and the keyword only
     * when one has been entered, so the first load has no keyword filter.
     */
    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SharedPrefrenceUtil.getUserID(CleanCheckActivity.this));
        params.put("type", type + "");
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(CleanCheckActivity.this, "http://203.0.113.10:8201/api/v1/DormCheck/Buildings", params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<CleanCheckBuildings> result = (ResultBase<CleanCheckBuildings>) new Gson().fromJson(response, new TypeToken<ResultBase<CleanCheckBuildings>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mBuildings = result.data;
                        adapter = new CleanCheckAdapter(CleanCheckActivity.this, mBuildings,type);
                        gvSpecialtys.setAdapter(adapter);
                    } else {
                        mBuildings = new ArrayList<>();
                        adapter = new CleanCheckAdapter(CleanCheckActivity.this, mBuildings,type);
                        gvSpecialtys.setAdapter(adapter);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }

                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(CleanCheckActivity.this, 0);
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
        // The top bar's left button closes the screen; no listener is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
