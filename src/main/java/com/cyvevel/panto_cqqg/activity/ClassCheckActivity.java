/*
 * Lists class inspection records page by page in a pull-to-refresh list, and lets the user search,
 * filter, open, delete and create them. Every full reload follows one order: set pageIndex to 0,
 * call clearList, then call getData. getData sends the current filters and page and hands the
 * reply to a fresh ClassCheckData. clearList bumps listGeneration, and each callback remembers the
 * value it was made with, so replies to requests sent before a reset are dropped. Pulling up only
 * advances pageIndex and appends the next page. Filters come back from ClassSelectActivity through
 * onActivityResult.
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
import com.cyvevel.panto_cqqg.adapter.HeadTeacherRegisterAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CheckItemResult;
import com.cyvevel.panto_cqqg.bean.ClassListResult;
import com.cyvevel.panto_cqqg.bean.HeadTeacherRegisterResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassCheckActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.tp_moral_heard_teacher_topbar)
    TopBarView tpMoralHeardTeacherTopbar;
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.lv_moral_register_list)
    PullToRefreshListView lvMoralRegisterList;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    /**
     * Zero-based page sent with the next request. Every reload resets it to 0, and onError steps
     * it back after a failed page.
     */
    private int pageIndex;
    /**
     * Optional filters set in onActivityResult. Each one is sent only when it is not null.
     */
    private String specialtyID, gradeID, classID;
    /**
     * Items shown by the adapter. After a reset, the first reply replaces this reference with the
     * server's list, and later pages are appended to it.
     */
    private List<CheckItemResult> mClassCheckItem = new ArrayList<>();
    private HeadTeacherRegisterAdapter adapter;
    private String keyword;
    private List<ClassListResult> aClass;
    /**
     * Counter bumped by clearList. A ClassCheckData whose captured value no longer matches belongs
     * to a request made before the last reset.
     */
    private int listGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_teacher_register);
        ButterKnife.bind(this);
        initView();
        getData();

    }

    /**
     * 获取数据
     */
    private void getData() {
        // Parameters are rebuilt on every call from the current fields, so any filter or keyword
        // change applies to the next request.
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        if (specialtyID != null)
            map.put("SpecialtyID", specialtyID);
        if (classID != null)
            map.put("classID", classID);
        if (gradeID != null)
            map.put("GradeID", gradeID);
        if (keyword != null)
            map.put("keyword", keyword);
        map.put("PageIndex", "" + pageIndex);
        map.put("PageSize", "20");
        // A new ClassCheckData is built for each request and captures listGeneration at that
        // moment.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/ClassCheckItem", map, new ClassCheckData());
    }


    /**
     * Empties the shown list and makes replies to earlier requests stale.
     */
    private void clearList() {
        mClassCheckItem.clear();
        // adapter stays null until the first successful reply creates it.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // The bump comes after the clear, so any request still in flight now holds an older
        // generation. For example, a pull-up sent at generation 3 that answers after a search
        // raised the counter to 4 is ignored.
        listGeneration++;
    }

    private void initView() {
        tpMoralHeardTeacherTopbar.setTitleText("班级检查登记");
        tpMoralHeardTeacherTopbar.setonTopBarClickListener(this);
        tpMoralHeardTeacherTopbar.setRightVisibility(false);
        // BOTH enables pull-down to reload from the start and pull-up to load more.
        lvMoralRegisterList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMoralRegisterList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                clearList();
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The shown items are kept and the next page is requested. ClassCheckData appends
                // it, or reports that no more items came back.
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
                // Every text change starts a new search from page 0. Text made only of spaces is
                // not empty here, so keyword becomes an empty string and is still sent. Clearing
                // the box sets keyword to null, which drops it from the request.
                if (!TextUtils.isEmpty(s)) {
                    keyword = s.toString().trim();
                    pageIndex = 0;
                    clearList();
                    getData();
                } else {
                    keyword = null;
                    pageIndex = 0;
                    clearList();
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setOnClick();
    }


    private void setOnClick() {
        lvMoralRegisterList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is position minus one, so list row 1 maps to item 0. The item
                // is read now, before the dialog opens, so the delete targets the row that was
                // pressed.
                final CheckItemResult item = (CheckItemResult) adapter.getItem(position - 1);
                new CircleDialog.Builder(ClassCheckActivity.this)
                        .setTitle("提示")
                        .setText("是否删除这条记录？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> map = new HashMap<>();
                                // The record is deleted by its ClassSignID through a POST request.
                                map.put("id", item.getClassSignID());
                                PantoInternetUtils.postRequest(ClassCheckActivity.this, "http://203.0.113.10:8201/api/v1/Moral/ClassCheckItemDelete", map, new PantoOkCallBack() {
                                    @Override
                                    public void onSuccess(String response) {
                                        ResultObjBase deleteResult = new Gson().fromJson(response, ResultObjBase.class);
                                        if (!deleteResult.isSuccess()) {
                                            // A delete the server rejects shows its message and
                                            // leaves the list as it is.
                                            showShortSnack(deleteResult.msg);
                                            return;
                                        }
                                        Toast.makeText(ClassCheckActivity.this, "删除记录成功", Toast.LENGTH_SHORT).show();
                                        // After the server reports success the list is reloaded
                                        // from page 0, so the server pages line up with what is
                                        // shown.
                                        pageIndex = 0;
                                        clearList();
                                        getData();
                                    }

                                    @Override
                                    public void onError(String response) {
                                        Toast.makeText(ClassCheckActivity.this, "删除记录失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        })
                        .setNegative("取消", null).show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });

        lvMoralRegisterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ClassCheckActivity.this, HeadTeacherRegisterDetailsActivity.class);
                // Same minus-one mapping as the long press. The "type" extra tells the details
                // screen this is a class check record.
                String classSignID = ((CheckItemResult) adapter.getItem(position - 1)).getClassSignID();
                intent.putExtra("id", classSignID);
                intent.putExtra("type", "ClassCheck");
                startActivity(intent);
            }
        });

    }

    /**
     * Handles the reply to one page request. generation is fixed when the callback is constructed
     * inside getData.
     */
    class ClassCheckData implements PantoOkCallBack {
        private final int generation = listGeneration;

        @Override
    public void onSuccess(String response) {
        // A stale reply returns before touching the list, the adapter or the refresh indicator.
        if (generation != listGeneration) {
            return;
        }
        ResultObjBase<HeadTeacherRegisterResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<HeadTeacherRegisterResult>>() {
        }.getType());
        if (result.isSuccess()) {
            if (result.isNotNull()) {
                // When the reply lists more than one class, that list is kept in aClass and the
                // right top-bar button stays hidden.
                if (result.data.Class.size() > 1) {
                    aClass = result.data.Class;
                    tpMoralHeardTeacherTopbar.setRightVisibility(false);
                }
                List<CheckItemResult> checkItem = result.data.CheckItem;
                // An empty list means a first load or a load right after a reset. In that case the
                // server's list replaces mClassCheckItem and a new adapter is attached. Otherwise
                // an empty page shows a no-more-data message and a non-empty page is appended.
                if (CommonUtil.isNullOrEmpty(mClassCheckItem)) {
                    mClassCheckItem = checkItem;
                    adapter = new HeadTeacherRegisterAdapter(ClassCheckActivity.this, mClassCheckItem);
                    lvMoralRegisterList.setAdapter(adapter);
                } else {
                    if (checkItem.size() == 0) {
                        showShortSnack("没有更多数据了");
                    } else {
                        mClassCheckItem.addAll(checkItem);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Code -1 shows the message and then stores 0 as the token aging value. Other failure
            // codes only show the message.
            if (result.code == -1) {
                showShortSnack(result.msg);
                SharedPrefrenceUtil.saveTokenAging(ClassCheckActivity.this, 0);
            } else {
                showShortSnack(result.msg);
            }
        }
        // The refresh indicator ends for every current reply, whether it succeeded or failed.
        lvMoralRegisterList.onRefreshComplete();
    }

        @Override
        public void onError(String response) {
            // The page number is stepped back so the next pull-up asks for the same page again.
            // For example, a failed page 3 leaves pageIndex at 2, and the next pull-up requests 3.
            if (pageIndex > 0) pageIndex--;
            lvMoralRegisterList.onRefreshComplete();
            showShortSnack("网络连接失败");
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen is finished inside this call itself, and no listener is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        Intent intent = new Intent(this, ClassSelectActivity.class);
        // The class picker is started with request code 61443, the value onActivityResult checks
        // for.
        startActivityForResult(intent,61443);
        return null;
    }


    @OnClick(R.id.iv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_release:
                Intent intent =new Intent(this,CreateRegisterActivity.class);
                // The type extra here is the lowercase "classCheck", unlike the "ClassCheck" value
                // sent to the details screen.
                intent.putExtra("type","classCheck");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters apply only when both codes match. The three extras replace all current filters.
        // A missing extra becomes null and is then left out of the request. The list reloads from
        // page 0.
        if (61443==requestCode&&61442==resultCode){
            specialtyID = data.getStringExtra("faculty");
            gradeID = data.getStringExtra("grade");
            classID = data.getStringExtra("mClass");
            pageIndex = 0;
            clearList();
            getData();
        }
    }
}
