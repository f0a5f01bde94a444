/*
 * Shows a two-tab screen that switches between a notice list and the IM conversation list, and
 * offers a one-key mark-all-read action. When the view is created, initView builds the tabs only
 * if an IM kit is available. While doing so, getIndicatorView fills the msg, notice and tvOneKey
 * fields that the tab-change listener later restyles. addConnectionListener registers a disconnect
 * handler on the IM core that offers to log out and open the login screen, and onDestroyView
 * removes it again. onKeyRead calls the server and, on success, broadcasts
 * NoticeFragment.NOTIFY_REFRESH so the notice tab reloads its list.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mylhyl.circledialog.CircleDialog;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.DataCleanManager;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.Set;

/**
 * Description 消息和通知的Fragment
 */

public class MessageFragment extends BaseFragment {


    //自定义Fragment选项卡
    private View view;
    private FragmentTabHost mTabHost;
    /**
     * Title label of the message tab, assigned by getIndicatorView; it stays null until the 消息
     * indicator is inflated.
     */
    private TextView msg;
    /**
     * Title label of the notice tab, assigned by getIndicatorView when the 通知 indicator is
     * inflated.
     */
    private TextView notice;
    /**
     * Taken from LoginSampleHelper at view creation. When it is null, no tabs, button handler or
     * connection listener are set up.
     */
    private YWIMKit mIMKit;
    /**
     * One-key read button; it is inflated inside the message tab indicator but only shown while
     * the notice tab is selected.
     */
    private TextView tvOneKey;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This acts on the host activity's window, so the pan mode stays in effect for that
        // activity, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        view = inflater.inflate(R.layout.fragment_message, container, false);
        initView();
        // Runs after initView so it sees the mIMKit value fetched there.
        addConnectionListener();
        return view;
    }

    private void initView() {

        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        if (mIMKit!=null){

            Bundle fragmentBundle = new Bundle();
            // Both tabs receive this same bundle, which holds the IM user context under
            // user_context.
            fragmentBundle.putSerializable("user_context", mIMKit.getUserContext());

            mTabHost = view.findViewById(android.R.id.tabhost);
            // The child fragment manager keeps both tab fragments nested in this fragment, with
            // their content placed in R.id.fragment.
            mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.fragment);

            // Inflating an indicator also stores its label and button views in fields, so both
            // indicators must be created before the listener or tvOneKey are used below.
            View msg = getIndicatorView("通知");
            mTabHost.addTab(mTabHost.newTabSpec("通知").setIndicator(msg), NoticeFragment.class, fragmentBundle);
            msg = getIndicatorView("消息");
            mTabHost.addTab(mTabHost.newTabSpec("消息").setIndicator(msg), mIMKit.getConversationFragmentClass(), fragmentBundle);

            mTabHost.setOnTabChangedListener(listener);
            // Invoked by hand once so the label colours match the first added tab, 通知, before the
            // user switches.
            listener.onTabChanged("通知");

            // tvOneKey was filled in by the 消息 indicator call above; this line depends on that
            // call having run first.
            tvOneKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKeyRead();

                }
            });
        }

    }

    /**
     * Both known tab ids lead to changeTab; any other id is ignored.
     */
    TabHost.OnTabChangeListener listener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String tabId) {
            if ("消息".equals(tabId)) {
                changeTab(tabId);
            } else if ("通知".equals(tabId)) {
                changeTab(tabId);
            }
        }

        // Styles the two labels as a pair: the selected one gets blue text on a white shape, the
        // other white text on a blue shape, with left and right drawables matching each label's
        // side. Example: selecting 消息 makes msg blue on white, notice white on blue, and hides
        // tvOneKey.
        private void changeTab(String tab) {
            if ("消息".equals(tab)) {
                msg.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
                msg.setBackgroundResource(R.drawable.shape_message_title_right_white);
                notice.setTextColor(getActivity().getResources().getColor(R.color.white));
                notice.setBackgroundResource(R.drawable.shape_message_title_left_blue);
                tvOneKey.setVisibility(View.GONE);

            } else if ("通知".equals(tab)) {
                notice.setTextColor(getActivity().getResources().getColor(R.color.text_color_blue));
                notice.setBackgroundResource(R.drawable.shape_message_title_left_white);
                msg.setTextColor(getActivity().getResources().getColor(R.color.white));
                msg.setBackgroundResource(R.drawable.shape_message_title_right_blue);
                tvOneKey.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void requestDatas() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener exists only if addConnectionListener ran with a kit; nulling it prevents a
        // second removal if the view is destroyed again.
        if (mIMKit != null && mConnectionListener != null) {
            mIMKit.getIMCore().removeConnectionListener(mConnectionListener);
            mConnectionListener = null;
        }

    }

    /**
     * Returns null for any tab other than 消息 or 通知. As a side effect it replaces the msg or notice
     * field, and for 消息 also tvOneKey, with the freshly inflated views.
     */
    public View getIndicatorView(String tab) {

        View tabView = null;
        if (tab.equals("消息")) {
            tabView = View.inflate(getActivity(), R.layout.message_tab_item, null);
            TextView tvMsg = tabView.findViewById(R.id.tv_message_msg);
            tvOneKey = tabView.findViewById(R.id.tv_one_key);
            msg = tvMsg;
        } else if (tab.equals("通知")) {
            tabView = View.inflate(getActivity(), R.layout.notice_tab_item, null);
            TextView tvNotice = tabView.findViewById(R.id.tv_message_notice);
            notice = tvNotice;
        }

        return tabView;

    }
    //重新登录的监听对象
    private IYWConnectionListener mConnectionListener;

    /**
     * 添加IYWConnectionListener监听账号异常情况
     */
    private void addConnectionListener() {
        // Without an IM kit there is no core to listen on, so mConnectionListener stays null and
        // onDestroyView skips removal.
        if (mIMKit == null) {
            return;
        }
        mConnectionListener = new IYWConnectionListener() {
            @Override
            public void onDisconnect(int code, String info) {
               // Only disconnect code -3 shows the dialog; other codes and both reconnect
               // callbacks do nothing.
               if (code==-3){
                   new CircleDialog.Builder(getActivity())
                           .setText("您的账号在另外一台设备登录")
                          .setNegative("取消",null)
                           .setPositive("重新登录", new View.OnClickListener(){
                               @Override
                               public void onClick(View v) {
                                   // Re-login wipes application data, stops push, sets IM
                                   // auto-login to idle and then opens LoginActivity; the negative
                                   // button only dismisses the dialog.
                                   DataCleanManager.cleanApplicationData(getActivity());
                                   exitJPush();
                                   LoginSampleHelper.getInstance().setAutoLoginState(YWLoginState.idle);
                                   Intent intent = new Intent(getActivity(), LoginActivity.class);
                                   getActivity().startActivity(intent);
                               }
                           })
                           .show();
               }
            }

            @Override
            public void onReConnecting() {

            }

            @Override
            public void onReConnected() {

            }
        };
        mIMKit.getIMCore().addConnectionListener(mConnectionListener);
    }

    //退出指定标记TAG
    private void exitJPush() {
        // The result callback is empty, so the status flag is saved as false and push is stopped
        // without waiting for the alias update.
        JPushInterface.setAliasAndTags(getActivity().getApplicationContext(), "", null, new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        SharedPrefrenceUtil.saveStatus(getActivity(),false);
        JPushInterface.stopPush(getActivity().getApplicationContext());
    }

    /**
     * 一键已读
     */
    public void onKeyRead() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.1:8201/api/v1/message/OnekeyRead", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Drops the response if this fragment's view has been destroyed in the meantime,
                // so no UI work happens after that.
                if (getView() == null) return;

                ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                if (result.isSuccess()) {
                    Intent intent=new Intent();
                    // NoticeFragment's receiver listens for this action and reloads its list from
                    // page 0.
                    intent.setAction(NoticeFragment.NOTIFY_REFRESH);
                    getActivity().sendBroadcast(intent);
                    Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                    // Clears the launcher badge count and then calls setDisplayed(false), which
                    // relies on the host activity being HomeActivity.
                    ShortcutBadger.removeCount(getActivity());
                    ((HomeActivity)getActivity()).setDisplayed(false);

                } else {
                    // Code -1 silently resets the saved token aging to 0; any other failure shows
                    // the server message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    } else {
                        Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network errors are dropped without any message.
            @Override
            public void onError(String response) {
            }
        });
    }
}
