/*
 * Shows the user's notifications in a pull-to-refresh list loaded page by page from the server.
 * getNoticList requests a page, and the MessageData callback either starts a new list and adapter
 * when msgList is null or empty, or appends to the existing list. Pull-down, first display and the
 * NOTIFY_REFRESH broadcast all clear the list and restart at page 0, while pull-up moves to the
 * next page. Tapping an item marks it read locally and opens a detail screen or a web page; for
 * web items it also reports the read to the server and then refreshes the launcher badge count.
 * onKeyRead marks everything read and broadcasts NOTIFY_REFRESH, which this fragment's own
 * receiver also picks up.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ConventionalNoticeActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.adapter.MessageListAdapter;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.MessageListResult;
import com.cyvevel.panto_cqqg.bean.MessageNumBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.AppStartUtils;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.HashMap;
import java.util.List;

/**
 * Description 公示通知
 */

public class NoticeFragment extends BaseFragment implements IPantoTopBarClickListener {

    /**
     * Broadcast action that makes PantoReceiver reload from page 0; it is sent by
     * MessageFragment.onKeyRead and by onKeyRead here.
     */
    public static final String  NOTIFY_REFRESH="com.cyvevel.message.notify";
    @BindView(R.id.top_bar)
    NewTopBarView mTopBar;
    @BindView(R.id.lv_message_list)
    PullToRefreshListView lvMessageList;
    /**
     * Set on every onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MessageListAdapter adapter;
    /**
     * This same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter shows.
     */
    private List<MessageListResult> msgList;
    //布局文件
    private View view;
    /**
     * Zero-based page number last requested; pull-up raises it by one and a failed request lowers
     * it back.
     */
    private int pageIndex = 0;
    /**
     * Items per page, sent as PageSize.
     */
    private int pageSize = 20;
    /**
     * Non-null exactly while registered with the activity.
     */
    private PantoReceiver receiver;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_notice, container, false);
        }
        //将Fragment与其对应的布局文件绑定：
        unbinder = ButterKnife.bind(this, view);
        // initView fetches page 0 each time a view is created, so returning to this fragment
        // reloads the list.
        initView();
        register();
        return view;
    }

    public void register(){
        // Guards against registering twice; onDestroyView unregisters and nulls the receiver so
        // the next onCreateView registers again.
        if (CommonUtil.isNullOrEmpty(receiver)){
            receiver=new PantoReceiver();
            IntentFilter filter=new IntentFilter();
            filter.addAction(NOTIFY_REFRESH);
            //优先级
            filter.setPriority(1000);
            getActivity().registerReceiver(receiver,filter);

        }
    }

    class PantoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the list makes the next successful response count as a fresh first page and
            // build a new adapter.
            if (CommonUtil.isNotEmpty(msgList)) {
                msgList.clear();
            }
            pageIndex = 0;
            getNoticList(pageIndex, pageSize);
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        return null;
    }
    @Override
    public View.OnClickListener setOnRightClickListener() {
       // Instead of handing back a click handler, the call itself runs onKeyRead and returns null.
       onKeyRead();
        return null;
    }

    private void initView() {
        mTopBar.setonTopBarClickListener(this);

        // BOTH enables pull-down to reload from the start and pull-up to load the next page.
        lvMessageList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMessageList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The adapter shares msgList, so it is notified right after clearing, which
                // empties the visible list before the reload.
                if (CommonUtil.isNotEmpty(msgList)) {
                    msgList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                pageIndex=0;
                getNoticList(pageIndex, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after pages 0 and 1 have loaded, a pull-up requests page 2; if that
                // fails, onError sets pageIndex back to 1.
                pageIndex = pageIndex + 1;
                getNoticList(pageIndex, pageSize);
            }
        });

        lvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list counts its header row in position, so tapping the first
                // item gives position 1 and adapter index 0.
                MessageListResult item = adapter.getItem(position - 1);
                // Type 1 opens the detail screen with the item as the content extra. Type 2 opens
                // the stitched URL in the web screen and reports the read to the server. Other
                // types do nothing.
                if (1==item.getType()){//公示消息跳转详情
                    // Status is set to read locally before anything else, so the row shows as read
                    // at once.
                    if(item.getStatus()==0){//0 未读  1 已读
                        item.setStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                    Intent intent = new Intent(getActivity(), ConventionalNoticeActivity.class);
                    intent.putExtra("content",item);
                    startActivity(intent);

                }else if (2==item.getType()){//跳转至H5页面
                    if(item.getStatus()==0){//0 未读  1 已读
                        item.setStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                    AppStartUtils.startH5Activity(getActivity(),AppStartUtils.urlStitching(getActivity(),item.getUrl()));
                    //发送已读反馈
                    sendNoticeMark(getActivity(),item.getId());
                }

            }
        });

        // Resetting here matters when the view is recreated while msgList still holds earlier
        // pages.
        if (CommonUtil.isNotEmpty(msgList)) {
            msgList.clear();
        }
        pageIndex = 0;
        getNoticList(pageIndex, pageSize);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void requestDatas() {

    }

    /**
     * 获取数据
     */
    protected void getNoticList(int pageIndex, int pageSize) {
        // The parameters shadow the fields, and callers pass the field values. Page values are
        // sent as decimal strings, e.g. page 2 with size 20 gives PageIndex "2" and PageSize "20".
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
        map.put("PageIndex", pageIndex+"");
        map.put("PageSize", pageSize+"");
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.1:8201/api/v1/message/notification", map, new MessageData());
    }

    class MessageData implements PantoOkCallBack {

        @Override
        public void onSuccess(String response) {

            ResultBase<MessageListResult> result = new Gson().fromJson(response, new TypeToken<ResultBase<MessageListResult>>() {
            }.getType());
            if (result.isSuccess()) {

                List<MessageListResult> data = result.data;
                // When isNotNull fails, the list is left unchanged.
                if (result.isNotNull()) {
                    // A null or empty list means a fresh load: the response list itself becomes
                    // msgList and a new adapter wraps it.
                    if (CommonUtil.isNullOrEmpty(msgList)) {
                        msgList = data;
                        adapter = new MessageListAdapter(getActivity(), msgList);
                        if (lvMessageList != null) {
                            lvMessageList.setAdapter(adapter);
                        }
                    } else {
                        // An empty later page leaves the list as it is and shows a no-more-data
                        // snackbar.
                        if (data.size() == 0) {
                            ((HomeActivity)getActivity()).showShortSnack("没有更多数据了");
                        } else {
                            msgList.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                // Both branches show the server message; code -1 also resets the saved token aging
                // to 0.
                if (-1 == result.code) {
                    ((HomeActivity)getActivity()).showShortSnack(result.msg);
                    SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                } else {
                    ((HomeActivity)getActivity()).showShortSnack(result.msg);
                }
            }

            // Runs after every success outcome so the refresh indicator stops.
            if (lvMessageList != null) {
                lvMessageList.onRefreshComplete();
            }
        }

        @Override
        public void onError(String response) {
            // Undoes the pull-up increment so the next pull-up asks for the same page again; page
            // 0 never goes below 0.
            if (pageIndex > 0) pageIndex--;
            if (lvMessageList != null) {
                lvMessageList.onRefreshComplete();
            }
            ((HomeActivity)getActivity()).showShortSnack("网络连接错误");
        }
    }

    /**
     * 标记已读
     * @param id 通知id
     */
    private void sendNoticeMark(Context context,String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(context));
        map.put("Id",id);
        // Sent as a POST whose keys are UserID and Id, unlike the userId key used by the GET
        // requests.
        PantoInternetUtils.postRequest(context, "http://203.0.113.1:8201/api/v1/message/notificationrmarkread", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {

                ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                if (result.isSuccess()) {

                    // The unread count is fetched again for the badge only after the server
                    // accepts the mark.
                    getDisplayed();

                }

            }
            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 获取角标的未读数
     */
    private void getDisplayed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(getActivity()));
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.1:8201/api/v1/message/UnReadNumber", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<MessageNumBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MessageNumBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        int number = result.data.getNumber();
                        // A count above zero is written to the launcher badge; zero or less
                        // removes it.
                        if (number > 0) {
                            //显示角标
                            ShortcutBadger.applyCount(getActivity(), number);
                        } else {
                            ShortcutBadger.removeCount(getActivity());
                        }
                    }

                } else {
                    // Code -1 resets the saved token aging to 0; other failures are ignored.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same activity it was registered on and nulls the field so register
        // works again for the next view.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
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

                ResultBase result = new Gson().fromJson(response, new TypeToken<ResultBase>() {
                }.getType());
                // Same flow as MessageFragment.onKeyRead: the broadcast also reaches this
                // fragment's own receiver, which reloads from page 0, and then the badge is
                // cleared.
                if (result.isSuccess()) {
                    Intent intent=new Intent();
                    intent.setAction(NOTIFY_REFRESH);
                    getActivity().sendBroadcast(intent);
                    Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                    ShortcutBadger.removeCount(getActivity());
                    ((HomeActivity)getActivity()).setDisplayed(false);

                } else {
                    // Code -1 quietly resets the token aging; other failures show the server
                    // message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                    } else {
                        Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(String response) {
            }
        });
    }
}
