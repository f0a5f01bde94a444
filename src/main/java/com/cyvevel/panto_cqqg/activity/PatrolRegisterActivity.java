/*
 * Lists the students recorded in dorm discipline checks for one date and one check type. The user
 * can switch type with four tabs, change the date with a picker, filter by a search keyword, open
 * a record's details or start a new registration. Every change sets mDate, mType or keyword and
 * then calls getData, which sends these with the user ID and rebuilds the list adapter from the
 * response. The tabs read their IDs from the Types list, which stays null until a successful
 * response fills it, so tab clicks are ignored until then.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.DisciplineBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.StudentCheckAdapter;
import com.cyvevel.panto_cqqg.bean.StudentCheckBean;
import com.cyvevel.panto_cqqg.bean.TypesBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PatrolRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;  //顶部
    @BindView(R.id.es_search)
    EtSearchView esSearch;  //搜索
    @BindView(R.id.tv_1)
    TextView tvLateReturn;
    @BindView(R.id.tv_2)
    TextView tvNightOut;
    @BindView(R.id.tv_3)
    TextView tvAppliance;
    @BindView(R.id.tv_4)
    TextView tvOther;
    @BindView(R.id.lv_student)
    PullToRefreshListView lvStudent;
    @BindView(R.id.iv_release)
    ImageView ivRelease;

    /**
     * Replaced by a new adapter on each successful response; item clicks read the clicked record
     * from it.
     */
    private StudentCheckAdapter adapter;    //巡查
    /**
     * Check types from the latest response; tabs tv_1 to tv_4 take the entries at indexes 0 to 3,
     * so the tabs expect at least four types.
     */
    private List<TypesBean> Types;
    private List<StudentCheckBean> List;
    /**
     * Last text from the search box; it is sent only when CommonUtil.isNotEmpty accepts it, so an
     * empty search drops the filter.
     */
    private String keyword;
    /**
     * Set after the first response with data; until then each response makes the first type the
     * selected one.
     */
    private boolean isFrist;
    /**
     * Date sent with each request and shown in the top bar, formatted by CommonUtil.date2String;
     * it starts as today.
     */
    private String mDate;
    /**
     * ID of the selected check type; it is null for the first request, which therefore goes out
     * without a type.
     */
    private String mType;
    @BindView(R.id.ll_table)
    LinearLayout mLlTable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_register);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        esSearch.setSearchText("搜索学生");
        esSearch.setTextGone(true);
        // Highlights the first tab to match the type chosen when the first response arrives.
        selectTable(R.id.tv_1);
        // Pull-to-refresh is off; reloads come from onResume and from the filter controls instead.
        lvStudent.setMode(PullToRefreshBase.Mode.DISABLED); //禁用刷新
        // Three of the four callbacks store the input as the keyword and reload; setOnSearchClick
        // ignores its input.
        esSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String input) {

            }

            @Override
            public void setOnInputSearchClick(String input) {
                keyword = input;
                getData();
            }

            @Override
            public void setOnIvClick(String input) {
                keyword = input;
                getData();
            }

            @Override
            public void setEditTextSearchClick(String input) {
                keyword = input;
                getData();
            }
        });
        // Set here in onCreate so mDate is ready before onResume sends the first request.
        mDate = CommonUtil.date2String(new Date());
        topBar.setRightText(mDate);
        lvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reduced by one because the pull-to-refresh list places a header
                // row before the items. The details screen receives the record ID and the current
                // type.
                StudentCheckBean bean = adapter.getItem(position - 1);
                String id1 = bean.getID();
                Intent it = new Intent(PatrolRegisterActivity.this, PatrolDetailsActivity.class);
                it.putExtra("id", id1);
                it.putExtra("typeid", mType);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again whenever the screen returns, for example from the
        // details or registration screen, so the list is fetched again each time.
        getData();
    }

    /**
     * 数据
     */
    private void getData() {
        // Query parameters: userid and date are always present, while type and keyword are added
        // only when set.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        map.put("date", mDate);
        if (CommonUtil.isNotEmpty(mType)) {
            map.put("type", mType);
        }
        if (CommonUtil.isNotEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/DormCheck/Discipline", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<DisciplineBean> resultBase = gson.fromJson(response, new TypeToken<ResultObjBase<DisciplineBean>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    if (resultBase.isNotNull()) {
                        Types = resultBase.data.getTypes();
                        // Only the first response picks the type; later responses keep the tab the
                        // user selected.
                        if (!isFrist) {
                            mType = Types.get(0).getID();
                        }
                        List = resultBase.data.getList();
                        // A new adapter over the new list replaces the old one rather than
                        // updating it.
                        adapter = new StudentCheckAdapter(PatrolRegisterActivity.this, List);
                        lvStudent.setAdapter(adapter);
                        isFrist = true;
                    }
                } else {
                    // Code -1 resets the stored token aging to 0 before showing the server
                    // message; any other failure code only shows the message.
                    if (-1 == resultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(PatrolRegisterActivity.this, 0);
                        showShortSnack(resultBase.msg);
                    } else {
                        showShortSnack(resultBase.msg);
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
     * Each tab sets mType to the type at its index, highlights itself and reloads. The release
     * icon opens the registration screen without reloading here; onResume reloads on return.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.iv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_release:
                Intent intent = new Intent(this, InspectionRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_1:
                if (CommonUtil.isNotEmpty(Types)) {
                    mType = Types.get(0).getID();
                    selectTable(R.id.tv_1);
                    getData();
                }
                break;
            case R.id.tv_2:
                if (CommonUtil.isNotEmpty(Types)) {
                    mType = Types.get(1).getID();
                    selectTable(R.id.tv_2);
                    getData();
                }
                break;
            case R.id.tv_3:
                if (CommonUtil.isNotEmpty(Types)) {
                    mType = Types.get(2).getID();
                    selectTable(R.id.tv_3);
                    getData();
                }
                break;
            case R.id.tv_4:
                if (CommonUtil.isNotEmpty(Types)) {
                    mType = Types.get(3).getID();
                    selectTable(R.id.tv_4);
                    getData();
                }
                break;
        }
    }

    /**
     * Top bar back action: finishes the screen as soon as it is called and returns no listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * Opens a date picker in which the boolean array shows year, month and day and hides hour,
     * minute and second. The chosen date becomes mDate, is shown in the top bar and triggers a
     * reload.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDate = CommonUtil.date2String(date);
                topBar.setRightText(mDate);
                getData();
            }
        }).
                setType(new boolean[]{true, true, true, false, false, false}).build();
        pvTime.show();
        return null;
    }

    /**
     * Every child of mLlTable must be a TextView or the cast fails. The child whose ID equals
     * areaId gets white text on the blue background, and all others get black text on the gray
     * one.
     */
    private void selectTable(int areaId) {
        for (int i = 0; i < mLlTable.getChildCount(); i++) {
            TextView mTvTable = (TextView) mLlTable.getChildAt(i);
            if (mTvTable.getId() == areaId) {
                mTvTable.setTextColor(getResources().getColor(R.color.white));
                mTvTable.setBackgroundResource(R.drawable.bg_new_blue_shap);
            } else {
                mTvTable.setTextColor(getResources().getColor(R.color.black));
                mTvTable.setBackgroundResource(R.drawable.bg_new_gray_shap);
            }
        }
    }
}
