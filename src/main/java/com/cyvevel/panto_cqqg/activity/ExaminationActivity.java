/*
 * Lets the user pick a check item from a two-level list fetched from the server, then hands that
 * choice back to the screen that opened it. The "type" extra from the launching intent and the
 * stored user id are sent as GET parameters. A successful reply fills the ExpandableListView
 * through NormAdapter. Tapping a child packs the group name, child name and child id into a
 * NormBackBean. That bean is returned in the "normBack" extra with result code 10002, and the
 * activity closes.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.NormAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ChildNormResult;
import com.cyvevel.panto_cqqg.bean.NormBackBean;
import com.cyvevel.panto_cqqg.bean.NormResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class ExaminationActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.elv_examination)
    ExpandableListView elvExamination;

    String type;
    NormAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        // Binding must come before initView, which uses topBar and elvExamination.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Read before getData runs, since the request sends it as the "type" parameter.
        type = getIntent().getStringExtra("type");

        elvExamination.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Children exist only after the adapter is set in onSuccess, so adapter is
                // non-null whenever a child can be clicked.
                NormResult group = adapter.getGroup(groupPosition);
                ChildNormResult childNormResult = group.getChildren().get(childPosition);

                NormBackBean normBackBean = new NormBackBean();
                normBackBean.setGroup(group.getName());
                normBackBean.setChild(childNormResult.getName());
                normBackBean.setChildId(childNormResult.getId());

                Intent intent = new Intent(ExaminationActivity.this, CreateRegisterActivity.class);
                intent.putExtra("normBack", normBackBean);
                // Only the extras matter to the caller here, since setResult delivers this intent
                // back rather than starting CreateRegisterActivity.
                setResult(10002, intent);
                finish();
                // Returning true marks the click as handled.
                return true;
            }
        });

        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("type", type);

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Moral/SelectCheckItem",
                map, new PantoOkCallBack() {

                    @Override
                    public void onError(String response) {
                    }

                    @Override
                    public void onSuccess(String response) {
                        Gson gson = new Gson();
                        ResultBase<NormResult> finish = gson.fromJson(response, new TypeToken<ResultBase<NormResult>>() {
                        }.getType());
                        // Only a reply that is successful and passes isNotNull replaces the
                        // adapter; otherwise the list keeps what it showed before.
                        if (finish.isSuccess()) {
                            if (finish.isNotNull()) {
                                List<NormResult> data = finish.data;
                                adapter = new NormAdapter(ExaminationActivity.this, data);
                                elvExamination.setAdapter(adapter);
                            }
                        } else {
                            // Code -1 also stores 0 as the token aging value; after that, the same
                            // message is shown as for any other failure code.
                            if (-1 == finish.code) {
                                SharedPrefrenceUtil.saveTokenAging(ExaminationActivity.this, 0L);
                                showShortSnack("网络连接错误");
                            } else {
                                showShortSnack("网络连接错误");
                            }
                        }
                    }
                });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes without calling setResult, so the caller gets no "normBack" extra.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

}
