/*
 * Lists dormitory buildings for bedtime registration in a grid and opens BedTimeDormitory for the
 * one tapped. The list is reloaded on every onResume and each time a search is entered. Each
 * request sends the user id and, once a search has been made, a keyword. The response is parsed
 * into ResultBase. On failure a message is shown, and code -1 also resets the token aging value to
 * 0.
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
import com.cyvevel.panto_cqqg.adapter.SelfStudyClassAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BedTimeActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView mTopBar;
    @BindView(R.id.es_search)
    EtSearchView mEsSearch;
    @BindView(R.id.gv_self_study_class)
    GridView mGvSelfStudyClass;
    private SelfStudyClassAdapter adapter;
    /**
     * Holds the list from the last successful load.
     */
    private List<AttendanceSelfStudyClassResult> data;
    /**
     * Stays null until the first search; after that it is sent with every reload, even when it is
     * an empty string.
     */
    private String keyword;
    /**
     * Read from the launching intent with -1 as the default, then passed to the adapter and to the
     * next screen.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_time);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list when the user returns from the dormitory screen.
        getData();
    }

    private void initView() {
        mType = getIntent().getIntExtra("type", -1);
        mTopBar.setTitleText("就寝登记");
        mTopBar.setonTopBarClickListener(this);
        mEsSearch.setSearchText("搜索楼栋");
        mEsSearch.setTextGone(true);
        mEsSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String str) {
                // This search callback closes the screen; the other three store the text as the
                // keyword and reload.
                finish();
            }

            @Override
            public void setOnInputSearchClick(String str) {
                keyword = str;
                getData();
            }

            @Override
            public void setOnIvClick(String str) {
                keyword = str;
                getData();
            }

            @Override
            public void setEditTextSearchClick(String str) {
                keyword = str;
                getData();
            }
        });
        mGvSelfStudyClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is rebuilt on each load, so position indexes into the latest list.
                AttendanceSelfStudyClassResult item = (AttendanceSelfStudyClassResult) adapter.getItem(position);
                String name = item.getName();
                String ID = item.getID();
                Intent intent = new Intent(BedTimeActivity.this, BedTimeDormitory.class);
                intent.putExtra("ID", ID);
                intent.putExtra("name", name);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取就寝登记楼栋信息
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("userID", SharedPrefrenceUtil.getUserID(this));
        // Without a search, the keyword parameter is left out.
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        String url = "http://203.0.113.10:8201/api/v1/Attendance/NightSleepBuilding";
        PantoInternetUtils.getRequest(this, url, params, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so data is parsed into
                // AttendanceSelfStudyClassResult objects.
                ResultBase<AttendanceSelfStudyClassResult> result = gson.fromJson(response, new TypeToken<ResultBase<AttendanceSelfStudyClassResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    data = result.data;
                    // A new adapter is built for each successful load instead of updating the old
                    // one.
                    adapter = new SelfStudyClassAdapter(BedTimeActivity.this, result.data, mType);
                    mGvSelfStudyClass.setAdapter(adapter);
                } else {
                    // For code -1, token aging is set to 0 before the server message is shown;
                    // other codes only show the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(BedTimeActivity.this, 0);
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

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Finishes as soon as the top bar asks for its left listener, and returns null because no
        // listener object is supplied.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action.
        return null;
    }
}
