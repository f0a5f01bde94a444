/*
 * Lists punishment records page by page in a pull-to-refresh list, with keyword search, a class
 * filter, deletion on long-press and a button that opens record creation. Every reload path
 * (pull-down, text change, filter result, successful delete) resets pageIndex to 0 and clears the
 * shown list before calling getData(); pull-up only advances pageIndex. getData() builds the query
 * from the shared filter fields and passes the reply to a new ClassCheckData, whose sequence
 * number lets only the newest request's success change the list. ClassCheckData replaces the list
 * when it is empty and appends to it otherwise, so the clearing step decides whether a reply
 * starts a new list or extends the current one.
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
import com.cyvevel.panto_cqqg.adapter.StudentPunishAdapter;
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

/**
 * 学生页面的奖惩记录
 */

public class StudentPunishActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.plv_class_appraising_list)
    PullToRefreshListView plvClassAppraisingList;
    /**
     * Zero-based page to request next; each page holds 20 rows, as set in getData().
     */
    private int pageIndex;
    private List<ClassAppraisingListResult> data;
    /**
     * The list the adapter displays. Clearing it and notifying the adapter empties the screen, and
     * it also makes the next reply replace the list instead of appending to it.
     */
    private List<ClassAppraisingListResult> mClassCheckItem;
    /**
     * Filters taken from ClassSelectActivity's result; a null value means that parameter is left
     * out of the query.
     */
    private String specialtyID, gradeID, classID;
    private String keyword;
    private StudentPunishAdapter adapter;
    /**
     * Incremented by each new ClassCheckData; only the callback holding the current value may
     * apply its reply.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_punish);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // BOTH enables pull-down, which reloads from page 0 without class filters, and pull-up,
        // which loads the next page.
        plvClassAppraisingList.setMode(PullToRefreshBase.Mode.BOTH);
        plvClassAppraisingList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down drops the class filters but keeps any search keyword.
                specialtyID = null;
                gradeID = null;
                classID = null;
                pageIndex = 0;
                // Before the first reply both mClassCheckItem and adapter are null, so the
                // clearing step is skipped.
                if (mClassCheckItem != null) {
                    mClassCheckItem.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after page 0 is shown, a pull-up requests PageIndex=1 and a good
                // reply appends its rows; if the request fails, ClassCheckData.onError steps
                // pageIndex back to 0.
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
                // Each text change starts a new search from page 0. Non-empty text is trimmed into
                // keyword, and empty text removes the keyword so the unfiltered list returns.
                // Replies to earlier keystrokes are dropped through requestSeq.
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
                // List positions are one ahead of adapter items, so tapping position 1 opens
                // adapter item 0; the first position belongs to the pull-to-refresh header.
                ClassAppraisingListResult item = adapter.getItem(position - 1);
                Intent intent = new Intent(StudentPunishActivity.this, StudentPunishDetailsActivity.class);
                intent.putExtra("id", item.getID());
                startActivity(intent);

            }
        });

        // Registered on the inner ListView with the same one-row offset; returning true consumes
        // the long-press so no item click follows it.
        plvClassAppraisingList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ClassAppraisingListResult item = adapter.getItem(position - 1);
                new CircleDialog.Builder(StudentPunishActivity.this)
                        .setTitle("提示")
                        .setText("是否删除这条记录？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final HashMap<String, String> map = new HashMap<String, String>();
                                // The delete request sends only the record's ID.
                                map.put("id", item.getID());
                                PantoInternetUtils.postRequest(StudentPunishActivity.this, "http://203.0.113.10:8201/api/v1/Moral/StudentPunishDelete", map, new PantoOkCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        ResultObjBase deleteResult = new Gson().fromJson(response, ResultObjBase.class);
                                        // A reply that is not a success shows the server's message
                                        // and leaves the list unchanged.
                                        if (!deleteResult.isSuccess()) {
                                            showShortSnack(deleteResult.msg);
                                            return;
                                        }
                                        Toast.makeText(StudentPunishActivity.this, "删除记录成功", Toast.LENGTH_SHORT).show();
                                        // After the server confirms, the list is reloaded from
                                        // page 0 so the server pages line up with what is shown.
                                        pageIndex = 0;
                                        mClassCheckItem.clear();
                                        adapter.notifyDataSetChanged();
                                        getData();
                                    }

                                    @Override
                                    public void onError(String response) {
                                        // A failed delete request also leaves the list as it was.
                                        Toast.makeText(StudentPunishActivity.this, "删除记录失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                return true;
            }
        });


        // The first load runs with no filters, no keyword and page 0.
        getData();
    }

    private void getData() {
        // userID, PageIndex and PageSize are always sent; each filter key is added only when its
        // field is non-null. Key names differ in case (classID against GradeID) and are sent
        // exactly as written.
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
        map.put("PageIndex",pageIndex+"");
        map.put("PageSize", "20");
        // Each call creates a new ClassCheckData, which takes the next sequence number, so this
        // becomes the only request whose success will be applied.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/StudentPunish", map, new ClassCheckData());
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Opens the class picker tagged "studentPunish" and expects its answer in onActivityResult
        // under request code 0xF013; returns null.
        Intent intent = new Intent(this, ClassSelectActivity.class);
        intent.putExtra("type", "studentPunish");
        startActivityForResult(intent, 0xF013);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A filter is applied only when this request code comes back with result code 0XF002; any
        // other result leaves the filters and the list unchanged. The three extras replace all
        // earlier class filters, and the list then restarts from page 0.
        if (requestCode == 0XF013 && resultCode == 0XF002) {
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


    /**
     * Callback for one getData() request; seq is fixed at construction from the incremented shared
     * counter.
     */
    class ClassCheckData implements PantoOkCallBack {
        private final int seq = ++requestSeq;

        @Override
        public void onSuccess(String response) {
            // A newer request has been issued, so this reply is stale and is dropped; ending the
            // refresh indicator is left to the newer reply.
            if (seq != requestSeq) {
                return;
            }
            ResultBase<ClassAppraisingListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<ClassAppraisingListResult>>() {}.getType());
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    data = result.data;
                    // An empty shown list means a fresh load: the reply becomes the list and a new
                    // adapter is attached. Otherwise the reply is a later page: an empty page
                    // shows "没有更多数据了" and a non-empty one is appended.
                    if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                        mClassCheckItem = data;
                        adapter = new StudentPunishAdapter(StudentPunishActivity.this, mClassCheckItem);
                        plvClassAppraisingList.setAdapter(adapter);
                    } else {
                        if (data.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mClassCheckItem.addAll(data);
                            adapter.notifyDataSetChanged();
                        }

                    }

                } else if (pageIndex > 0) {
                    // When the reply carries no data, a pull-up's page increment is undone so the
                    // same page is requested next time.
                    pageIndex--;
                }
            } else {
                // Code -1 shows the message and also resets the stored token aging to 0; any other
                // failure only shows the message.
                if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(StudentPunishActivity.this, 0L);
                } else {
                    showShortSnack(result.msg);
                }

            }

            // Reached on every success reply that was not dropped as stale, whatever its content,
            // so the pull indicator stops in each of those cases.
            plvClassAppraisingList.onRefreshComplete();
        }

        @Override
        public void onError(String response) {
            // A failure also ends the refresh indicator; pageIndex drops any increment from the
            // pull-up so the same page is requested again.
            if (pageIndex > 0)
                pageIndex--;
            plvClassAppraisingList.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // Opens the screen for creating a new punishment record.
        Intent intent=new Intent(this,CreateStudentPunishActivity.class);
        startActivity(intent);
    }
}
