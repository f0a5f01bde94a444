/*
 * Lists a head teacher's evaluation items for one class. onCreate reads the extras, and
 * requestData loads the user's class list (GetClassList). That request picks the class number from
 * the "bh" extra or the first class, sets the title, and calls requestBottomList, which loads that
 * class's items (GetZhiBiaoListByBH) into pfList. The drop-down icon opens a popup of the loaded
 * classes, and picking one reloads the items and the title. Tapping an item marks it, stores its
 * index in set and opens HeaderTeacherEvaluateDetailActivity; onRestart marks the stored rows
 * again after the user comes back.
 */
package com.cyvevel.panto_cqqg.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HeaderTeacherAdapter;
import com.cyvevel.panto_cqqg.adapter.PopupListAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.EvaluateClassListBean;
import com.cyvevel.panto_cqqg.bean.HeaderTeacherEvaluateBean;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 班主任页面
 */


public class HeaderTeacherEvaluateActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "HeadeActivity";
    /**
     * bh is static, so it is shared by every instance. It is overwritten by the "bh" extra
     * (possibly null), by the first class once the class list loads if no extra was passed,
     * and by a popup pick.
     */
    private static String bh = null;
    /**
     * Norm base id of the last tapped row, passed on as the "normID" extra.
     */
    private String normID;
    /**
     * Name of the first loaded class; used for the title and as the "title" extra when no class
     * name was passed in.
     */
    private String firstBJMC;
    private TextView title;
    private ImageView back;
    private ListView pfList;
    private PopupWindow pop;
    private List<HeaderTeacherEvaluateBean.RecordListDetailBean> lists;
    private ImageView show;
    private List<EvaluateClassListBean.RecordListDetailBean> recordListDetail;
    private ProgressDialog dialog;
    private ListView popuList;
    private PopupListAdapter topAdapter;
    private HeaderTeacherAdapter mAdapter;
    /**
     * Class name for the title and the detail screen; null when no "title" extra was given, until
     * a row tap or popup pick fills it.
     */
    private String BJMC;
    /**
     * Only tested for null; a popup pick sets it to null so later list loads stop marking the
     * passed-in position.
     */
    private String positionID;
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_header_teacher_layout);
        //获取传递过来的bjName
        Intent intent = getIntent();
        BJMC = intent.getStringExtra("title");
        bh = intent.getStringExtra("bh");

        positionID = intent.getStringExtra("positionID");
        // -1 when the extra is absent, which requestBottomList treats as no row to mark.
        position = intent.getIntExtra("position", -1);

        Log.d(TAG, "onCreate:BJMC " + BJMC);
        Log.d(TAG, "onCreate: bh" + bh);

        initView();
        // Both arguments are the extras read just above; the callback uses these captured values,
        // not later changes to the fields.
        requestData(BJMC, bh);

    }

    /**
     * 初始化控件
     */
    private void initView() {
        dialog = new ProgressDialog(this);
        pfList = findViewById(R.id.pf_teacher);
        back = findViewById(R.id.iv_header_back);
        title = findViewById(R.id.tv_headtechaer_title);
        show = findViewById(R.id.tv_header_teacher_class_list);
        back.setOnClickListener(this);
        show.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        Log.d(TAG, "onStart: bh =" + bh);
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // pfList has no adapter until the item list loads, so when a tap arrives, lists and
        // mAdapter are already set. Setting the listener again on each resume replaces the
        // previous one.
        pfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Kept so resetItemColor can mark this row again after the detail screen closes.
                set.add(position);

                lists.get(position).setFlag(true);
                mAdapter.notifyDataSetChanged();
                Intent intent = new Intent(HeaderTeacherEvaluateActivity.this, HeaderTeacherEvaluateDetailActivity.class);
                HeaderTeacherEvaluateBean.RecordListDetailBean recordListDetailBean = lists.get(position);
                normID = recordListDetailBean.getNormBaseID();

                // Both branches send BJMC; without a "title" extra it is first filled from
                // firstBJMC and kept for later taps.
                if (BJMC == null) {
                    BJMC = firstBJMC;
                    intent.putExtra("title", BJMC);
                } else {
                    intent.putExtra("title", BJMC);
                }
                // The static bh at tap time, which a popup pick may have changed since onCreate.
                intent.putExtra("bh", bh);
                intent.putExtra("normID", normID);
                intent.putExtra("position", position);

                Log.d(TAG, "onItemClick: bh   =  " + bh);
                Log.d(TAG, "onItemClick: title   =  " + BJMC);
                Log.d(TAG, "onItemClick: norID   =  " + normID);
                startActivity(intent);
            }
        });

    }

    /**
     * 获取底部班主任评价列表
     */
    private void requestBottomList(String bh) {
        // Both callbacks dismiss the dialog, on success and on error.
        dialog.show();
        String url = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetZhiBiaoListByBH");
        HashMap<String, String> params = new HashMap<>();
        params.put("bh", bh);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(url).upJson(jsonObject).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                dialog.dismiss();
                // A recordStatus of 1 means the list is valid; any other value shows recordRemark
                // instead.
                HeaderTeacherEvaluateBean headerTeacherEvaluateBean = new Gson().fromJson(body, HeaderTeacherEvaluateBean.class);

                if (headerTeacherEvaluateBean.getRecordStatus() == 1) {
                    lists = headerTeacherEvaluateBean.getRecordListDetail();
                    // Every index in set must be valid for the new lists, so indexes from the
                    // previous list are dropped. Flags are set before the new adapter is
                    // created, so it shows them.
                    set.clear();
                    // Needs both extras: with a non-null positionID and position 2, row 2 of the
                    // new list is flagged before its adapter is built.
                    if (positionID != null && position != -1) {
                        set.add(position);
                        resetItemColor();
                    }
                    mAdapter = new HeaderTeacherAdapter(HeaderTeacherEvaluateActivity.this, lists);
                    pfList.setAdapter(mAdapter);
                } else {
                    String recordRemark = headerTeacherEvaluateBean.getRecordRemark();
                    showShortSnack(recordRemark);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showShortSnack("请求失败了。。。");
                dialog.dismiss();
            }
        });
    }

    /**
     * 网络请求获取数据 顶部的班级列表
     */

    private void requestData(final String bjmc, final String ttbh) {

        dialog.show();

        String url = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetClassList");
        // The body is {"userid": ...}; if the put throws, the exception is only printed and an
        // empty object is posted.
        JSONObject obj = new JSONObject();
        try {
            obj.put("userid", SharedPrefrenceUtil.getUserID(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url).upJson(obj).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                final String body = response.body();
                dialog.dismiss();
                EvaluateClassListBean evaluateClassListBean = new Gson().fromJson(body, EvaluateClassListBean.class);
                if (evaluateClassListBean != null) {
                    if (evaluateClassListBean.getRecordStatus() == 1) {
                        recordListDetail = evaluateClassListBean.getRecordListDetail();
                        if (recordListDetail != null && recordListDetail.size() >= 1) {
                            firstBJMC = evaluateClassListBean.getRecordListDetail().get(0).getBJMC();
                            // With a "bh" extra of, say, "A", bh stays "A" whatever the first
                            // class is; without one it becomes the first entry's BH.
                            bh = ttbh != null ? ttbh : evaluateClassListBean.getRecordListDetail().get(0).getBH();
                            Log.d(TAG, "onSuccess: bh=" + bh);
                            // If the first class has no name, neither the item list nor the title
                            // is loaded.
                            if (firstBJMC != null) {
                                // Both branches pass the same value, because bh was just set to
                                // ttbh whenever ttbh is non-null.
                                if (ttbh == null) {
                                    requestBottomList(bh);
                                } else {
                                    //底部列表，同步请求ID编码
                                    requestBottomList(ttbh);
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses the class name captured at onCreate, not the
                                        // current BJMC field.
                                        if (bjmc == null) {
                                            //只需从EvaluateClassListBean中获取第一个数据的班级BJMC展示在Title上
                                            title.setText(firstBJMC);
                                        } else {

                                            title.setText(bjmc);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Reached when the class list is null or empty, so bh keeps its
                            // earlier value and no item list is requested.
                            showShortSnack("获取班级列表失败");
                        }
                    } else {
                        String s = evaluateClassListBean.getRecordRemark();
                        showShortSnack(s);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showShortSnack("数据解析失败");
                dialog.dismiss();
            }

        });

    }


    @Override
    public void onClick(View v) {
        // The two ids are those of the back and drop-down icons registered in initView.
        switch (v.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_header_teacher_class_list:
                showPopupWindow(v);
                break;
        }
    }

    /**
     * 展示PopupWindow
     */
    @SuppressLint("NewApi")
    private void showPopupWindow(View v) {
        //设置显示的布局
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new view, adapter and popup are built on every tap, from recordListDetail as last
        // loaded by requestData.
        View view = inflater.inflate(R.layout.list_dir, null);

        popuList = view.findViewById(R.id.id_list_dir);
        topAdapter = new PopupListAdapter(HeaderTeacherEvaluateActivity.this, recordListDetail);
        popuList.setAdapter(topAdapter);
        //设置pop宽度、高度
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部popueWindow消失
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable());
        //设置popueWindow弹出窗体的位置
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - pop.getWidth() / 2;
        Log.i("coder", "xPos:" + xPos);
        // This overload with a gravity argument needs API 19, which is why NewApi is suppressed on
        // this method.
        pop.showAsDropDown(v, 0, 0, Gravity.BOTTOM);

        //设置PopupWindows listview的点击事件
        popuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pop != null) {

                    // The pick replaces the static bh and BJMC, and clears positionID so the
                    // reload does not mark the position passed in the intent.
                    bh = recordListDetail.get(position).getBH();
                    BJMC = recordListDetail.get(position).getBJMC();
                    positionID = null;

                    requestBottomList(bh);
                    if (mAdapter != null) {
                        // Refreshes the current adapter only; the reloaded list gets a new adapter
                        // when requestBottomList succeeds.
                        mAdapter.notifyDataSetChanged();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            title.setText(BJMC);
                        }
                    });
                    pop.dismiss();

                }
            }
        });


    }

    /**
     * Row indexes opened in this activity. The set is cleared whenever a new list loads.
     */
    private HashSet<Integer> set = new HashSet<>();

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs when the user comes back from the detail screen, marking each row stored in set
        // before the activity shows again.
        resetItemColor();
    }

    /**
     * 重置颜色
     */
    private void resetItemColor() {
        // An empty set changes nothing; otherwise every stored index must be in range for the
        // current lists, and each flag is set on those row objects.
        if (set.size() > 0) {
            for (int position : set) {
                lists.get(position).setFlag(true);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


}
