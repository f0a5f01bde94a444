/*
 * Lets the user choose a student from one class and returns that student's name and number to the
 * caller. On each start it fetches the user's class list. The first time, it picks the first
 * class, shows its name and fetches that class's student grade list. A popup on the class title
 * lets the user switch class, which fetches students again. The search box filters the loaded
 * students by name into dataList, the list the list view shows, and tapping a row finishes with
 * that student's name and "xh" as the result.
 */
package com.cyvevel.panto_cqqg.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.AveragePointChoseStudentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.AveragePointChoseStudentListBean;
import com.cyvevel.panto_cqqg.bean.AveragePointClassListBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AveragePointChoseStudentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView actionLeft;
    private TextView actionRight;
    private ListView mListView;
    private ImageView ivTitle;
    private EditText etSearcher;
    private TextView classTitle;
    private AveragePointChoseStudentAdapter mAdapter;
    /**
     * Full student list of the current class from the latest reply. Filtering reads it and never
     * changes it. It stays null until the first reply, which the search watcher checks.
     */
    private List<AveragePointChoseStudentListBean.RecordListDetailBean> lists;
    /**
     * Classes from the latest class-list reply; the popup is built from it and won't open while it
     * is null or empty.
     */
    private List<AveragePointClassListBean.RecordListDetailBean> classLists;
    private static final String TAG = "AveragePointChoseStudentActivity";
    private PopupWindow pop;
    private ListView popupList;
    private AveragePopupListAdapter popupAdapter;
    /**
     * Scratch list for one search pass; it is cleared at the start of each filtered keystroke.
     */
    private List<AveragePointChoseStudentListBean.RecordListDetailBean> searchLists = new ArrayList<>();
    /**
     * Backing list of the student adapter. It is only changed in place, by a clear and then an
     * addAll, so the adapter made from it always sees the current rows, whether filtered or full.
     */
    private List<AveragePointChoseStudentListBean.RecordListDetailBean> dataList = new ArrayList<>();
    /**
     * Code and name of the class picked in the popup. BJMC is also set from the first class on the
     * first load; once it is non-null, later class-list replies no longer switch the class.
     */
    private String BH;
    private String BJMC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_average_chose_student_layout);
        initView();
        initData();
    }

    private void initData() {
        actionLeft.setOnClickListener(this);
        actionRight.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running this in onStart fetches the class list again on every return to the screen; the
        // BJMC check in the reply keeps the class the user already chose.
        requestData(SharedPrefrenceUtil.getUserID(this));
        initListener();
    }

    private void initListener() {
        classTitle.setOnClickListener(this);
        ivTitle.setOnClickListener(this);
        etSearcher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // student list not loaded yet
                if (lists == null) {
                    return;
                }
                // Filtering is a case-sensitive substring match on the name from getXM. Example:
                // with three students loaded, typing a character found in two of their names
                // leaves two rows, and deleting the text back to empty restores all three from
                // lists.
                if (s.length() > 0) {
                    searchLists.clear();
                    for (AveragePointChoseStudentListBean.RecordListDetailBean bean : lists) {
                        if (bean.getXM().contains(s)) {
                            searchLists.add(bean);
                        }
                    }
                    dataList.clear();
                    dataList.addAll(searchLists);
                    mAdapter.notifyDataSetChanged();
                } else {
                    dataList.clear();
                    dataList.addAll(lists);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Position i indexes dataList, the same list object handed to the adapter, so
                // after filtering the tapped row maps to the filtered student, not to that
                // position in lists.
                intent.putExtra("name", dataList.get(i).getXM());
                intent.putExtra("xh", dataList.get(i).getXH());
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
    }

    /**
     * 获取班级列表
     * @param userID
     */
    private void requestData(String userID) {
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetClassList");
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userID);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(testUrl)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = new Gson();
                        AveragePointClassListBean bean = gson.fromJson(result, AveragePointClassListBean.class);
                        // Only a status of 1 counts as success; any other status shows a failure
                        // message and keeps the current classes.
                        if (bean.getRecordStatus() == 1) {
                            if (bean.getRecordListDetail() == null || bean.getRecordListDetail().size() == 0) {
                                showShortSnack("暂无班级列表");
                            } else {
                                classLists = bean.getRecordListDetail();
                                //默认请求当前班级第一个班级学生成绩
                                if (BJMC == null) {
                                    BJMC = bean.getRecordListDetail().get(0).getBJMC().trim();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            classTitle.setText(BJMC);
                                        }
                                    });
                                    requestAveragePointIndex(bean.getRecordListDetail().get(0).getBH(), "");
                                }
                            }
                        } else {
                            showShortSnack("获取数据失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(AveragePointChoseStudentActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        super.onError(response);
                    }
                });
    }

    private void initView() {
        classTitle = findViewById(R.id.iv_average_chose_student_class_title);
        actionLeft = findViewById(R.id.iv_average_chose_student_left);
        actionRight = findViewById(R.id.iv_average_chose_student_right);
        mListView = findViewById(R.id.lv_average_chose_student);
        etSearcher = findViewById(R.id.et_average_chose_student_search);
        ivTitle = findViewById(R.id.tv_average_chose_student_class_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_average_chose_student_left:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.iv_average_chose_student_right:
                choseOver();
                break;
            case R.id.iv_average_chose_student_class_title:
            case R.id.tv_average_chose_student_class_title:
                // Both title views open the class popup, which needs at least one loaded class.
                if (classLists == null || classLists.size() == 0) {
                    showShortSnack("暂无数据");
                } else {
                    showPopup(view);
                }

                break;

        }
    }

    /**
     * The showAsDropDown overload that takes a gravity argument needs API level 19.
     */
    @TargetApi(19)
    private void showPopup(View v) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.list_dir, null);
        popupList = view.findViewById(R.id.id_list_dir);
        popupAdapter = new AveragePopupListAdapter(this, classLists);
        popupList.setAdapter(popupAdapter);
        // A new popup and adapter are built on every open, so the popup always shows the current
        // classLists.
        pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside the
        // popup, or the back key, close it.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable());
        WindowManager window = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        int xPos = (window.getDefaultDisplay().getWidth() / 2)
                - pop.getWidth() / 2;
        Log.i("coder", "xPos:" + xPos);
        pop.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a class stores its code and name, requests that class's students,
                // updates the title and closes the popup. The student rows change only when the
                // grade reply arrives.
                if (pop != null) {
                    BH = classLists.get(i).getBH();
                    BJMC = classLists.get(i).getBJMC();
                    requestAveragePointIndex(BH, "");
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            classTitle.setText(BJMC);
                        }
                    });
                    pop.dismiss();
                }
            }
        });
    }

    /**
     * 获取成绩
     * @param bh
     * @param stuname
     */
    private void requestAveragePointIndex(String bh, String stuname) {
        // Loads the grade list of class bh; every call shown here passes an empty student name.
        String testUrl = PantoHttpRequestUtils.getTestUrl("GradePointService", "GetClassStudentGradePoint");
        HashMap<String, String> params = new HashMap<>();
        params.put("bh", bh);
        params.put("stuname", stuname);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(testUrl)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Gson gson = new Gson();
                        AveragePointChoseStudentListBean bean = gson.fromJson(result, AveragePointChoseStudentListBean.class);
                        // Status 1 is success; a null detail list becomes an empty list, so the
                        // view shows no rows instead of failing.
                        if (bean.getRecordStatus() == 1) {
                            // The first reply creates the adapter over dataList; later replies
                            // reuse it, replacing dataList's contents and notifying. Search text
                            // is not applied again, so a reload shows the whole class.
                            if (lists == null) {
                                lists = bean.getRecordListDetail() != null ? bean.getRecordListDetail() : new ArrayList<AveragePointChoseStudentListBean.RecordListDetailBean>();
                                dataList.addAll(lists);
                                mAdapter = new AveragePointChoseStudentAdapter(AveragePointChoseStudentActivity.this, dataList);
                                mListView.setAdapter(mAdapter);
                            } else {
                                lists = bean.getRecordListDetail() != null ? bean.getRecordListDetail() : new ArrayList<AveragePointChoseStudentListBean.RecordListDetailBean>();
                                dataList.clear();
                                dataList.addAll(lists);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showShortSnack("获取数据失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(AveragePointChoseStudentActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        super.onError(response);
                    }
                });
    }

    /**
     * Adapter for the class popup; each row shows a class name from getBJMC.
     */
    class AveragePopupListAdapter extends BaseAdapter {
        private Context mContext;
        private List<AveragePointClassListBean.RecordListDetailBean> list;

        public AveragePopupListAdapter(Context context, List<AveragePointClassListBean.RecordListDetailBean> recordListDetail) {
            mContext = context;
            list = recordListDetail;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_popu_list, null);
                holder.className = view.findViewById(R.id.tv_popup_list);
                holder.click = view.findViewById(R.id.iv_popup_list);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.className.setText(list.get(i).getBJMC());
            // The row's image requests that class's grades directly. Unlike tapping the row, it
            // leaves BH, BJMC, the title and the popup unchanged.
            holder.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestAveragePointIndex(list.get(i).getBH(), "");
                }
            });
            return view;
        }

        /**
         * Holds a recycled row's views, so findViewById runs only when a row is first inflated.
         */
        class ViewHolder {
            TextView className;
            ImageView click;

        }
    }

    private void choseOver() {

    }
}
