/*
 * Lists the students returned for one dormitory, lets the user toggle each row or all rows, and
 * returns the checked students to the caller with RESULT_OK. The dormitory id comes from the "id"
 * intent extra. The list is fetched again on every onResume, which rebuilds the adapter and resets
 * the select-all label. The select flag lives on each InspectionStudentBean and is shared by the
 * adapter, the row handler and the select-all button. isAllIn tracks whether every row is checked.
 */
package com.cyvevel.panto_cqqg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.InspectionSelectAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.InspectionStudentBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InspectionSelectStudentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_allin)
    TextView mTvAllin;
    @BindView(R.id.lv_student)
    ListView lvStudent;
    @BindView(R.id.tv_fix)
    TextView mTvFix;
    /**
     * Null until the first successful fetch. The adapter is built on this same list, so flag
     * changes made here appear after notifyDataSetChanged.
     */
    private List<InspectionStudentBean> studentList;
    private InspectionSelectAdapter adapter;
    /**
     * Collects the checked students when the user confirms; it is put in the result bundle under
     * the key "bundle".
     */
    private ArrayList<InspectionStudentBean> selectList=new ArrayList<>();
    /**
     * True only when every student is checked. It decides the label ("select all" or "cancel
     * select all") and which way the next select-all tap goes.
     */
    private boolean isAllIn;
    private String dromid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_select_student);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        // Read before getData runs in onResume, because the request sends it as dromid.
        dromid = getIntent().getStringExtra("id");
        lvStudent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows exist only after a successful fetch has set the adapter, so adapter is
                // non-null here.
                InspectionStudentBean bean = adapter.getItem(i);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                }
                if (CommonUtil.isNotEmpty(studentList)) {
                    // The scan stops at the first unchecked student, so isAllIn ends true only if
                    // every flag is set. For example, with three students and the second
                    // unchecked, it ends false after two checks.
                    for (InspectionStudentBean inspectionStudentBean : studentList) {
                        if (inspectionStudentBean.isSelect()) {
                            isAllIn = true;
                        } else {
                            isAllIn = false;
                            break;
                        }
                    }
                    if (isAllIn) {
                        mTvAllin.setText("取消全选");
                    } else {
                        mTvAllin.setText("全选");
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume replaces studentList with new beans from the response, so
        // earlier selections do not carry over.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(InspectionSelectStudentActivity.this));
        map.put("dromid", dromid);
        PantoInternetUtils.getRequest(InspectionSelectStudentActivity.this, "http://203.0.113.10:8201/api/v1/DormCheck/SelectStudent", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String msg) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic type so that Gson builds InspectionStudentBean
                // items in data.
                ResultBase<InspectionStudentBean> resultBase = gson.fromJson(msg, new TypeToken<ResultBase<InspectionStudentBean>>() {
                }.getType());
                if (resultBase.isSuccess()) {
                    if (resultBase.isNotNull()) {
                        // The list and adapter are replaced together and select-all is reset,
                        // because the new beans come straight from the response.
                        studentList = resultBase.data;
                        adapter = new InspectionSelectAdapter(InspectionSelectStudentActivity.this, studentList);
                        lvStudent.setAdapter(adapter);
                        isAllIn = false;
                        mTvAllin.setText("全选");
                    }
                } else {
                    // Code -1 also zeroes the stored token aging value before showing the server
                    // message; other failure codes only show the message.
                    if (-1 == resultBase.code) {
                        SharedPrefrenceUtil.saveTokenAging(InspectionSelectStudentActivity.this, 0L);
                        showShortSnack(resultBase.msg);

                    }else {
                        showShortSnack(resultBase.msg);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Shows a fixed "network connection failed" message whatever the error text was.
                showShortSnack("网络连接失败");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_allin, R.id.tv_fix})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_allin:
                // isAllIn sets the direction: when true, every flag is cleared; otherwise every
                // flag is set. The label and isAllIn are then updated to match.
                if (isAllIn) {
                    if (CommonUtil.isNotEmpty(studentList)) {
                        for (InspectionStudentBean inspectionStudentBean : studentList) {
                            inspectionStudentBean.setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                        isAllIn = false;
                        mTvAllin.setText("全选");
                    }
                } else {
                    if (CommonUtil.isNotEmpty(studentList)) {
                        for (InspectionStudentBean inspectionStudentBean : studentList) {
                            inspectionStudentBean.setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                        isAllIn = true;
                        mTvAllin.setText("取消全选");
                    }
                }
                break;
            case R.id.tv_fix:
                // Appends the checked students to selectList. It finishes with RESULT_OK only if
                // at least one student was added; otherwise the screen stays open.
                if (studentList != null) {
                    for (InspectionStudentBean inspectionStudentBean : studentList) {
                        if (inspectionStudentBean.isSelect()) {
                            selectList.add(inspectionStudentBean);
                        }
                    }
                    if (CommonUtil.isNotEmpty(selectList)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bundle", selectList);
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                }
            }
            break;
            default:
        }

        }
    }
