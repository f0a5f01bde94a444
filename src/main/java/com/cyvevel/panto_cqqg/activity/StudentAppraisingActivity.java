/*
 * Shows a paged, filterable list of student appraising records fetched from the server. Pull-down
 * reloads, pull-up fetches the next page, the search box filters, tapping an item opens its
 * details and a long press deletes it. Every reload path resets pageIndex, empties the shown list
 * and calls getData, which sends the current filters, keyword and page. The ClassCheckData
 * callback then either installs a fresh adapter or appends the page. requestSeq ties each callback
 * to its own request so that only the newest response updates the list, and class filters come
 * back from ClassSelectActivity through onActivityResult.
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
import com.cyvevel.panto_cqqg.adapter.StudentAppraisingAdapter;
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

public class StudentAppraisingActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.plv_class_appraising_list)
    PullToRefreshListView plvClassAppraisingList;
    /**
     * Zero-based page sent as PageIndex. Pull-up raises it by one, and a failed request lowers it
     * back but never below 0.
     */
    private int pageIndex;
    private String keyword;
    private StudentAppraisingAdapter adapter;
    /**
     * Records currently shown and also the adapter's backing list. Once it is cleared, the next
     * successful response replaces it and creates a new adapter.
     */
    private List<ClassAppraisingListResult> mClassCheckItem;
    /**
     * Holds only the page from the most recent accepted response.
     */
    private List<ClassAppraisingListResult> data;
    private String specialtyID;
    private String classID;
    private String gradeID;
    /**
     * Counts the requests made. Each callback keeps the value from its creation and compares it
     * with the current one.
     */
    private int requestSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_appraising);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        topBar.setonTopBarClickListener(this);

        plvClassAppraisingList.setMode(PullToRefreshBase.Mode.BOTH);


        plvClassAppraisingList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down drops the three class filters but keeps the search keyword, then
                // reloads from page 0.
                specialtyID = null;
                gradeID = null;
                classID = null;
                pageIndex = 0;
                if (mClassCheckItem != null) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after two pull-ups from the first load the request sends PageIndex
                // 2.
                pageIndex = pageIndex + 1;
                getData();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change starts a new request from page 0, and an empty box clears the
                // keyword so the unfiltered list returns. Older responses still in flight are
                // dropped by the requestSeq check.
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
                // position counts the list's pull-to-refresh header row, so row 1 maps to adapter
                // item 0.
                ClassAppraisingListResult item = adapter.getItem(position - 1);
                Intent intent = new Intent(StudentAppraisingActivity.this, StudentAppraisingDetailsActivity.class);
                // The details screen reads this id to load the record.
                intent.putExtra("id",item.getID());
                startActivity(intent);
            }
        });

        //长按删除提示
        plvClassAppraisingList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The record is taken when the long press happens, before the confirmation dialog
                // is shown.
                ClassAppraisingListResult item = adapter.getItem(position - 1);
                new CircleDialog.Builder(StudentAppraisingActivity.this).setTitle("提示").setText("是否删除这条记录？").setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", item.getID());
                        PantoInternetUtils.postRequest(StudentAppraisingActivity.this, "http://203.0.113.10:8201/api/v1/Moral/StudentAppraisingDelete", map, new PantoOkCallBack() {
                            @Override
                            public void onSuccess(String response) {
                                ResultObjBase<Object> deleteResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<Object>>() {
                                }.getType());
                                // A failed delete shows the server message and leaves the list
                                // untouched.
                                if (!deleteResult.isSuccess()) {
                                    showShortSnack(deleteResult.msg);
                                    return;
                                }
                                Toast.makeText(StudentAppraisingActivity.this, "删除记录成功", Toast.LENGTH_SHORT).show();
                                // The list is reloaded from page 0 so the server pages line up
                                // with what is shown.
                                pageIndex = 0;
                                // Emptying the list makes the next response install a new adapter
                                // instead of appending.
                                mClassCheckItem.clear();

                                adapter.notifyDataSetChanged();
                                getData();

                            }

                            @Override
                            public void onError(String response) {
                                Toast.makeText(StudentAppraisingActivity.this, "删除记录失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).setNegative("取消", null).show();

                // Returning true consumes the long press, so the item tap listener does not also
                // fire.
                return true;
            }
        });

        // The first load runs with no filters or keyword, on page 0.
        getData();

    }

    /**
     * Builds the query from the logged-in user id plus only the filters that are set. A null
     * filter or keyword is left out of the map, not sent empty, so with only a keyword set the map
     * holds userID, keyword, PageIndex and PageSize.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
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
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "20");
        // Each call creates a new ClassCheckData, which takes the next sequence number.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/StudentAppraising", map, new ClassCheckData());
    }

    @OnClick(R.id.iv_release)
    public void onViewClicked() {
        Intent intent = new Intent(this, CreateStudentAppraisingActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the class picker started with request code 61456 are handled. The
        // chosen ids replace all three filters, the keyword is kept, and the list reloads from
        // page 0.
        if (requestCode == 61456 && resultCode == 61442) {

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


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen finishes when the top bar calls this method, and the returned listener is
        // null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Opens the class picker in studentAppraising mode, and its choice arrives in
        // onActivityResult.
        Intent intent = new Intent(this, ClassSelectActivity.class);
        intent.putExtra("type","studentAppraising");
        startActivityForResult(intent, 61456);
        return null;
    }

    /**
     * Handles the list response for one getData call.
     */
    class ClassCheckData implements PantoOkCallBack {
        /**
         * Field initialisers run at construction, so each callback gets the counter value of its
         * own request.
         */
        private final int seq = ++requestSeq;

        @Override
        public void onSuccess(String response) {
            // A newer request has been made since this one, so this result is ignored and the
            // newer response completes the refresh.
            if (seq != requestSeq) {
                return;
            }
            ResultBase<ClassAppraisingListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ClassAppraisingListResult>>() {
            }.getType());

            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    data = result.data;
                    // A missing or empty list means a reload is under way, so the page becomes the
                    // list and a new adapter is set. Otherwise the page is appended, and an empty
                    // page means there is nothing more to load.
                    if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                        mClassCheckItem = data;
                        adapter = new StudentAppraisingAdapter(StudentAppraisingActivity.this, mClassCheckItem);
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
            } else {
                // Code -1 also resets the stored token aging to 0, besides showing the message.
                if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(StudentAppraisingActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }
            }
            // Runs for every accepted response, successful or not, so the pull indicator stops.
            plvClassAppraisingList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // Undoes the pull-up increment so that the same page is requested again next time. On
            // page 0 it stays 0.
            if (pageIndex > 0) pageIndex--;
            plvClassAppraisingList.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
    }
}
