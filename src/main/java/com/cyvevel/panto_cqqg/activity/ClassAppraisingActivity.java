/*
 * Shows a paged, pull-to-refresh list of class appraising records for the stored user. The list
 * can be narrowed by a search keyword and by a specialty, grade and class chosen on a selection
 * screen. Every change of filter, keyword or page goes through getData, which builds the query
 * from the shared fields. ClassCheckData merges each reply into mClassCheckItem, replacing the
 * list for a first page and appending later pages. Tapping an item opens its details, and a long
 * press offers deletion followed by a reload from page 0.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassAppraisingAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassAppraisingListResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class ClassAppraisingActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.plv_class_appraising_list)
    PullToRefreshListView plvClassAppraisingList;
    /**
     * Created on the first non-empty load and reused for later pages; it is null until then.
     */
    private ClassAppraisingAdapter adapter;
    private List<ClassAppraisingListResult> data;
    /**
     * The list the adapter shows. After a first load it is the same object as that page's data,
     * and later pages are appended to it. Clearing it makes the next reply count as a fresh first
     * page.
     */
    private List<ClassAppraisingListResult> mClassCheckItem;
    private String specialtyID;
    private String gradeID;
    private String classID;
    /**
     * Zero-based page number sent as PageIndex; a refresh, keyword change, filter change or delete
     * resets it to 0.
     */
    private int pageIndex;
    private String keyword;
    /**
     * Counts issued list requests; each ClassCheckData keeps its own number so that only the
     * newest reply is applied.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_appraising);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // Mode BOTH allows pull-down to reload from the start and pull-up to load the next page.
        plvClassAppraisingList.setMode(PullToRefreshBase.Mode.BOTH);
        plvClassAppraisingList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down drops the specialty, grade and class filters but keeps the search
                // keyword.
                specialtyID=null;
                gradeID=null;
                classID=null;
                pageIndex = 0;
                // The list can still be null before the first successful load, in which case there
                // is nothing to clear.
                if (mClassCheckItem != null) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the next page of 20; on a network error ClassCheckData steps pageIndex
                // back so the same page is fetched again.
                pageIndex++;
                getData();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change restarts from page 0 with the new keyword; an empty box removes
                // the keyword so the unfiltered list returns.
                if (!TextUtils.isEmpty(s)) {
                    keyword = s.toString().trim();
                    pageIndex = 0;
                    if (mClassCheckItem != null) {
                        mClassCheckItem.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getData();
                } else {
                    keyword = null;
                    pageIndex = 0;
                    if (mClassCheckItem != null) {
                        mClassCheckItem.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        plvClassAppraisingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list places a header row before the items, so the adapter
                // index is position minus one.
                ClassAppraisingListResult item= (ClassAppraisingListResult) adapter.getItem(position-1);
                Intent intent=new Intent(ClassAppraisingActivity.this,ClassAppraisingDetailsActivity.class);
                intent.putExtra("id",item.getID());
                startActivity(intent);
            }
        });
        // Long clicks are set on the inner ListView; returning true consumes the press so no item
        // click follows it.
        plvClassAppraisingList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ClassAppraisingListResult item= (ClassAppraisingListResult) adapter.getItem(position-1);
                        new CircleDialog.Builder(ClassAppraisingActivity.this)
                                .setTitle("提示")
                                .setText("是否删除这条记录？")
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("id", item.getID());
                                        PantoInternetUtils.postRequest(ClassAppraisingActivity.this, "http://203.0.113.10:8201/api/v1/Moral/ClassAppraisingDelete", map, new PantoOkCallBack() {
                                            @Override
                                            public void onSuccess(String response) {
                                                ResultObjBase deleteResult = new Gson().fromJson(response, ResultObjBase.class);
                                                // A rejected delete shows the server message and
                                                // leaves the list unchanged.
                                                if (!deleteResult.isSuccess()) {
                                                    showShortSnack(deleteResult.msg);
                                                    return;
                                                }
                                                Toast.makeText(ClassAppraisingActivity.this, "删除记录成功", Toast.LENGTH_SHORT).show();
                                                pageIndex = 0;
                                                // The list exists at this point because the pressed
                                                // item came from it; clearing it and starting at
                                                // page 0 reloads the records without the deleted
                                                // one.
                                                mClassCheckItem.clear();
                                                adapter.notifyDataSetChanged();
                                                getData();
                                            }
                                            @Override
                                            public void onError(String response) {
                                                Toast.makeText(ClassAppraisingActivity.this, "删除记录失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                })
                                .setNegative("取消",null)
                                .show();
                return true;
            }
        });
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Only filters that are set are sent; null fields are left out of the query.
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        if (specialtyID != null) {
            map.put("SpecialtyID", specialtyID);
        }
        if (classID != null) {
            map.put("classID", classID);
        }
        if (gradeID != null) {
            map.put("GradeID", gradeID);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // Pages hold 20 records; for example, pageIndex 2 sends PageIndex "2" with PageSize "20".
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "20");
        // Each request gets a new ClassCheckData, which takes the next sequence number.
        PantoInternetUtils.getRequest(ClassAppraisingActivity.this, "http://203.0.113.10:8201/api/v1/moral/ClassAppraising", map, new ClassCheckData());
    }

    /**
     * Callback for one list request; it applies the reply only if no later request has been
     * issued.
     */
    class ClassCheckData implements PantoOkCallBack {
        /**
         * Assigned when the callback is created, just before its request is sent, so the number
         * identifies that request.
         */
        private final int seq = ++requestSeq;

        @Override
        public void onSuccess(String response) {
            // Replies to superseded requests are dropped. If a keyword edit issues request 2 while
            // request 1 is pending, request 1's reply finds 1 != 2 and returns.
            if (seq != requestSeq) {
                return;
            }
            ResultBase<ClassAppraisingListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ClassAppraisingListResult>>() {
            }.getType());
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    data = result.data;
                    // An empty or missing list means this reply is a first page: it becomes the
                    // shown list and a new adapter is set. Otherwise the page is appended, and an
                    // empty page means there are no more records to load.
                    if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                        mClassCheckItem = data;
                        adapter = new ClassAppraisingAdapter(ClassAppraisingActivity.this, mClassCheckItem);
                        plvClassAppraisingList.setAdapter(adapter);
                    } else {
                        if (data.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mClassCheckItem.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else if (result.code == -1) {
                showShortSnack(result.msg);
                SharedPrefrenceUtil.saveTokenAging(ClassAppraisingActivity.this, 0);
            } else {
                showShortSnack(result.msg);
            }
            // The refresh indicator is stopped for every applied reply, whether it succeeded or
            // failed.
            plvClassAppraisingList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // Undoes the page step of a failed pull-up so the next pull retries the same page;
            // page 0 is never decremented.
            if (pageIndex > 0) pageIndex--;
            plvClassAppraisingList.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the class selection screen
        if (61456 == requestCode) {
            // Request code 61456 pairs with the one used in setOnRightClickListener; only result
            // code 61442 applies the selection.
            if (61442 == resultCode) {
                // The extras faculty, grade and mClass become the specialty, grade and class
                // filters. A missing extra gives null, which getData leaves out of the query.
                specialtyID = data.getStringExtra("faculty");
                gradeID = data.getStringExtra("grade");
                classID = data.getStringExtra("mClass");
                pageIndex = 0;
                if (mClassCheckItem != null) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }
        }
    }

    @OnClick(R.id.iv_release)
    public void onViewClicked() {
        Intent intent = new Intent(ClassAppraisingActivity.this, CreateClassAppraisingActivity.class);
        startActivity(intent);

    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar calls this for its left action; the screen closes during the call and null
        // is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The selection screen is opened with type "classAppraising", and its choice comes back
        // through onActivityResult under request code 61456.
        Intent intent = new Intent(ClassAppraisingActivity.this, ClassSelectActivity.class);
        intent.putExtra("type","classAppraising");
        startActivityForResult(intent, 61456);
        return null;
    }
}
