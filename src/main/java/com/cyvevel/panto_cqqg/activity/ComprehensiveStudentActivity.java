/*
 * Shows a grid of three tiles (evaluation, grade point, quality) and opens the activity whose
 * class name the tapped tile holds. onCreate calls getCurrentState, whose RecordStatus becomes
 * state; initData then builds the tiles and picks the evaluation tile's target from state and the
 * stored role. requestData fetches the user's role names from GetRole, ranks them with String2Int,
 * and derives UserType and H5UserType from the lowest and highest ranks before refreshing state.
 * openTile passes UserType to the first two tiles.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MyGridViewAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.GridAppBean;
import com.cyvevel.panto_cqqg.bean.UserTypeBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoHttpRequestUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ComprehensiveStudentActivity extends BaseActivity implements IPantoTopBarClickListener {
    private static final String TAG = "ComprehensiveStudent";
    private GridView mGridView;
    private List<GridAppBean> lists;
    private TopBarView mtop;
    private MyGridViewAdapter mAdapter;
    private List<UserTypeBean.RecordListDetailBean> listDetail;//服务器返回的所有身份集合
    private List<String> roleList;//当前用户的角色名称集合
    /**
     * Ranks of the user's roles, sorted ascending. Unknown names count as -1.
     */
    private List<Integer> powerIndex;
    /**
     * RecordStatus from GetPingGuQI. A value of 1 makes the evaluation tile depend on the stored
     * role.
     */
    private int state;
    private String UserType = null;//当前传入评估界面的相对权限
    /**
     * Name of the highest rank, or null while unset.
     */
    private String H5UserType = null;
    /**
     * Smallest and largest values in powerIndex.
     */
    private int minAuthority, maxAuthority;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprehensive_layout);
        mtop = findViewById(R.id.tp_comprehensive_topbar);
        mGridView = findViewById(R.id.gv_comprehensive);
        // Both requests are asynchronous, so the grid gets its tiles only when the GetPingGuQI
        // response arrives.
        getCurrentState();
        registureEvent();
        mtop.setonTopBarClickListener(this);
    }

    // 根据用户的角色列表计算权限
    private void requestData() {
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetRole");
        HashMap<String, String> parmeters = new HashMap<>();
        parmeters.put("userid", SharedPrefrenceUtil.getUserID(this));
        // The body is sent as JSON with a single userid field.
        JSONObject object = new JSONObject(parmeters);
        OkGo.<String>post(testUrl)
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        UserTypeBean userTypeBean = new Gson().fromJson(s, UserTypeBean.class);
                        // Any RecordStatus other than 1 only shows the server's remark, leaving
                        // UserType unchanged.
                        if (userTypeBean.getRecordStatus() == 1) {
                            listDetail = userTypeBean.getRecordListDetail();
                            roleList = new ArrayList<>();
                            for (int i = 0; i < listDetail.size(); i++) {
                                // Null role names are skipped, but unrecognised names are kept and
                                // later rank as -1.
                                if (listDetail.get(i).getRoleName() != null) {
                                    roleList.add(listDetail.get(i).getRoleName());
                                }
                            }
                            Log.d(TAG, "onSuccess: roleList =" + roleList);
                            // Stopping on an empty list matters, because Collections.min and max
                            // throw NoSuchElementException on an empty collection.
                            if (!(roleList.size() == 0)) {
                                powerIndex = StringList2IntList(roleList);
                            } else {
                                showShortSnack("数据异常，无法显示");
                                return;
                            }
                            Log.d(TAG, "onSuccess: powerIndex =" + powerIndex);
                            minAuthority = Collections.min(powerIndex);
                            maxAuthority = Collections.max(powerIndex);
                            Log.d(TAG, "onSuccess: minAuthority" + minAuthority);
                            Log.d(TAG, "onSuccess: maxAuthority" + maxAuthority);
                            // A negative maximum means every role name was unrecognised.
                            if (maxAuthority < 0) {
                                showShortSnack("未知权限，请确认以后重新登陆");
                                return;
                            } else if ((minAuthority == 0) || (maxAuthority == 0)) {
                                UserType = Int2String(minAuthority);
                                H5UserType = Int2String(maxAuthority);
                                Log.d(TAG, "onSuccess: H5UserType 1= " + H5UserType);
                                Log.d(TAG, "onSuccess: UserType =" + UserType);
                            } else {
                                // Rank 4 (班主任) wins whenever it is among the roles. [2, 4, 6]
                                // gives 班主任, while [2, 6] falls back to the maximum 6, 院系主任.
                                // Without rank 4, the result is the highest rank either way.
                                if ((minAuthority <= 4) && (maxAuthority >= 4)) {
                                    if (powerIndex.contains(4)) {
                                        UserType = Int2String(4);
                                    } else {
                                        UserType = Int2String(maxAuthority);
                                    }
                                } else {
                                    UserType = Int2String(maxAuthority);
                                }
                                H5UserType = Int2String(maxAuthority);
                                Log.d(TAG, "onSuccess: H5UserType 2= " + H5UserType);
                            }
                            // Rebuilds the tiles after the roles have been evaluated.
                            getCurrentState();
                        } else {
                            showShortSnack(userTypeBean.getRecordRemark());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showShortSnack("服务器异常，请稍后再试");
                    }
                });
    }

    /**
     * Tile order is fixed: openTile branches on positions 0, 1 and 2.
     */
    private void initData() {
        lists = new ArrayList<>();
        GridAppBean evaluateTile = new GridAppBean();
        evaluateTile.setAPPName("评价");
        evaluateTile.setAppIcon(R.mipmap.icon_evaluate);
        Log.d(TAG, "initData:state =" + state);
        // In state 1 only stored roles 2 and 3 get an evaluation screen. Any other role gets an
        // empty path, which openTile answers with a no-permission message.
        if (state == 1) {
            int role = SharedPrefrenceUtil.getRole(this);
            switch (role) {
                case 2:
                    evaluateTile.setAppPath("com.cyvevel.panto_cqqg.activity.StudentEvaluateActivity");
                    break;
                case 3:
                    evaluateTile.setAppPath("com.cyvevel.panto_cqqg.activity.HeaderTeacherEvaluateActivity");
                    break;
                default:
                    evaluateTile.setAppPath("");
                    break;
            }
        } else{
            evaluateTile.setAppPath("com.cyvevel.panto_cqqg.activity.EvaluateActivity");
        }
        GridAppBean gradePointTile = new GridAppBean();
        gradePointTile.setAPPName("绩点");
        gradePointTile.setAppIcon(R.mipmap.icon_average_point);
        gradePointTile.setAppPath("com.cyvevel.panto_cqqg.activity.GradePointAverageActivity");
        GridAppBean qualityTile = new GridAppBean();
        qualityTile.setAPPName("素质");
        qualityTile.setAppIcon(R.mipmap.icon_quality);
        qualityTile.setAppPath("com.cyvevel.panto_cqqg.activity.QualityActivity");
        lists.add(evaluateTile);
        lists.add(gradePointTile);
        lists.add(qualityTile);
        // Each call builds a new list and adapter, so a later getCurrentState replaces the whole
        // grid.
        mAdapter = new MyGridViewAdapter(this, lists);
        mGridView.setAdapter(mAdapter);
    }

    private void registureEvent() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // lists is null until initData has run at least once.
                if (lists != null) {
                    openTile(lists.get(position).getAppPath(), position);
                } else {
                    showShortSnack("服务器异常，请稍后再试");
                }
            }
        });
    }

    private void getCurrentState() {
        String testUrl = PantoHttpRequestUtils.getTestUrl("EvaluationService", "GetPingGuQI");
        OkGo.<String>post(testUrl)
                .tag(this)
                .params("", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.d(TAG, "onSuccess: " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when RecordStatus is missing or not
                            // numeric. The catch then skips initData and the grid keeps its
                            // previous tiles, or stays empty.
                            state = jsonObject.getInt("RecordStatus");
                            initData();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showShortSnack("服务器异常，请稍后再试");
                    }
                });
    }
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as soon as the listener is requested, and returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }

    /**
     * Positions 0 and 1 pass UserType as an extra; position 2 passes none. Only position 0 rejects
     * an empty path. The path must be a fully qualified activity class name inside this app's
     * package.
     */
    private void openTile(String activityPath, int position) {
        if (position == 0) {
            if (activityPath == null || activityPath.equals("")) {
                showShortSnack("该用户没有权限");
            } else {
                Intent intent = new Intent();
                intent.setClassName(getPackageName(), activityPath);
                intent.putExtra("UserType", UserType);
                Log.d(TAG, "UserType ====: " + UserType);
                Log.d(TAG, "activityPath ====: " + activityPath);
                startActivity(intent);
            }

        } else if (position == 1) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), activityPath);
            intent.putExtra("UserType", UserType);
            Log.d(TAG, "UserType ====: " + UserType);
            Log.d(TAG, "activityPath ====: " + activityPath);
            startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), activityPath);
            startActivity(intent);
        } else {
            //通过包名加载内部的activity
            Intent intent = new Intent();
            intent.setClassName(this, activityPath);
            startActivity(intent);
        }
    }

    /**
     * Converts each role name to its rank, then sorts ascending. For example, ["班主任", "学生"]
     * becomes [4, 0] and then [0, 4].
     */
    private List<Integer> StringList2IntList(List<String> list) {
        List<Integer> listTmp = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            listTmp.add(String2Int(list.get(i)));
        }
        Collections.sort(listTmp);
        return listTmp;
    }

    /**
     * Ranks the known role names from 0 to 7 and returns -1 for any other name. A null name would
     * throw, which is why requestData filters nulls first.
     */
    private int String2Int(String str) {
        int temp = 0;
        switch (str) {
            case "学生":
                temp = 0;
                break;
            case "德育处":
                temp = 1;
                break;
            case "任课老师":
                temp = 2;
                break;
            case "管理员":
                temp = 3;
                break;
            case "班主任":
                temp = 4;
                break;
            case "专业主任":
                temp = 5;
                break;
            case "院系主任":
                temp = 6;
                break;
            case "校长":
                temp = 7;
                break;
            default:
                temp = -1;
        }
        return temp;
    }

    /**
     * The inverse of String2Int for 0 to 7. Any other value, including -1, returns null.
     */
    private String Int2String(int i) {
        String str = null;
        switch (i) {
            case 0:
                str = "学生";
                break;
            case 1:
                str = "德育处";
                break;
            case 2:
                str = "任课老师";
                break;
            case 3:
                str = "管理员";
                break;
            case 4:
                str = "班主任";
                break;
            case 5:
                str = "专业主任";
                break;
            case 6:
                str = "院系主任";
                break;
            case 7:
                str = "校长";
                break;
        }
        return str;
    }
}
