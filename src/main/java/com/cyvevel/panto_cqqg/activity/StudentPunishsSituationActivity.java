/*
 * Lists the logged-in user's punishments one page at a time in a pull-to-refresh list, and opens
 * the details screen for a tapped row. getData requests the page held in PageIndex for the stored
 * user id. Its callback either builds the adapter on the first load or appends a later page to the
 * same list. Pulling down resets to page 0 and empties the list; pulling up moves to the next
 * page, and a failed or empty reply steps PageIndex back.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MyMoralEduPunishAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MyMoralEduPunish;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentPunishsSituationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    ImageView mIconBackArrowLeft;
    @BindView(R.id.plv_student_status_list)
    PullToRefreshListView mPlvStudentStatusList;
    /**
     * Holds only the most recently received page.
     */
    private List<MyMoralEduPunish> mInspectRegisters;
    /**
     * The adapter's backing list. It is the list object from the first page's reply, and later
     * pages are appended to it.
     */
    private List<MyMoralEduPunish> mPunishments;
    private MyMoralEduPunishAdapter mPunishAdapter;


    /**
     * Zero-based page number sent to the server. It is raised before a pull-up request and lowered
     * again when that request brings nothing back.
     */
    private int PageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_punishs_situation);
        ButterKnife.bind(this);
        mIconBackArrowLeft.setOnClickListener(this);
        // Requests the first page at once; the refresh and item listeners are installed afterwards
        // in init.
        getData();
        init();
    }

    private void init() {
        mPlvStudentStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the first data row gives i = 1 and opens the record at mPunishments
                // index 0.
                Intent intent = new Intent(StudentPunishsSituationActivity.this, StudentPunishDetailsActivity.class);
                // the pull-to-refresh header takes position 0
                intent.putExtra("id", mPunishments.get(i - 1).getSignID());
                startActivity(intent);
            }
        });
        // BOTH enables the pull-down and pull-up gestures, which call the two listener methods
        // below.
        mPlvStudentStatusList.setMode(PullToRefreshBase.Mode.BOTH);
        mPlvStudentStatusList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PageIndex = 0;
                // mPunishments is still null if no page has loaded yet, so the clear is skipped in
                // that case. Clearing keeps the same list object the adapter holds.
                if (mPunishments != null) {
                    mPunishments.clear();
                    mPunishAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 0 loaded, then a pull-up sends PageIndex 1. If that request fails, the
                // callback sets PageIndex back to 0.
                PageIndex++;
                getData();
            }
        });
    }

    //获取数据
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The user id comes from shared preferences, not from the intent.
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("PageIndex", PageIndex + "");
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/moral/MyPunish",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultBase<MyMoralEduPunish> result = new Gson().fromJson(response, new TypeToken
                                <ResultBase<MyMoralEduPunish>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                mInspectRegisters = result.data;
                                // On the first load the reply's own list becomes the adapter's
                                // list. Later replies are copied into that list.
                                if (CommonUtil.isNullOrEmpty(mPunishments)) {
                                    mPunishments = mInspectRegisters;
                                    mPunishAdapter = new MyMoralEduPunishAdapter(StudentPunishsSituationActivity.this, mPunishments);
                                    mPlvStudentStatusList.setAdapter(mPunishAdapter);
                                } else {
                                    // An empty later page only shows a message; the list and
                                    // PageIndex stay as they are.
                                    if (mInspectRegisters.size() == 0) {
                                        showShortSnack("没有更多数据了");
                                    } else {
                                        mPunishments.addAll(mInspectRegisters);
                                        mPunishAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (PageIndex > 0) {
                                PageIndex--;
                            }
                        } else {
                            // Only code -1 shows the server message and resets the token aging to
                            // 0. Other failure codes show nothing.
                            if (result.code == -1) {
                                showShortSnack(result.msg);
                                SharedPrefrenceUtil.saveTokenAging(StudentPunishsSituationActivity.this, 0);
                            }
                        }
                        // Stops the refresh indicator on every success path, including empty and
                        // failed replies.
                        mPlvStudentStatusList.onRefreshComplete();
                    }

                    @Override
                    public void onError(String response) {
                        showShortSnack("网络连接失败");
                        // Undoes a pull-up increment after a network error. Page 0 stays at 0.
                        if (PageIndex > 0) {
                            PageIndex--;
                        }
                        mPlvStudentStatusList.onRefreshComplete();

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.icon_back_arrow_left:
                this.finish();
                break;
        }
    }
}
