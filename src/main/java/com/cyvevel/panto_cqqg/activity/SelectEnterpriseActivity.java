/*
 * Multi-select list of enterprises for the stored school, with choices passed in under
 * "enterprise" shown as already ticked. getData fetches the full list, marks entries whose
 * EnterpriseID matches a passed-in one, and then fills the list view. Tapping a row flips its OK
 * flag. The right button returns every ticked entry under the same "enterprise" key.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SelectEnterpriseAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.EnterpriseListBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectEnterpriseActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_enterprise)
    ListView lvEnterprise;
    private ArrayList<EnterpriseListBean> enterprise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_enterprise);
        ButterKnife.bind(this);
        initView();
    }

    private SelectEnterpriseAdapter adapter;

    private void initView() {
        // The caller's earlier selection; it may be absent, which is why the matching step checks
        // it with CommonUtil.isNotEmpty first.
        enterprise = (ArrayList<EnterpriseListBean>) getIntent().getSerializableExtra("enterprise");
        topBar.setonTopBarClickListener(this);
        // Flags are toggled independently, so any number of rows can be ticked or unticked.
        lvEnterprise.setOnItemClickListener((parent, view, position, id) -> {
            EnterpriseListBean item = adapter.getItem(position);
            item.setOK(!item.isOK());
            adapter.notifyDataSetChanged();
        });
        getData();
    }

    /**
     * The fetched list whose OK flags the right button reads; it stays null until a successful
     * non-empty reply arrives.
     */
    private List<EnterpriseListBean> listBeen;

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        // Page 0 with size 999 asks for the whole list in one request instead of paging.
        map.put("pageindex", "0");
        map.put("pagesize", "999");
        PantoInternetUtils.getRequest(SelectEnterpriseActivity.this, "http://203.0.113.10:8201/api/v1/Internship/GetEnterpriseList",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultBase<EnterpriseListBean> result = new Gson().fromJson(response,
                                new TypeToken<ResultBase<EnterpriseListBean>>() {
                                }.getType());
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                listBeen = result.data;
                                // Marks a fetched entry when its id equals any passed-in id; each
                                // pair is compared, e.g. 40 fetched and 3 passed in makes 120
                                // comparisons.
                                if (CommonUtil.isNotEmpty(enterprise)) {
                                    for (int i = 0; i < listBeen.size(); i++) {
                                        for (int j = 0; j < enterprise.size(); j++) {
                                            if (listBeen.get(i).getEnterpriseID().equals(enterprise.get(j).getEnterpriseID())) {
                                                listBeen.get(i).setOK(true);
                                            }
                                        }
                                    }
                                }
                                // The first successful load creates the adapter from the fetched
                                // list; later loads only call notifyDataSetChanged on the existing
                                // adapter.
                                if (adapter == null) {
                                    adapter = new SelectEnterpriseAdapter(SelectEnterpriseActivity.this, result.data);
                                    lvEnterprise.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A code of -1 only stores 0 through saveTokenAging and shows no
                            // message; other failure codes show the server's message.
                            if (-1 == result.code) {
                                SharedPrefrenceUtil.saveTokenAging(SelectEnterpriseActivity.this, 0);
                            } else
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
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Before any list has loaded, the right button does nothing and the screen stays open.
        if (listBeen == null) {
            return null;
        }
        // Collects ticked entries in fetched order, so unticking a preselected one drops it from
        // the result.
        ArrayList<EnterpriseListBean> list = new ArrayList<>();
        for (EnterpriseListBean bean : listBeen) {
            if (bean.isOK()) {
                list.add(bean);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("enterprise", list);
        setResult(RESULT_OK, intent);
        finish();
        return null;
    }

}
