/*
 * Shows a teacher a paged, pull-to-refresh list of student internship evaluation records, filtered
 * by one of three status tabs and, optionally, by a class. Every reload follows the same sequence:
 * reset pageindex to 0, clear the shared mStudentList, then call getData. The reply goes to the
 * PracticeStudentList callback, which either seeds the list and adapter or appends the next page
 * and advances pageindex. onResume performs that reload, so the first load and the reload after
 * returning from class selection or a detail screen both come from it. Tapping a record opens its
 * details only when its status string equals "已提交".
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.TeacherPracticeAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.TeacherPracticeBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

/**
 * 实习评价（老师）
 */

public class TeacherPracticeEvaluationActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.rl_0)
    RelativeLayout rl0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.lv_record)
    PullToRefreshListView lvRecord;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_0)
    View view0;


    /**
     * Read once from the launching intent's "Type" extra and passed unchanged both to every
     * request and to the details screen.
     */
    private String type;
    private int label = 0;//标签 (0 待审核 1 已审核 2 已拒绝)
    /**
     * After the first successful page this is the very list parsed from the response, and the
     * adapter is built on it, so clear() and addAll() here change what the adapter shows.
     */
    private List<TeacherPracticeBean> mStudentList;
    private TeacherPracticeAdapter adapter;
    private View empty;
    /**
     * Zero-based page counter sent as pageindex; it is reset to 0 on every reload and incremented
     * only when a response page holds at least one record, so an empty page leaves it unchanged
     * for the next pull-up.
     */
    private int pageindex;
    private String classid;
    private int pageSize = 20;
    /**
     * Request code that lets onActivityResult recognise the reply from SelectClassActivity.
     */
    private final int START_SELECT_CLASS = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_practice_evaluation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Called once from onCreate after binding; it only sets up the tabs, the empty view and the
     * listeners, and leaves the first request to onResume.
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        type = getIntent().getStringExtra("Type");
        // Start on label 1, which selectLabel highlights as the first (rl_0) tab.
        label = 1;
        selectLabel(label);
        //空布局
        empty = View.inflate(this, R.layout.empty_view, null);
        lvRecord.setEmptyView(empty);
        //上拉下拉设置
        lvRecord.setMode(PullToRefreshBase.Mode.BOTH);
        lvRecord.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 0 and empties the list first, so the callback
                // treats the reply as a fresh first page rather than appending it.
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps the current pageindex, so it asks for the page after the last
                // non-empty one.
                getData();
            }
        });
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position includes the pull-to-refresh list's header row, so one is subtracted to
                // get the adapter index; e.g. the first record arrives as position 1 and reads
                // item 0.
                TeacherPracticeBean item = adapter.getItem(position - 1);
                if ("已提交".equals(item.getStatus())) {
                    Intent intent = new Intent(TeacherPracticeEvaluationActivity.this, PracticeDetailsActivity.class);
                    intent.putExtra("studentID", item.getID());
                    // Status is the current tab label as a string, e.g. "2" while the rl_2 tab is
                    // selected.
                    intent.putExtra("Status", label + "");
                    intent.putExtra("Type", type);
                    intent.putExtra("classid", classid);
                    intent.putExtra("studentName", item.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and after onActivityResult, so the initial load and the
        // reload with a newly chosen class both happen here.
        pageindex = 0;
        if (CommonUtil.isNotEmpty(mStudentList)) {
            mStudentList.clear();
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    /**
     * The tabs map to labels out of order: rl_0 sets 1, rl_1 sets 0 and rl_2 sets 2; each tap
     * highlights that tab and reloads from page 0 with the new label as Status.
     */
    @OnClick({R.id.rl_0, R.id.rl_1, R.id.rl_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_0://已通过
                label = 1;
                selectLabel(label);
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
            case R.id.rl_1://待审批
                label = 0;
                selectLabel(label);//1 已通过 0 待审核 2 已驳回
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
            case R.id.rl_2://已驳回
                label = 2;
                selectLabel(label);
                pageindex = 0;
                if (CommonUtil.isNotEmpty(mStudentList)) {
                    mStudentList.clear();
                    adapter.notifyDataSetChanged();
                }
                getData();
                break;
        }
    }

    /**
     * Colours the selected tab's text with colorPrimary and shows its underline view, and resets
     * the other two; label 1 highlights tv0/view0 and label 0 highlights tv1/view1, matching
     * onViewClicked. Any other value changes nothing.
     */
    public void selectLabel(int label) {
        switch (label) {
            case 0://待审批
                tv0.setTextColor(getResources().getColor(R.color.one_title_color));
                view0.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.colorPrimary));
                view1.setVisibility(View.VISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.one_title_color));
                view2.setVisibility(View.INVISIBLE);
                break;
            case 1://已通过
                tv0.setTextColor(getResources().getColor(R.color.colorPrimary));
                view0.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.one_title_color));
                view1.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.one_title_color));
                view2.setVisibility(View.INVISIBLE);
                break;
            case 2://已驳回
                tv0.setTextColor(getResources().getColor(R.color.one_title_color));
                view0.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.one_title_color));
                view1.setVisibility(View.INVISIBLE);
                tv2.setTextColor(getResources().getColor(R.color.colorPrimary));
                view2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sends the saved user id, the current page, the fixed page size of 20, the tab label and the
     * type as a GET; the list itself is only updated in PracticeStudentList.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("pageindex", pageindex + "");
        map.put("pagesize", pageSize + "");
        map.put("Status", label + "");
        map.put("Type", type);
        // classid stays null until a class is chosen, and the parameter is then left out entirely
        // rather than sent empty.
        if (CommonUtil.isNotEmpty(classid)) {
            map.put("classid", classid);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/Internship/Summary", map, new PracticeStudentList());
    }


    /**
     * Closes the screen as soon as it is called and returns null rather than a listener.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * Opens class selection for a result; the chosen class is handled in onActivityResult.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        Intent intent = new Intent(this, SelectClassActivity.class);
        startActivityForResult(intent, START_SELECT_CLASS);
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_SELECT_CLASS && resultCode == RESULT_OK) {
            if (CommonUtil.isNotEmpty(data)) {
                ClassResult classBean = (ClassResult) data.getSerializableExtra("classID");
                // Only stores the chosen id and resets the page; onResume, which runs next, clears
                // the list and reloads with this class.
                classid = classBean.getId();
                pageindex = 0;
            }
        }
    }

    /**
     * Callback for getData: on error it only stops the refresh indicator; on success it parses a
     * ResultBase of records and merges them into the list.
     */
    class PracticeStudentList implements PantoOkCallBack {

        @Override
        public void onError(String strData) {
            lvRecord.onRefreshComplete();
        }

        @Override
        public void onSuccess(String strData) {
            // A TypeToken is used so that Gson keeps the generic record type despite erasure.
            ResultBase<TeacherPracticeBean> result = new Gson().fromJson(strData, new TypeToken<ResultBase<TeacherPracticeBean>>() {
            }.getType());
            if (result.isSuccess()) {
                if (result.isNotNull()) {
                    List<TeacherPracticeBean> students = result.data;
                    // Advance only on a non-empty page; e.g. after pages 0 and 1 each return
                    // records, pageindex is 2.
                    if (students.size() > 0) {
                        pageindex++;
                    }
                    // A null or empty list marks a first page: the response list itself becomes
                    // mStudentList and a new adapter is made with the current label, even when
                    // that page is empty.
                    if (CommonUtil.isNullOrEmpty(mStudentList)) {
                        mStudentList = students;
                        adapter = new TeacherPracticeAdapter(TeacherPracticeEvaluationActivity.this, mStudentList,label);
                        lvRecord.setAdapter(adapter);
                    } else {
                        // A later empty page means paging has run out; the rows already shown are
                        // kept.
                        if (students.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            mStudentList.addAll(students);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A reply without data leaves the list unchanged and only refreshes an
                    // existing adapter.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Code -1 shows the message and also stores 0 through saveTokenAging; other
                // failure codes only show the message.
                if (result.code == -1) {
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(TeacherPracticeEvaluationActivity.this, 0);
                } else {
                    showShortSnack(result.msg);
                }
            }
            // Reached on every success path, so the pull indicator stops whatever the reply held.
            lvRecord.onRefreshComplete();
        }
    }
}
