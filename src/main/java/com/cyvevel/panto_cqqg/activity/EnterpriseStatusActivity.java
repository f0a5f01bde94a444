/*
 * Lists the student's internship application statuses. onCreate binds the views, attaches an
 * empty-state view and turns off pull-to-refresh, then loads once. getData sends the stored user
 * id as StudentID, and on success setData puts the returned list into a new adapter. Of the
 * top-bar actions, only the left one does anything: it closes the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.EnterpriseStatusAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.EnterpriseStutasBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

public class EnterpriseStatusActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.lv_terms_status)
    PullToRefreshListView lvTermsStatus;
    private List<EnterpriseStutasBean> enterprise;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_status);
        ButterKnife.bind(this);

        initView();
        getData();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // The empty view is shown when the list has no rows, for example when the server returns
        // an empty list.
        emptyView = View.inflate(this, R.layout.empty_view, null);
        lvTermsStatus.setEmptyView(emptyView);
        // With mode DISABLED neither pull direction starts a refresh, so data loads only once per
        // creation.
        lvTermsStatus.setMode(PullToRefreshBase.Mode.DISABLED);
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


    public void getData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(EnterpriseStatusActivity.this, "http://203.0.113.10:8201/api/v1/Internship/GetApplyList", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultBase<EnterpriseStutasBean> result = gson.fromJson(response, new TypeToken<ResultBase<EnterpriseStutasBean>>() {
                }.getType());
                if(result.isSuccess()){

                    // The returned list is kept in a field and also passed straight to setData.
                    enterprise = result.data;
                    setData(enterprise);
                }else {
                    // Code -1 resets the stored token aging to 0 without a message; other failures
                    // show the server's message.
                    if(-1 == result.code){
                        SharedPrefrenceUtil.saveTokenAging(EnterpriseStatusActivity.this, 0);
                    }else {
                        showShortSnack(result.msg);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    private void setData(List<EnterpriseStutasBean> enterprise) {
        // Each call creates a new adapter and replaces the list's previous one, instead of
        // updating it.
        EnterpriseStatusAdapter adapter = new EnterpriseStatusAdapter(EnterpriseStatusActivity.this, enterprise);
        lvTermsStatus.setAdapter(adapter);
    }
}
