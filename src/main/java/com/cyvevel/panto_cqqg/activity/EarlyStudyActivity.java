/*
 * Shows a grid of specialties for self-study registration, filtered by department and search
 * keyword. getData sends the user id, the type from the starting intent, and any chosen department
 * id and keyword to the server, then puts the returned specialties in a new grid adapter and keeps
 * the returned departments. The top bar's right action fills a popup list with those departments;
 * choosing one stores its id, reloads and closes the popup. Tapping a specialty opens
 * SelfStudyClassActivity with that item and the same type.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.EaralyAndLateStudyAdapter;
import com.cyvevel.panto_cqqg.adapter.SelectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AttendanceResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SpecialBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class EarlyStudyActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.es_search)
    EtSearchView esSearch;
    @BindView(R.id.lv_specialtys)
    GridView gvSpecialtys;
    /**
     * Rebuilt on every successful load that returns data; it stays null until the first such load.
     */
    private EaralyAndLateStudyAdapter adapter;
    /**
     * Read once in initView and -1 when the extra is absent; 1 and 2 choose the title, while other
     * values leave the title alone but are still sent with each request.
     */
    private int type;
    private PopupWindow mClassList;
    private NoScrollListview nlvSelectClass;
    private View classList;
    /**
     * Kept from the last successful load; the popup adapter is rebuilt from it on each
     * right-action tap, so the popup shows the latest list.
     */
    private List<SpecialBean> departments;
    private List<SpecialBean> specialtys;
    private SelectAdapter departmentsAdapter;
    /**
     * Stays null until a department is picked, and while null the request leaves out depID.
     */
    private String depID;
    /**
     * Stays null until a search callback fires; once set, even to an empty string, it is sent on
     * every reload.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_study);
        // The popup comes from its own inflated layout, so it does not depend on ButterKnife.bind.
        // initItemClick uses both nlvSelectClass and gvSpecialtys, so it must run after both are
        // set.
        initPop();

        ButterKnife.bind(this);
        initView();
        initItemClick();
    }

    private void initItemClick() {
        gvSpecialtys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the item by position in the adapter set by the last getData.
                SpecialBean item = (SpecialBean) adapter.getItem(position);
                Intent intent = new Intent(EarlyStudyActivity.this, SelfStudyClassActivity.class);
                // Passing the bean as an extra requires SpecialBean to be Serializable or
                // Parcelable.
                intent.putExtra("item", item);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        nlvSelectClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // departmentsAdapter is created in setOnRightClickListener before the popup is
                // shown, so it exists whenever this list can be tapped.
                SpecialBean item = (SpecialBean) departmentsAdapter.getItem(position);
                depID = item.getID();
                getData();
                // getData only starts an asynchronous request, so the popup closes right away and
                // does not wait for the new data.
                mClassList.dismiss();
            }
        });
    }

    private void initPop() {
        classList = getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);
        nlvSelectClass = ButterKnife.findById(classList, R.id.lv_curriculum_my_course);
        // The returned window is kept: the right action shows it below the top bar, and picking a
        // department dismisses it.
        mClassList = CurriculumPopupUtils.showCenterPop(this, classList);
    }

    private void initView() {
        type = getIntent().getIntExtra("type", -1);
        // The right action is visible before the first load; a successful load can hide it again.
        topBar.setRightVisibility(true);
        if(1 == type){
            topBar.setTitleText("早自习登记");
        }else if(2 == type){
            topBar.setTitleText("晚自习登记");
        }

        topBar.setonTopBarClickListener(this);
        esSearch.setSearchText("搜索院系");
        esSearch.setTextGone(true);
        // The input, icon and edit-text callbacks each store the text as the keyword and reload
        // with the current department filter.
        esSearch.setOnSearchListener(new EtSearchView.OnSearchClickListener() {
            @Override
            public void setOnSearchClick(String s) {
                finish();
            }

            @Override
            public void setOnInputSearchClick(String s) {
                keyword = s;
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
        // First load: depID and keyword are still null, so only userID and type are sent.
        getData();
    }

    public void getData() {
        // Example: with type 2, depID "D1" and no keyword, the request carries userID, type "2"
        // and depID "D1".
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type + "");
        if (depID != null) {
            map.put("depID", depID);
        }
        if(keyword != null){
            map.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(EarlyStudyActivity.this, "http://203.0.113.10:8201/api/v1/Attendance/SelfStudySpecialty", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<AttendanceResult> result = gson.fromJson(response, new TypeToken<ResultObjBase<AttendanceResult>>() {
                }.getType());
                // If the call fails, code -1 resets the stored token aging to 0 and shows the
                // server message; any other code only shows the message.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        departments = result.data.getDepartments();
                        specialtys = result.data.getSpecialtys();
                        // A non-empty department list gets an extra name-only entry added at its
                        // end. Each response is parsed into a new list, so the entry is not
                        // duplicated across loads.
                        if (CommonUtil.isNotEmpty(departments)) {
                            topBar.setRightVisibility(false);
                            SpecialBean bean = new SpecialBean();
                            bean.setName("全部");
                            departments.add(bean);
                        } else {
                            topBar.setRightVisibility(true);
                        }
                        adapter = new EaralyAndLateStudyAdapter(EarlyStudyActivity.this, specialtys);
                        gvSpecialtys.setAdapter(adapter);
                    } else {
                        // When isNotNull fails, the old adapter is only refreshed, so the grid
                        // keeps its previous specialties.
                        if(adapter != null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(EarlyStudyActivity.this, 0);
                        showShortSnack(result.msg);
                    } else {
                        showShortSnack(result.msg);
                    }
                }

            }

            @Override
            public void onError(String response) {
                // On a network error only a fixed message is shown, and the grid keeps what it
                // had.
                showShortSnack("网络连接失败");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen directly instead of returning a listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // A new adapter over the current departments is built on each tap, so a reload between
        // taps is reflected.
        departmentsAdapter = new SelectAdapter(EarlyStudyActivity.this, departments);
        nlvSelectClass.setAdapter(departmentsAdapter);
        mClassList.showAsDropDown(topBar);
        return null;
    }

}
