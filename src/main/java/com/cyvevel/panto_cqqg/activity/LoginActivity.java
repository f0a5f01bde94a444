/*
 * Drives the sign-in screen: it refills the last school and account from preferences, loads the
 * school list for the school autocomplete, and lets the user pick a role and show or hide the
 * password. On submit it passes school, role, account and password to
 * PantoInternetUtils.getRequest. A successful response either opens ModifyPassWordActivity when
 * result.data.isWeakPassword() is true, or saves the session, registers a JPush alias, signs in to
 * OpenIM and opens HomeActivity. Alias setting goes through mHandler so that a 6002 result can be
 * retried 60 seconds later, and onDestroy sets mDestroyed and drops queued messages so no retry
 * outlives the activity.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.openIM.openIMUtils.UserProfileSampleHelper;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SchoolNameAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.LoginResult;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SchoolNameResult;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.ActivityHelper;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OnItemClickListener itself so clicks in the school dropdown land in onItemClick,
 * which copies the chosen name into the field.
 */
public class LoginActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.login_icon)
    ImageView mLoginIcon;
    @BindView(R.id.altv_school)
    AutoCompleteTextView mAltvSchool;
    @BindView(R.id.et_user_account)
    EditText mEtUserAccount;
    @BindView(R.id.et_user_pws)
    EditText mEtUserPws;
    @BindView(R.id.iv_login_user_pass_select)
    ImageView mLoginPassSelect;
    @BindView(R.id.tv_login_type_student)
    TextView mTvLoginTypeStudent;
    @BindView(R.id.tv_login_type_teacher)
    TextView mTvLoginTypeTeacher;
    @BindView(R.id.bt_login)
    TextView mBtLogin;
    private SchoolNameAdapter adapter;
    /**
     * True while the password is shown as plain text; each click on the eye icon flips it.
     */
    private boolean isCheck;
    /**
     * Set to an empty list in initData and replaced by the server data only on success, so the
     * adapter built during onCreate starts empty.
     */
    private List<SchoolNameResult> schoolNames;
    /**
     * Role value used by login and forgot-password: OnClick sets "1" for the teacher tab and "2"
     * for the student tab, so the default is the teacher value.
     */
    private String mUserType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the slide-in-from-right enter animation, with no exit animation for the screen
        // being left.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Order matters: saved values are filled in first, initData only starts an asynchronous
        // request, and initComplete then wires the dropdown over the still-empty list; the
        // request's success callback calls initComplete again with the real data.
        rememberUserName();
        initData();
        initTopInfo();
        initComplete();
    }

    /**
     * 回填上次保存的学校名和账号
     */
    private void rememberUserName() {
        mAltvSchool.setText(SharedPrefrenceUtil.getSchoolName(this));
        mEtUserAccount.setText(SharedPrefrenceUtil.getAccountNunber(this));
    }

    /**
     * 请求数据
     */
    private void initData() {
        schoolNames = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        map.put("SchoolName", "");

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/user/school", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<SchoolNameResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<SchoolNameResult>>() {
                }.getType());
                // Only a successful response replaces the list and rebuilds the adapter; a failed
                // result or onError leaves the empty list in place, so the dropdown offers
                // nothing.
                if (result.isSuccess()) {
                    schoolNames = result.data;
                    initComplete();
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 设置左上角图标
     */
    private void initTopInfo() {
        // If the lookup of this app's own package throws NameNotFoundException, the trace is
        // printed and the icon keeps whatever the layout gave it.
        try {
            PackageManager packageManager = getPackageManager();
            Drawable drawable = packageManager.getApplicationIcon(this.getPackageName());
            mLoginIcon.setImageDrawable(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置完成以后初始化监听
     */
    private void initComplete() {
        // Builds a new adapter over the current schoolNames on each call; this is how the list
        // from initData reaches the dropdown.
        adapter = new SchoolNameAdapter(schoolNames, this);
        mAltvSchool.setAdapter(adapter);
        mAltvSchool.setDropDownAnchor(R.id.altv_school);
        mAltvSchool.setDropDownHeight(350);//设置auto弹框高度
        mAltvSchool.setThreshold(0);//设置触发字符数为0
        mAltvSchool.setOnItemClickListener(this);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_login_type_student, R.id.tv_login_type_teacher, R.id.bt_login, R.id.tv_forget, R.id.iv_login_user_pass_select})
    public void OnClick(View v) {
        // Dispatches by view ID: the two role tabs restyle themselves and set mUserType, the eye
        // icon toggles password visibility, the forget link opens the password screen, and the
        // button validates and logs in.
        switch (v.getId()) {
            case R.id.tv_login_type_teacher:
                mTvLoginTypeStudent.setTextColor(getResources().getColor(R.color.text_color_black));
                mTvLoginTypeStudent.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_left_unselect_type));
                mTvLoginTypeTeacher.setTextColor(getResources().getColor(R.color.text_color_white));
                mTvLoginTypeTeacher.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_type_shape_left));
                mUserType = "1";
                break;
            case R.id.tv_login_type_student:
                mTvLoginTypeStudent.setTextColor(getResources().getColor(R.color.text_color_white));
                mTvLoginTypeStudent.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_type_shape_right));
                mTvLoginTypeTeacher.setTextColor(getResources().getColor(R.color.text_color_black));
                mTvLoginTypeTeacher.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_corner));
                mUserType = "2";
                break;
            case R.id.iv_login_user_pass_select:
                // In both branches setSelection keeps the cursor at the end of the text after the
                // transformation method is swapped.
                if (isCheck) {
                    mLoginPassSelect.setImageResource(R.drawable.icon_login_pass_hied);
                    mEtUserPws.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtUserPws.setSelection(mEtUserPws.getText().length());
                    isCheck = false;
                } else {
                    mLoginPassSelect.setImageResource(R.drawable.icon_login_pass_visible);
                    mEtUserPws.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtUserPws.setSelection(mEtUserPws.getText().toString().trim().length());
                    isCheck = true;
                }
                break;
            case R.id.tv_forget:
                // Hands the typed account, the "忘记密码" start type and the current role to
                // ModifyPassWordActivity.
                String accunt = mEtUserAccount.getText().toString().trim();
                Intent passwordIntent = new Intent(this, ModifyPassWordActivity.class);
                passwordIntent.putExtra("accunt", accunt);
                passwordIntent.putExtra("startType","忘记密码");
                passwordIntent.putExtra("userType",mUserType);
                startActivity(passwordIntent);
                break;
            case R.id.bt_login:
                // Account and password are checked for emptiness without trimming, so input made
                // only of spaces passes; only the school is trimmed, and an empty school becomes
                // the fixed name "示例中学".
                if (TextUtils.isEmpty(mEtUserAccount.getText().toString())) {
                    showShortSnack(R.string.login_commint_user_id);
                } else if (TextUtils.isEmpty(mEtUserPws.getText().toString())) {
                    showShortSnack(R.string.login_commint_passWord);
                } else {
                    String school = mAltvSchool.getText().toString().trim();
                    login(TextUtils.isEmpty(school) ? "示例中学" : school, mEtUserAccount.getText().toString(), mUserType, mEtUserPws.getText().toString());
                }
                break;
        }
    }

    /**
     * 点击登陆按钮 实现登陆
     */
    private void login(final String school, final String account, String role, final String pws) {

        // All four values go into the request map, including the role string taken from the
        // selected tab.
        final Map<String, String> map = new HashMap<>();
        map.put("school", school);
        map.put("role", role);
        map.put("account", account);
        map.put("password", pws);

        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/user/login", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<LoginResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<LoginResult>>() {
                }.getType());
                // isNotNull is checked before isSuccess; when it passes but isSuccess is false,
                // nothing is shown.
                if (result.isNotNull()) {
                    if (result.isSuccess()) {

                        // For a weak password nothing is saved and this screen stays open beneath
                        // ModifyPassWordActivity.
                        if (result.data.isWeakPassword()) {
                            String accunt = mEtUserAccount.getText().toString().trim();
                            Intent passwordIntent = new Intent(LoginActivity.this, ModifyPassWordActivity.class);
                            passwordIntent.putExtra("accunt", accunt);
                            passwordIntent.putExtra("startType","设置密码");
                            // The role comes from the response rather than the tab: "2" passes
                            // through and any other value becomes "1", including null, because
                            // ""+null gives the string "null".
                            String userType=""+result.data.getRole();
                            if(!userType.equals("2")){
                                userType="1";
                            }
                            passwordIntent.putExtra("userType", userType);
                            startActivity(passwordIntent);
                        } else {
                            // Saves the session before the services below start; LoginOpenIM reads
                            // the user ID back from preferences, so saveUserID must run before it.
                            // The user type saved is the tab's mUserType, while saveRole stores
                            // the role from the response.
                            SharedPrefrenceUtil.saveSchoolID(LoginActivity.this, result.data.getSchoolID());
                            SharedPrefrenceUtil.saveUserID(LoginActivity.this, result.data.getUserID());

                            SharedPrefrenceUtil.saveUserName(LoginActivity.this, result.data.getUserName());
                            SharedPrefrenceUtil.savaUserType(LoginActivity.this, mUserType);
                            SharedPrefrenceUtil.savaSchoolName(LoginActivity.this, school);
                            SharedPrefrenceUtil.saveRole(LoginActivity.this, result.data.getRole());

                            SharedPrefrenceUtil.saveAccountNumber(LoginActivity.this, account);
                            SharedPrefrenceUtil.saveRoles(LoginActivity.this, result.data.getRoles());
                            SharedPrefrenceUtil.savePassword(LoginActivity.this, pws);

                            initJPush();
                            setJPushAlias(CommonUtil.aliasToUserId(result.data.getUserID()));
                            LoginOpenIM();
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                            // finish takes the login screen off the back stack once HomeActivity
                            // is started.
                            finish();
                        }

                    }
                } else {
                    // Code -1 zeroes the saved token aging value and shows a network error; any
                    // other code shows the server's msg.
                    if(-1 == result.code){
                        SharedPrefrenceUtil.saveTokenAging(LoginActivity.this, 0L);
                        showShortSnack("网络连接错误");
                    }else{
                        showShortSnack(result.msg);
                    }

                }
            }

            @Override
            public void onError(String response) {
                // Transport failures show the same network-error text as code -1 but leave the
                // saved token aging untouched.
                showShortSnack("网络连接错误");
            }
        });
    }

    /**
     * 极光推送
     */

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Set in onDestroy so that a 6002 result in mAliasCallback stops queuing retries once the
     * activity is gone.
     */
    private boolean mDestroyed;

    /**
     * Initialises JPush with the application context rather than the activity.
     */
    private void initJPush() {
        JPushInterface.init(getApplicationContext());


    }

    private void setJPushAlias(String alias) {
        // Returns without doing anything for an empty alias or one that
        // CommonUtil.isValidTagAndAlias rejects; resumePush then restarts pushing that stopPush in
        // mAliasCallback may have halted, before the alias is queued.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!CommonUtil.isValidTagAndAlias(alias)) {
            return;
        }
        JPushInterface.resumePush(getApplicationContext());
        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }


    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity; both
     * the first alias attempt and every retry arrive here as MSG_SET_ALIAS.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Handles the result of each alias attempt: 0 saves the status flag as true, 6002 queues the
     * same alias again after 1000 * 60 = 60000 ms, and any other code stops push.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    SharedPrefrenceUtil.saveStatus(LoginActivity.this, true);
                    break;
                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    if (!mDestroyed) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    JPushInterface.stopPush(getApplicationContext());
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The flag is set before the queue is cleared so that a callback arriving later cannot
        // queue a new retry.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 退出
     */
    @Override
    public void onBackPressed() {
        // After the default back handling, ActivityHelper's exit runs and the process is killed,
        // so leaving this screen ends the whole app.
        super.onBackPressed();
        ActivityHelper.getInstance().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Time of the last back press that showed the exit tip; 0 until the first press.
     */
    private long mLastBackTime = 0;
    private long TIME_DIFF = 2000;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Double press to exit: a press less than TIME_DIFF (2000 ms) after the last one calls
        // exit() and lets the default key handling run; otherwise the time is recorded, the tip is
        // shown and the key is consumed. Presses at 10000 and 11500 are 1500 ms apart and exit;
        // presses at 10000 and 12500 only show the tip again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = (new Date()).getTime();
            if (now - mLastBackTime < TIME_DIFF) {
                exit();
                result = super.onKeyDown(keyCode, event);
            } else {
                mLastBackTime = now;
                showLongSnack(R.string.login_exit_tip);
                result = true;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * login openIM
     */
    private void LoginOpenIM() {
        // Signs in only when a saved user ID exists; that ID, just written by login, is used for
        // both the kit and the login call, and the login callbacks do nothing.
        UserProfileSampleHelper.initProfileCallback();

        String id = SharedPrefrenceUtil.getUserID(this);
        if (id != null && !TextUtils.isEmpty(id)) {
            YWIMKit imKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(this), "YOUR_OPENIM_APP_KEY");
            LoginSampleHelper loginHelper = LoginSampleHelper.getInstance();
            loginHelper.setIMKit(imKit);
            loginHelper.login_Sample(SharedPrefrenceUtil.getUserID(this), "YOUR_OPENIM_PASSWORD", "YOUR_OPENIM_APP_KEY", new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {

                }
                @Override
                public void onError(int arg0, String message) {

                }
                @Override
                public void onProgress(int arg0) {

                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list the adapter is showing, so the item is read from the adapter
        // rather than from schoolNames.
        SchoolNameResult schoolNameResult = adapter.getItem(position);
        mAltvSchool.setText(schoolNameResult.getSchoolName().toString());
        mAltvSchool.setSelection(mAltvSchool.getText().toString().trim().length()); //将光标移至文字末尾
    }
}
