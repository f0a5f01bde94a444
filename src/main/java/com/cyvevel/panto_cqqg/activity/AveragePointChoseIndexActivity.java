/*
 * Lets the user pick a two-level grade point index and hands the choice back to the calling
 * activity. Each onStart posts a request for the index tree. A reply that parses and has status 1
 * is stored in list and shown in an ExpandableListView, with groups as the first level and each
 * group's grade point list as its children. Tapping a child puts the group name, child name and
 * child ID into a result intent and finishes the screen, so callers should start it for a result.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.AveragePointChoseIndexAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AveragePointChoseIndexBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AveragePointChoseIndexActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AveragePointChoseIndexActivity";
    private AveragePointChoseIndexAdapter adapter;
    private ImageView titleLeft;
    private TextView titleRight;
    private ExpandableListView elvListView;
    /**
     * Groups from the latest successful reply; returnChosenIndex reads names and IDs from it by
     * group and child position, so it must be the list the adapter was built from.
     */
    private List<AveragePointChoseIndexBean.RecordListDetailBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_average_point_chose_index);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request runs on every start, not only on creation, so returning to this screen
        // rebuilds the list and adapter from fresh server data.
        requestSecondTag();
    }

    private void requestSecondTag() {
        String tesiUrl = PantoHttpRequestUtils.getTestUrl("GradePointService", "GetGradePointTagTwo");
        HashMap<String, String> params = new HashMap<>();
        // An empty name is sent as the filter value; nothing here ever sets a real name.
        params.put("gradepointname", "");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(tesiUrl).tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        AveragePointChoseIndexBean bean;
                        // Malformed JSON throws JsonParseException, which is turned into a null
                        // bean, so a parse failure and an empty body end in the same failure
                        // message below.
                        try {
                            bean = new Gson().fromJson(result, AveragePointChoseIndexBean.class);
                        } catch (JsonParseException e) {
                            bean = null;
                        }
                        if (bean == null) {
                            showShortSnack("数据解析失败");
                            return;
                        }
                        // Only a status of 1 counts as success; any other status shows a
                        // request-failed message and leaves the earlier list and adapter in place.
                        if (bean.getRecordStatus() == 1) {
                            list = bean.getRecordListDetail();
                            if (list == null) {
                                showShortSnack("数据解析失败");
                            } else {
                                adapter = new AveragePointChoseIndexAdapter(AveragePointChoseIndexActivity.this, list);
                                elvListView.setAdapter(adapter);
                                // The child listener is attached only after list has been set, so
                                // a child tap always finds data; returning true marks the click as
                                // handled.
                                elvListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                    @Override
                                    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                                        returnChosenIndex(groupPosition, childPosition);
                                        return true;
                                    }
                                });
                            }
                        } else {
                            showShortSnack("请求数据失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showShortSnack("服务器异常，请求数据失败");
                    }
                });
    }

    /**
     * For group 1, child 0, the result holds "first" as list.get(1)'s name, "second" as the name
     * of that group's first grade point entry and "id" as that entry's ID.
     */
    private void returnChosenIndex(int groupPosition, int childPosition) {
        if(list != null){
            Intent intent = new Intent();
            intent.putExtra("first", list.get(groupPosition).getGradePointName());
            intent.putExtra("second", list.get(groupPosition).getGradePointList().get(childPosition).getGradePointName());
            intent.putExtra("id", list.get(groupPosition).getGradePointList().get(childPosition).getGradePointID());
            setResult(RESULT_OK, intent);
            finish();
            // A zero enter animation with the slide-right exit makes the screen leave to the
            // right, matching the back button in onClick.
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }else {
            showShortSnack("数据异常，请重新选择指标");
        }
    }

    private void initData() {
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
    }

    private void initView() {
        titleLeft = findViewById(R.id.iv_average_chose_index_left);
        titleRight = findViewById(R.id.iv_average_chose_index_right);
        elvListView = findViewById(R.id.elv_chose_index);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_average_chose_index_left:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
        }
    }
}
