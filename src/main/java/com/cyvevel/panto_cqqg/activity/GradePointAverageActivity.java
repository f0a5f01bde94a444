/*
 * Shows the user's grade point records in a pull-to-refresh list, paged from a JSON POST service,
 * and opens a detail screen for a tapped row. initView finds the views, and initData then wires
 * the buttons and the refresh callbacks. Each onStart reloads the current page and re-attaches the
 * item listener. requestData is the single path to the server: onStart and pull-down replace the
 * rows, while pull-up appends. The shared mLoadMore flag tells the reply handler which of these to
 * do. Head teachers get a visible right button that opens the average point record screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.GradePointAverageAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.GradePointAverageBean;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class GradePointAverageActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "GradePointAverageActivity";
    private PullToRefreshListView mPullListView;
    private ImageView mLeft,mRight;
    /**
     * Stays null unless the stored role equals Constant.HEADTEACHER; it is passed on as the
     * "UserType" extra.
     */
    private String UserType = null;

    //绩点列表
    private GradePointAverageAdapter mAdapter;
    /**
     * Holds the rows shown. It stays null until the first non-empty page arrives, and that page
     * also creates mAdapter.
     */
    private List<GradePointAverageBean.RecordListDetailBean> lists;
    private ProgressDialog mProgressDialog;
    /**
     * Page number sent as pageindex, starting at 1; pull-up raises it and pull-down lowers it.
     */
    private int PageIndex = 1;
    private final int PageSize = 10;
    /**
     * Page size used only by pull-down refresh; onStart and pull-up use PageSize.
     */
    private final int RefreshPageSize = 15;
    /**
     * Set before each request: false makes a non-empty reply replace lists, and true makes it
     * append.
     */
    private boolean mLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_point_average_layout);
        initView();
        // Must follow initView, because it sets listeners on the views found there.
        initData();
        int role = SharedPrefrenceUtil.getRole(this);
        if (Constant.HEADTEACHER == role){
            UserType = "班主任";
            mRight.setVisibility(View.VISIBLE);
        }else {
            mRight.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forces a replace, so returning to this screen reloads the current page instead of
        // appending it again.
        mLoadMore = false;
        requestData(PageIndex,PageSize);
        initListener();
    }

    private void initListener() {
        mPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GradePointAverageActivity.this,GradePointAverageDetailActivity.class);
                // Subtracting one maps the tapped list position onto lists, so position 1 opens
                // the first record.
                intent.putExtra("Id",lists.get(position - 1).getID());
                startActivity(intent);
            }
        });

    }

    /**
     * The parameters shadow the fields of the same name, which is why onError names the field
     * through GradePointAverageActivity.this.
     */
    private void requestData(int PageIndex, int PageSize){
        // Every request shows its own cancelable dialog. Cancelling it aborts all OkGo requests
        // tagged with this activity.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
        String testUrl = PantoHttpRequestUtils.getTestUrl("GradePointService", "GetStudentGradePointList");
        HashMap<String,String>  map = new HashMap<>();
        map.put("zgh", SharedPrefrenceUtil.getUserID(this));
        // The numbers become strings because the map is String to String before it is turned into
        // the JSON body.
        map.put("pageindex",PageIndex+"");
        map.put("pagesize",PageSize+"");


        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> stringPostRequest = OkGo.<String>post(testUrl).upJson(jsonObject);
        stringPostRequest.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mProgressDialog.dismiss();
                        String s = response.body();
                        GradePointAverageBean fromJson = new Gson().fromJson(s, GradePointAverageBean.class);
                        // Status 1 marks a good reply; any other value shows a failure message and
                        // leaves the rows as they are.
                        if (fromJson.getRecordStatus() == 1){
                            if (fromJson.getRecordListDetail().size() > 0){

                                if (lists == null){
                                    // On the first non-empty page, the reply's list becomes lists
                                    // and the adapter is built over it.
                                    lists = fromJson.getRecordListDetail();
                                    mAdapter = new GradePointAverageAdapter(GradePointAverageActivity.this,lists);
                                    mPullListView.setAdapter(mAdapter);
                                }else {
                                    // Example: with 10 rows shown and a 15-row reply, mLoadMore
                                    // false leaves 15 rows, while true leaves 25.
                                    if (!mLoadMore){
                                        lists.clear();
                                    }
                                    lists.addAll(fromJson.getRecordListDetail());
                                    mAdapter.notifyDataSetChanged();
                                }

                            }else {
                                // An empty page means the end was reached if rows are already
                                // shown, or that there is no data at all.
                                if(lists != null){
                                    showShortSnack("没有更多了！");
                                }else {
                                    showShortSnack("暂无数据！");
                                }
                            }
                            // Every branch ends the refresh animation, so the list can be pulled
                            // again.
                            mPullListView.onRefreshComplete();
                        }else {
                           showShortSnack("服务器异常，请求失败");
                           mPullListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the step made by pull-up. A failed load of page 4 leaves
                        // PageIndex at 3, so the next pull-up asks for page 4 again.
                        if (mLoadMore && GradePointAverageActivity.this.PageIndex > 1) GradePointAverageActivity.this.PageIndex--;
                        showShortSnack("服务器异常，请求失败");
                        mProgressDialog.dismiss();
                        mPullListView.onRefreshComplete();
                    }
                });
        // Attached after execute, to the dialog created for this request.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkGo.getInstance().cancelTag(GradePointAverageActivity.this);
                dialog.dismiss();
            }
        });

    }

    private void initData() {
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);

        mPullListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Empties the shown rows at once, so old rows are not visible while the new page
                // loads.
                if (lists != null){
                    lists.clear();
                    mAdapter.notifyDataSetChanged();
                }
                mLoadMore = false;
                // Steps back one page, for example from 3 to 2, and asks for RefreshPageSize rows;
                // a value below 1 is reset to 1.
                if (PageIndex < 1){
                    PageIndex = 1;
                }else {
                    PageIndex = PageIndex - 1;
                }
                requestData(PageIndex,RefreshPageSize);
            }

            //上拉刷新
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances to the next page and sets mLoadMore, so the reply is appended instead
                // of replacing the rows.
                PageIndex = PageIndex + 1;
                mLoadMore = true;
                requestData(PageIndex,PageSize);
            }
        });
    }

    private void initView() {
        mPullListView = findViewById(R.id.prlv_grade_list);
        mLeft = findViewById(R.id.iv_grade_left);
        mRight = findViewById(R.id.iv_grade_right);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_grade_left:
                // Finishes this screen and starts ComprehensiveStudentActivity, with this screen
                // sliding out to the right.
                finish();
                startActivity(new Intent(GradePointAverageActivity.this,ComprehensiveStudentActivity.class));
                overridePendingTransition(0,R.anim.base_slide_right_out);
                break;
            case R.id.iv_grade_right:
                // UserType is null unless the role check in onCreate matched the head teacher
                // role, which is also the only case where this button is visible.
                Intent intent = new Intent(GradePointAverageActivity.this,AveragePointRecordActivity.class);
                intent.putExtra("UserType",UserType);
                startActivity(intent);
                break;
        }
    }
}
