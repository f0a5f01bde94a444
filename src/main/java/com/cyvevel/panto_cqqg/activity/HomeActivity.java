/*
 * Hosts five tab pages in a pager that does not swipe, with a custom bottom bar, and keeps the
 * bar's icons and label colors matched to the shown page through selectTab. onCreate binds the
 * views, starts two requests, builds the pages, registers the push receiver and then picks the
 * first tab. The unread-count response and the receiver both drive the message-tab dot through
 * setDisplayed. Every touch reaches each registered MyOnTouchListener before normal dispatch. Tab
 * positions are shared by fragmentList, the two icon arrays and the view arrays in selectTab, so
 * all four must keep the same order.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HomeViewPagerFragmentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MessageNumBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.TwoAuthorizedBean;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.fragment.ApplictionFragment;
import com.cyvevel.panto_cqqg.fragment.ContactFragment;
import com.cyvevel.panto_cqqg.fragment.CurriculumFragment;
import com.cyvevel.panto_cqqg.fragment.HomeFragment;
import com.cyvevel.panto_cqqg.fragment.MessageFragment;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页: 首页, 课程表, 应用, 通讯录, 消息 五个标签.
 * Loads the user's app operations (app/actionright) into StaticCache.map for the app menus, shows
 * the unread dot of the messages tab, and receives the app's push broadcasts: a new notification
 * (com.cyvevel.message) lights the dot, a tapped notification (com.cyvevel.down) opens the
 * messages, a changed password (com.cyvevel.password) sends the user back to the login.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Views of the bottom bar, filled by ButterKnife.bind in onCreate. Each tab has an icon, a
     * label, a dot TextView and a clickable RelativeLayout. Of the dots, this class changes only
     * tvMainHomeMessage.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.tv_main_home_dots)
    TextView tvMainHomeDots;
    @BindView(R.id.rl_main_bottom_home)
    RelativeLayout rlMainBottomHome;
    @BindView(R.id.lin_main_botton_home)
    LinearLayout linMainBottonHome;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_main_curriculum)
    ImageView ivMainCurriculum;
    @BindView(R.id.tv_main_curriculum)
    TextView tvMainCurriculum;
    @BindView(R.id.tv_main_home_curriculum)
    TextView tvMainHomeCurriculum;
    @BindView(R.id.rl_main_bottom_curriculum)
    RelativeLayout rlMainBottomCurriculum;
    @BindView(R.id.iv_main_app)
    ImageView ivMainApp;
    @BindView(R.id.tv_main_app)
    TextView tvMainApp;
    @BindView(R.id.tv_main_home_app)
    TextView tvMainHomeApp;
    @BindView(R.id.rl_main_bottom_app)
    RelativeLayout rlMainBottomApp;
    @BindView(R.id.iv_main_contact)
    ImageView ivMainContact;
    @BindView(R.id.tv_main_contact)
    TextView tvMainContact;
    @BindView(R.id.tv_main_home_contact)
    TextView tvMainHomeContact;
    @BindView(R.id.rl_main_bottom_contact)
    RelativeLayout rlMainBottomContact;
    @BindView(R.id.iv_main_message)
    ImageView ivMainMessage;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    @BindView(R.id.tv_main_home_message)
    TextView tvMainHomeMessage;
    @BindView(R.id.rl_main_bottom_message)
    RelativeLayout rlMainBottomMessage;

    /**
     * Indexed by tab position 0 to 4 (home, curriculum, app, contact, message), the same order as
     * fragmentList and the view arrays in selectTab. ICON_GENERAL holds the unselected icon for
     * each of the same positions.
     */
    private static final int[] ICON_SELECT = {R.drawable.icon_main_home_select, R.drawable.icon_main_curriculum_select,
            R.drawable.icon_main_app_select, R.drawable.icon_main_contact_select, R.drawable.icon_main_message_select};
    private static final int[] ICON_GENERAL = {R.drawable.icon_main_home_general, R.drawable.icon_main_curriculum_general,
            R.drawable.icon_main_app_general, R.drawable.icon_main_contact_general, R.drawable.icon_main_message_general};

    /**
     * Pages of vpMain in position order. selectTab(4) and the com.cyvevel.down broadcast rely on
     * MessageFragment being at index 4.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Filled by registerMyOnTouchListener and never emptied here. dispatchTouchEvent hands each
     * touch to every entry.
     */
    private final List<MyOnTouchListener> onTouchListeners = new ArrayList<>();

    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered through Context.registerReceiver with no handler runs
            // onReceive on the main thread, so the views can be changed directly here.
            String action = intent.getAction();
            if ("com.cyvevel.message".equals(action)) {
                setDisplayed(true);
            } else if ("com.cyvevel.down".equals(action)) {
                // Shows the messages page, position 4 in fragmentList.
                selectTab(4);
            } else if ("com.cyvevel.password".equals(action)
                    && !TextUtils.equals(intent.getStringExtra("password"), SharedPrefrenceUtil.getPassword(HomeActivity.this))) {
                //密码已修改 重新登录
                showShortSnack("密码已修改，请重新登录");
                // Reached only when the broadcast's password extra differs from the stored
                // password. If both are null, TextUtils.equals treats them as equal and nothing
                // happens.
                startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                // Finishing after starting LoginActivity removes this screen from the back stack,
                // so Back from the login does not return here.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before getUnReadNumber and selectTab, because both touch bound views.
        ButterKnife.bind(this);
        // getActionRight empties StaticCache.map at once and fills it only when its response
        // arrives.
        getActionRight();
        // initView sets the pager's adapter, so the page chosen at the end of onCreate has an
        // adapter to show it.
        initView();
        getUnReadNumber();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cyvevel.message");
        filter.addAction("com.cyvevel.down");
        filter.addAction("com.cyvevel.password");
        // Unregistered in onDestroy. These three actions are the ones pushReceiver tells apart.
        registerReceiver(pushReceiver, filter);

        // An extra type of 1 opens the messages tab. A missing extra reads as 0 and, like any
        // other value, opens the home tab.
        selectTab(getIntent().getIntExtra("type", 0) == 1 ? 4 : 0);
    }

    private void initView() {
        fragmentList.add(new HomeFragment());
        fragmentList.add(CurriculumFragment.getInstance("fragment"));
        fragmentList.add(new ApplictionFragment());
        fragmentList.add(new ContactFragment());
        fragmentList.add(new MessageFragment());
        // A limit equal to the page count (5) keeps every page alive, so switching tabs does not
        // recreate the fragments.
        vpMain.setOffscreenPageLimit(fragmentList.size());
        vpMain.setAdapter(new HomeViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList));
    }

    @OnClick({R.id.rl_main_bottom_home, R.id.rl_main_bottom_curriculum, R.id.rl_main_bottom_app,
            R.id.rl_main_bottom_contact, R.id.rl_main_bottom_message})
    public void onViewClicked(View view) {
        // Each bottom-bar layout maps to the page at the same position as in fragmentList.
        switch (view.getId()) {
            case R.id.rl_main_bottom_home:
                selectTab(0);
                break;
            case R.id.rl_main_bottom_curriculum:
                selectTab(1);
                break;
            case R.id.rl_main_bottom_app:
                selectTab(2);
                break;
            case R.id.rl_main_bottom_contact:
                selectTab(3);
                break;
            case R.id.rl_main_bottom_message:
                selectTab(4);
                break;
        }
    }

    private void selectTab(int position) {
        // Passing false switches pages without the scroll animation.
        vpMain.setCurrentItem(position, false);
        ImageView[] icons = {ivMainHome, ivMainCurriculum, ivMainApp, ivMainContact, ivMainMessage};
        TextView[] labels = {tvMainHome, tvMainCurriculum, tvMainApp, tvMainContact, tvMainMessage};
        // Repaints all five tabs on every call. The tab at position gets the selected icon and a
        // blue label; every other tab gets the general icon and dark gray, so no earlier highlight
        // is left behind.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == position ? ICON_SELECT[i] : ICON_GENERAL[i]);
            labels[i].setTextColor(getResources().getColor(i == position ? R.color.text_color_blue : R.color.text_color_dark_gray));
        }
    }

    /**
     * 获取应用操作权限: app number -> the operations the user may open (read by UserTypeActivity)
     */
    private void getActionRight() {
        // Replaced before the request is sent. Readers therefore see an empty map, not older
        // entries, until the response arrives, and it stays empty if the request fails.
        StaticCache.map = new HashMap<Integer, Object>();
        Map<String, String> map = new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getVersionInfo(this, InterfaceConfig.BASEPATH + InterfaceConfig.APP_ACTIONRIGHT, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase<TwoAuthorizedBean> result = new Gson().fromJson(response, new TypeToken<ResultBase<TwoAuthorizedBean>>() {
                }.getType());
                // Each app number becomes one key. If data repeats a number, the last actions list
                // for it wins.
                if (result.isSuccess() && result.isNotNull()) {
                    for (TwoAuthorizedBean app : result.data) {
                        StaticCache.map.put(app.getAppNumber(), app.getActions());
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(HomeActivity.this, 0L);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 获取未读消息数, 有未读时显示消息标签的红点
     */
    private void getUnReadNumber() {
        Map<String, String> map = new HashMap<>();
        // Sent as userId, while getActionRight sends userid. Each key goes out exactly as written.
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getVersionInfo(this, InterfaceConfig.BASEPATH + InterfaceConfig.UN_READ_NUMBER, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MessageNumBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MessageNumBean>>() {
                }.getType());
                if (result.isSuccess() && result.isNotNull()) {
                    // A count above 0 shows the dot and 0 hides it. For example, 3 unread messages
                    // show it and 0 removes it.
                    setDisplayed(result.data.getNumber() > 0);
                } else if (-1 == result.code) {
                    // Code -1 is handled the same way as in getActionRight. On other failures the
                    // dot keeps its current state.
                    SharedPrefrenceUtil.saveTokenAging(HomeActivity.this, 0L);
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 消息标签的未读红点
     */
    public void setDisplayed(boolean displayed) {
        // Called from the unread-count response and from the com.cyvevel.message broadcast. GONE
        // rather than INVISIBLE also removes the dot from the layout.
        tvMainHomeMessage.setVisibility(displayed ? View.VISIBLE : View.GONE);
    }

    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        // There is no duplicate check, so a listener registered twice gets each event twice.
        onTouchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see every event first, but their return values are ignored, so they cannot
        // consume a touch. The activity's normal dispatch always follows.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate, so later broadcasts no longer reach
        // setDisplayed or selectTab on this finished activity.
        unregisterReceiver(pushReceiver);
        super.onDestroy();
    }

    /**
     * 分发给页面的触摸事件 (课程表的左右滑动)
     */
    public interface MyOnTouchListener {
        /**
         * dispatchTouchEvent does not read the boolean result.
         */
        boolean onTouch(MotionEvent ev);
    }
}
