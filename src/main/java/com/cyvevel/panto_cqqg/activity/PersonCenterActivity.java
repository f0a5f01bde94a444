/*
 * Shows the signed-in user's profile summary and account settings. onCreate binds the views and
 * sets up the title bar, the version label and the push switch. Each onResume refetches the user's
 * info, fills the labels and avatar, and sets flag so a header tap can pass the loaded record to
 * the details screen. One click handler routes taps to navigation, cache clearing or sign-out;
 * sign-out clears stored credentials, signs out of the chat service and stops push before opening
 * the login screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.UserInfoResult;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.DataCleanManager;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.SystemTool;

import java.util.HashMap;
import java.util.Set;

/**
 * 个人中心界面
 */
public class PersonCenterActivity extends BaseActivity {
    /**
     * Log tag, used only by the chat sign-out callbacks in logout.
     */
    private static final String TAG = "personCenter";

    @BindView(R.id.tv_title_bar_back)
    TextView tvTitleBarBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_bar_right)
    TextView tvTitleBarRight;
    @BindView(R.id.head_picture)
    ImageView head_picture;
    @BindView(R.id.tv_person_name)
    TextView mTvPersonName;
    @BindView(R.id.tv_person_no)
    TextView mTvPersonNo;
    @BindView(R.id.tv_person_department)
    TextView mTvPersonDepartment;
    @BindView(R.id.tv_person_position)
    TextView mTvPersonPosition;
    @BindView(R.id.ll_top_head)
    LinearLayout mLlTopHead;
    @BindView(R.id.tv_person_modify_pws)
    TextView mTvPersonModifyPws;
    @BindView(R.id.tv_person_clear_cache)
    TextView mTvPersonClearCache;
    @BindView(R.id.tv_person_version_no)
    TextView mTvPersonVersionNo;
    @BindView(R.id.ll_person_exit)
    LinearLayout mLlPersonExit;
    @BindView(R.id.bt_person_exit)
    TextView mBtPersonExit;
    @BindView(R.id.activity_person_center)
    LinearLayout mActivityPersonCenter;
    /**
     * First record of the latest successful info response; null until one arrives, and it is what
     * the details screen receives.
     */
    private UserInfoResult userInfoResult;
    @BindView(R.id.sb_person_button)
    SwitchButton sbPersonButton;
    /**
     * Set to true after the first successful load with data and never set back to false, so a
     * later failed refresh still lets the header open the last loaded record.
     */
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate; the matching slide-out exit is applied
        // by the back button in onClick.
        overridePendingTransition(R.anim.base_slide_right_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        // Must follow setContentView, because binding looks views up in the inflated layout; until
        // it runs every @BindView field is null.
        ButterKnife.bind(this);
        initTitleBar();

    }

    private void initTitleBar() {
        // setCompoundDrawables does not size the drawable itself, so bounds are set from its
        // minimum size; without them the arrow would draw at zero size.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_arrow_left);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitleBarBack.setCompoundDrawables(drawable, null, null, null);
        tvTitleBarTitle.setTextColor(Color.WHITE);
        tvTitleBarBack.setTextSize(40);
        tvTitleBarTitle.setText("个人中心");
        tvTitleBarTitle.getPaint().setFakeBoldText(true);
        // For example, a version name of 1.2 is shown as "V1.2".
        mTvPersonVersionNo.setText("V" + SystemTool.getAppVersionName(PersonCenterActivity.this));
        boolean status = SharedPrefrenceUtil.getStatus(this);
        // The saved state is applied before the listener is attached, so restoring it does not
        // call resumePush or stopPush on every open.
        sbPersonButton.setChecked(status);
        sbPersonButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on resumes JPush and turning it off stops it; the choice is
                // then saved so the switch shows the same state next time.
                if(isChecked){
                    JPushInterface.resumePush(getApplicationContext());
                }else if(!isChecked){
                    JPushInterface.stopPush(getApplicationContext());
                }
                SharedPrefrenceUtil.saveStatus(PersonCenterActivity.this, isChecked);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the summary each time the user
        // returns from another screen, such as the password or details screen.
        bindData();
    }

    private void bindData() {
        final HashMap<String, String> map = new HashMap<>();
        // The stored user id is the only query parameter.
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/user/info", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<UserInfoResult> result = new Gson()
                        .fromJson(response, new TypeToken<ResultBase<UserInfoResult>>() {
                        }.getType());
                // The display updates only when the request succeeds and isNotNull passes; only
                // the first element of data is used.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        userInfoResult = result.data.get(0);
                        // Glide loads the avatar URL and shows the default avatar image if loading
                        // fails.
                        Glide.with(PersonCenterActivity.this)
                                .load(result.data.get(0).getImg())
                                .error(R.mipmap.icon_discipline_avatar)
                                .into(head_picture);
                        initUser(userInfoResult);
                        flag = true;
                    }
                } else {
                    // A code of -1 also writes 0 as the stored token aging value; any other
                    // failure code only shows the server message.
                    if (-1 == result.code) {
                        showShortSnack(result.msg);
                        SharedPrefrenceUtil.saveTokenAging(PersonCenterActivity.this, 0);
                    } else {
                        showShortSnack(result.msg);
                    }
                }

            }

            @Override
            public void onError(String response) {
                // On a network error only a message is shown, and the labels, userInfoResult and
                // flag keep their earlier values.
                showShortSnack("网络连接错误");
            }
        });
    }

    /**
     * Name and phone are shown the same way for everyone. For identity "教师" the last two rows show
     * department and position; for any other identity they show class name and the identity
     * itself.
     */
    private void initUser(UserInfoResult user) {
        if ("教师".equals(user.getIdentity())) {
            mTvPersonName.setText(user.getName());
            mTvPersonNo.setText(user.getPhone());
            mTvPersonDepartment.setText(user.getDepartment());
            mTvPersonPosition.setText(user.getPosition());
        } else {
            mTvPersonName.setText(user.getName());
            mTvPersonNo.setText(user.getPhone());
            mTvPersonDepartment.setText(user.getClassName());
            mTvPersonPosition.setText(user.getIdentity());
        }
    }

    /**
     * One handler for six views, chosen by view id; the ll_person_exit row opens the About screen,
     * and bt_person_exit starts sign-out.
     */
    @OnClick({R.id.ll_top_head, R.id.tv_person_modify_pws, R.id.tv_person_clear_cache,
            R.id.ll_person_exit, R.id.bt_person_exit,R.id.tv_title_bar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_back:
                finish();
                // Called after finish so the screen leaves with the slide-out animation that pairs
                // with the slide-in from onCreate.
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.ll_top_head:
                jumpIntoPersonDetail();
                break;
            case R.id.tv_person_modify_pws:
                modifyPassWord();
                break;
            case R.id.tv_person_clear_cache:
                clearAppCache();
                break;
            case R.id.ll_person_exit:
                jumpIntoAboutApp();
                break;
            case R.id.bt_person_exit:
                exitApp();
                break;
        }
    }

    private void jumpIntoAboutApp() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    private void modifyPassWord() {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);

    }

    private void exitApp() {
        new CircleDialog.Builder(this)
                .setText("是否退出当前账号")
                .setNegative("取消", null)
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the whole "UserInfo" preferences file with a synchronous commit,
                        // then sets token aging to 0 and the token to an empty string through
                        // SharedPrefrenceUtil.
                        SharedPreferences fileList = PersonCenterActivity.this.getSharedPreferences("UserInfo", MODE_PRIVATE);
                        fileList.edit().clear().commit();
                        SharedPrefrenceUtil.saveTokenAging(PersonCenterActivity.this, 0);
                        SharedPrefrenceUtil.saveToken(PersonCenterActivity.this, "");

                        // Chat sign-out and push teardown run before the login screen starts;
                        // finish then removes this screen so Back does not return to it.
                        logout();
                        exitJPush();
                        Intent intent = new Intent(PersonCenterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    private void exitJPush() {
        // Sets an empty alias with null tags; the callback ignores the result.
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        // Saving false keeps the switch on this screen in step with the stopped push service.
        SharedPrefrenceUtil.saveStatus(this, false);
        JPushInterface.stopPush(getApplicationContext());
    }

    private void jumpIntoPersonDetail() {
        // Opens details only after a record has loaded; otherwise it shows a message that the
        // profile could not be fetched.
        if(flag){
            Intent intent = new Intent(this, PersonDetailsActivity.class);
            // The details screen reads this extra with getSerializableExtra and casts it to
            // UserInfoResult.
            intent.putExtra("userInfo", userInfoResult);
            startActivity(intent);
        }else{
            showShortSnack("获取个人信息失败");
        }

    }

    private void clearAppCache() {
        new CircleDialog.Builder(this)
                .setText("是否清除所有缓存")
                .setNegative("取消", null)
                .setPositive("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only after the user confirms in the dialog; Cancel does nothing.
                        DataCleanManager.cleanApplicationData(PersonCenterActivity.this);
                    }
                })
                .show();
    }

    /**
     * Takes the chat kit from the LoginSampleHelper singleton; if it is null nothing happens, and
     * the callbacks only log progress, success or failure.
     */
    public void logout() {
        YWIMKit mIMKit = LoginSampleHelper.getInstance().getIMKit();
        if (mIMKit != null) {
            IYWLoginService mLoginService = mIMKit.getLoginService();
            mLoginService.logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    Log.d(TAG, "退出成功");
                }

                @Override
                public void onProgress(int arg0) {
                    Log.d(TAG, "退出中");

                }

                @Override
                public void onError(int arg0, String arg1) {
                    Log.d(TAG, "退出失败");
                }
            });
        }
    }
}
