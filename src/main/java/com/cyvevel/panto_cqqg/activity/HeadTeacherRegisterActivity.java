/*
 * Shows a paged, searchable list of student check registrations from the moral StudentCheckItem
 * endpoint, and lets the user open, delete or add entries. The reload paths (onResume, pull-down,
 * search text, class popup pick, class selection result and a successful delete) reset pageIndex
 * to 0, clear headTeacherRegisterItem and call getData. getData builds the query from the shared
 * filter fields classId, keyword, SpecialtyID and GradeID. HeadTeacherRegisterList handles the
 * reply: the first page replaces the list and attaches a new adapter, and later pages are
 * appended. requestSeq ties each callback to its request so that superseded replies are dropped.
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
import android.widget.PopupWindow;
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
import com.cyvevel.panto_cqqg.adapter.ClassListAdapter;
import com.cyvevel.panto_cqqg.adapter.HeadTeacherRegisterAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CheckItemResult;
import com.cyvevel.panto_cqqg.bean.ClassListResult;
import com.cyvevel.panto_cqqg.bean.HeadTeacherRegisterResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.RoleJudgeUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeadTeacherRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.tp_moral_heard_teacher_topbar)
    TopBarView tpMoralHeardTeacherTopbar;
    @BindView(R.id.lv_moral_register_list)
    PullToRefreshListView lvMoralRegisterList;//根据权限角色的不同，界面有所改变
    @BindView(R.id.et_Search)
    EditText etSearch;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    /**
     * The first page received replaces this list outright, and the adapter is built on that same
     * object, so clearing it and notifying the adapter empties the screen.
     */
    private List<CheckItemResult> headTeacherRegisterItem = new ArrayList<>();
    //班主任登记的集合

    private int pageIndex;
    // Counts list requests; only the response to the latest one is applied.
    private int requestSeq;
    /**
     * Stays null until the first successful reply, which is why reloads check it before calling
     * notifyDataSetChanged.
     */
    private HeadTeacherRegisterAdapter adapter;
    /**
     * Holds the trimmed search text; when it is null, no keyword parameter is sent.
     */
    private String keyword;
    /**
     * Filters left null are left out of the query. The class popup sets only classId, while the
     * ClassSelectActivity result sets all three.
     */
    private String classId;
    private String GradeID;
    private String SpecialtyID;

    /**
     * Built once in initPopup around classList and shown below the top bar for the head-teacher
     * role.
     */
    private PopupWindow mClassList;
    private View classList;
    NoScrollListview nlvSelectClass;
    /**
     * Read once in onCreate and compared against Constant.HEADTEACHER and Constant.MORAL.
     */
    int role;
    /**
     * Filled only from a reply with more than one class, so it is null before such a reply. The
     * popup adapter is rebuilt from it on each right-button press.
     */
    private List<ClassListResult> aClass;//可选择的班级列表
    private ClassListAdapter classAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_head_teacher_register);
        ButterKnife.bind(this);


        // Inflated before initPopup, which looks up the class list view inside it and wraps it in
        // the popup.
        classList = getLayoutInflater().inflate(R.layout.curriculum_popupwindow_my_class, null);

        // Must be read before initView, which uses it to decide the right button's visibility.
        role = SharedPrefrenceUtil.getRole(this);
        initPopup();
        // Has to run after initPopup, because setOnClick attaches a listener to nlvSelectClass,
        // which initPopup assigns.
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to this screen, so records created or
        // changed elsewhere show up after a fresh load from page 0.
        pageIndex = 0;
        headTeacherRegisterItem.clear();
        if (adapter != null) adapter.notifyDataSetChanged();

        getData();
    }

    private void initPopup() {
        nlvSelectClass = ButterKnife.findById(classList, R.id.lv_curriculum_my_course);

        mClassList = CurriculumPopupUtils.showCenterPop(this, classList);
    }


    /**
     * For example, with keyword "abc", no class or filters set and pageIndex 2, the query holds
     * userID, keyword, PageIndex=2 and PageSize=20.
     */
    private void getData() {
        // 定义参数
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userID", SharedPrefrenceUtil.getUserID(HeadTeacherRegisterActivity.this));
        if(classId!=null) {
            map.put("classID", classId);
        }
        if(keyword!=null){
            map.put("keyword",keyword);
        }
        if(SpecialtyID!=null){
            map.put("SpecialtyID",SpecialtyID);
        }
        if(GradeID!=null){
            map.put("GradeID",GradeID);
        }
        map.put("PageIndex", pageIndex + "");
        // The page size is fixed at 20 rows, and PageIndex counts from 0.
        map.put("PageSize","20");
        // Incremented before the callback is built, so the callback's seq field captures this
        // request's number. After two quick searches numbered 1 and 2, the reply to request 1 is
        // ignored because requestSeq is already 2.
        requestSeq++;
        PantoInternetUtils.getRequest(HeadTeacherRegisterActivity.this,
                "http://203.0.113.10:8201/api/v1/moral/StudentCheckItem",
                map, new HeadTeacherRegisterList());
    }

    private void initView() {
        // Stays null when the user has neither role.
        String title = null;
        if(RoleJudgeUtils.hasRole(this, Constant.MORAL)&&RoleJudgeUtils.hasRole(this,Constant.HEADTEACHER)){
            //班主任和德育角色同时拥有
            title = "学生登记";
        }else if(RoleJudgeUtils.hasRole(this,Constant.HEADTEACHER)){
            title = "班主任登记";
        }else if(RoleJudgeUtils.hasRole(this, Constant.MORAL)){
            title = "学生登记";
        }
        tpMoralHeardTeacherTopbar.setTitleText(title);
        etSearch.setHint(new String("搜索学生"));
        tpMoralHeardTeacherTopbar.setonTopBarClickListener(this);
        tpMoralHeardTeacherTopbar.setRightVisibility(true);
        // Role 4 gets the right button at once; role 3 gets it in onSuccess once it has more than
        // one class.
        if(Constant.MORAL==role) {
            tpMoralHeardTeacherTopbar.setRightVisibility(false);
        }
        // BOTH enables pull-down to reload from page 0 and pull-up to fetch the next page.
        lvMoralRegisterList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMoralRegisterList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                headTeacherRegisterItem.clear();
                if (adapter != null) adapter.notifyDataSetChanged();

                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A failed request undoes this step in onError, so the next pull-up asks for the
                // same page again.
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
                if (!TextUtils.isEmpty(s)) {//如果有值，则按照这个值来老师列表
                    keyword = s.toString().trim();
                    // Each text change starts a new request from page 0; replies to earlier
                    // keystrokes are dropped by the requestSeq check.
                    pageIndex = 0;
                    headTeacherRegisterItem.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();

                    getData();
                } else {//如果为空，则不传关键字的值到服务器
                    keyword = null;
                    pageIndex = 0;
                    headTeacherRegisterItem.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();

                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setOnClick();
    }

    public void setOnClick() {
        // Position 0 of the refreshable ListView is taken by the pull-to-refresh header, so the
        // data index is position - 1 here and in the item click handler.
        lvMoralRegisterList.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //点击后需要有删除的按钮

                final CheckItemResult item = adapter.getItem(position-1);
                // On confirmation, the record is deleted by its signID through a POST request.
                new CircleDialog.Builder(HeadTeacherRegisterActivity.this)
                        .setTitle("提示")
                        .setText("是否删除这条记录？")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("id", item.getSignID());
                                PantoInternetUtils.postRequest(HeadTeacherRegisterActivity.this,
                                        "http://203.0.113.10:8201/api/v1/Moral/StudentCheckItemDelete",
                                        map, new PantoOkCallBack() {
                                            @Override
                                            public void onSuccess(String response) {
                                                // The reply is parsed as a plain ResultObjBase. On
                                                // failure, the server message is shown and the list
                                                // is left as it is.
                                                ResultObjBase deleteResult = new Gson().fromJson(response, ResultObjBase.class);
                                                if (!deleteResult.isSuccess()) {
                                                    showShortSnack(deleteResult.msg);
                                                    return;
                                                }
                                                Toast.makeText(HeadTeacherRegisterActivity.this, "删除记录成功", Toast.LENGTH_SHORT).show();
                                                // The list is reloaded from page 0 so the server
                                                // pages line up with what is shown.
                                                headTeacherRegisterItem.remove(item);
                                                pageIndex = 0;
                                                headTeacherRegisterItem.clear();
                                                adapter.notifyDataSetChanged();
                                                getData();

                                            }

                                            @Override
                                            public void onError(String response) {
                                                Toast.makeText(HeadTeacherRegisterActivity.this, "删除记录失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        })
                        .setNegative("取消", null)
                        .show();
                // Returning true consumes the long press, so the item click handler does not also
                // fire.
                return true;
            }
        });
        // Picking a class in the popup changes only classId; keyword and the other filters are
        // kept.
        nlvSelectClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                headTeacherRegisterItem.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // classAdapter is rebuilt from aClass on each right-button press, so the position
                // indexes the list that is currently shown.
                classId = classAdapter.getItem(position).getClassID();
                pageIndex = 0;

                getData();
                mClassList.dismiss();
            }
        });
        lvMoralRegisterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The signID and the type "headTeacher" are passed on, and the details screen uses
                // that type to load from the StudentCheckItemDetail endpoint.
                Intent intent = new Intent(HeadTeacherRegisterActivity.this, HeadTeacherRegisterDetailsActivity.class);
                intent.putExtra("id", adapter.getItem(position-1).getSignID());
                intent.putExtra("type", "headTeacher");
                startActivity(intent);
            }
        });
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen closes inside this method itself, and the returned listener is null.
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);

        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The head-teacher role gets the in-page class popup filled from aClass. The moral role
        // opens ClassSelectActivity with request code 0xF001, whose result is handled in
        // onActivityResult. Other roles get no action.
        if (Constant.HEADTEACHER == role) {
            nlvSelectClass.setVisibility(View.VISIBLE);
            classAdapter=new ClassListAdapter(HeadTeacherRegisterActivity.this,aClass);
            nlvSelectClass.setAdapter(classAdapter);
            mClassList.showAsDropDown(tpMoralHeardTeacherTopbar);
        } else if (Constant.MORAL == role) {
            Intent intent = new Intent(HeadTeacherRegisterActivity.this, ClassSelectActivity.class);
            startActivityForResult(intent, 0xF001);
        }
        return null;
    }

    @OnClick(R.id.iv_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_release:
                //发布按钮
                Intent intent = new Intent(this, CreateRegisterActivity.class);
                intent.putExtra("type", "headTeacher");
                startActivity(intent);
                break;
        }
    }

    /**
     * Each instance belongs to one getData call; seq is captured when the instance is created,
     * right after requestSeq is incremented.
     */
    class HeadTeacherRegisterList implements PantoOkCallBack {

        private final int seq = requestSeq;

        @Override
        public void onSuccess(String response) {
            // Replies to superseded requests change nothing on screen.
            if (seq != requestSeq) {
                return;
            }
            ResultObjBase<HeadTeacherRegisterResult> result = new Gson().fromJson(response,
                    new TypeToken<ResultObjBase<HeadTeacherRegisterResult>>() {
                    }.getType());// 解析数据

            if(result.isSuccess()) {
                if(result.isNotNull()){
                    // The class list is kept only for the head-teacher role, and only when the
                    // reply holds more than one class.
                    if (Constant.HEADTEACHER == role && result.data.Class.size() > 1) {
                        //根据获取到的班级大小来改变其布局
                        aClass = result.data.Class;
                        tpMoralHeardTeacherTopbar.setRightVisibility(false);
                    }

                    List<CheckItemResult> checkItem = result.data.CheckItem;

                    // An empty held list marks a first page after a reload. For example, page 0
                    // with 20 rows becomes the list with a new adapter, page 1 with 5 rows grows
                    // it to 25, and an empty page 2 shows the no-more-data message.
                    if (CommonUtil.isNullOrEmpty(headTeacherRegisterItem)) {
                        headTeacherRegisterItem = checkItem;

                        adapter = new HeadTeacherRegisterAdapter(HeadTeacherRegisterActivity.this, headTeacherRegisterItem);

                        lvMoralRegisterList.setAdapter(adapter);
                    } else {
                        if (checkItem.size() == 0) {
                            showShortSnack("没有更多数据了");
                        } else {
                            headTeacherRegisterItem.addAll(checkItem);

                            adapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    if(adapter!=null){//当前列表中没有数据需要刷新（数据被删除）
                        adapter.notifyDataSetChanged();
                    }
                }
            }else {
                // For code -1, the server message is shown and the token aging is saved as 0;
                // other failures only show the message.
                if(result.code==-1){
                    showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(HeadTeacherRegisterActivity.this,0);
                }else {
                    showShortSnack(result.msg);
                }
            }
            // Ends the pull indicator for both success and failure replies.
            lvMoralRegisterList.onRefreshComplete();
        }
        @Override
        public void onError(String response) {
            // Undoes the pull-up increment without going below 0, so page 0 stays at 0.
            if (pageIndex > 0) pageIndex--;
            lvMoralRegisterList.onRefreshComplete();

            showShortSnack("网络连接失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0xF001 with result code 61442 applies the faculty, grade and mClass extras
        // as filters and reloads from page 0; other results are ignored.
        if (0xF001 == requestCode && 61442 == resultCode) {
            SpecialtyID = data.getStringExtra("faculty");
            GradeID = data.getStringExtra("grade");
            classId = data.getStringExtra("mClass");
            pageIndex = 0;
            headTeacherRegisterItem.clear();
            if (adapter != null) adapter.notifyDataSetChanged();

            getData();
        }
    }
}
