/*
 * Searches featured classes by keyword and shows them in a pull-to-refresh grid, 30 items per
 * page. A new keyword, the keyboard search action, a pull-down or a new intent clears the shown
 * list, resets pageIndex to 0 and calls getData. A pull-up increments pageIndex and calls getData
 * to append the next page. getData tags each request with a sequence number so only the latest
 * response updates recordList, which is the same list the adapter displays. Tapping a cell opens
 * ParadeIndexActivity for that class, and the top bar's left action closes the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SpecialClassAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SpecialBean;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.utils.SystemTool;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;
import java.util.List;

public class ParadeSearchActivity  extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete_text)
    ImageView ivDeleteText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.gv_special_class_list)
    PullToRefreshGridView gvSpecialClassList;
    /**
     * Backing list of the adapter. It is null until the first successful response, and after that
     * clearing it empties the grid.
     */
    private List<SpecialBean> recordList;
    /**
     * Zero-based page number sent as PageIndex; a failed load rolls it back by one.
     */
    private int pageIndex = 0;
    private SpecialClassAdapter adapter;
    private String keyword;
    /**
     * Incremented for each request; callbacks compare their own number against it to discard
     * responses that are no longer the latest.
     */
    private int requestSeq = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade_search);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // The search label starts hidden, although its colour is still updated as the text
        // changes.
        tvSearch.setVisibility(View.GONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. A blank query does not search and
                // only hides the keyboard. Returning false leaves the editor's default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        keyword = etSearch.getText().toString().trim();
                        // recordList stays null until a first response arrives, so the adapter is
                        // touched only after it exists.
                        if (recordList != null) {
                            recordList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        pageIndex = 0;
                        getData();
                    } else {
                        SystemTool.hideKeyBoard(ParadeSearchActivity.this);
                    }
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and the search label's colour follow whether the trimmed input is
                // empty.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivDeleteText.setVisibility(View.GONE);
                    tvSearch.setTextColor(getResources().getColor(R.color.text_color_dark_gray));
                } else {
                    ivDeleteText.setVisibility(View.VISIBLE);
                    tvSearch.setTextColor(getResources().getColor(R.color.text_color_blue));
                }
                // Every text change restarts the search at page 0, so each typed character sends a
                // request; the sequence check in getData keeps only the last one's result.
                keyword = etSearch.getText().toString().trim();
                if (recordList != null) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 0;
                getData();
            }
        });
        gvSpecialClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpecialBean bean = adapter.getItem(position);
                Intent intent = new Intent(ParadeSearchActivity.this, ParadeIndexActivity.class);
                intent.putExtra("classID", bean.getID());
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        // BOTH enables pull-down to reload from page 0 and pull-up to load the next page.
        gvSpecialClassList.setMode(PullToRefreshBase.Mode.BOTH);
        gvSpecialClassList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                if (recordList != null) {
                    recordList.clear();
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 0;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Example: after page 0 is shown, pulling up requests page 1, and its items are
                // appended to the list.
                pageIndex = pageIndex + 1;
                getData();
            }
        });
    }

    public void getData(){
        // Captured for this call. If the user types again before this response arrives, requestSeq
        // moves on and this callback returns early.
        final int seq = ++requestSeq;
        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("type", "1");
        map.put("PageIndex", pageIndex + "");
        map.put("PageSize", "30");
        // keyword is null until the first search or edit, so requests sent before then carry no
        // keyword parameter.
        if(keyword!=null){
            map.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/specialtyclass",
                map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        //特色班级
                        ResultObjBase<ParadeAndEvaluationResult> parseObject = new Gson().fromJson(response,
                                new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                                }.getType());
                        if (parseObject.isSuccess()) {
                            if (parseObject.isNotNull()) {
                                List<SpecialBean> classs = parseObject.data.getClasss();
                                // When recordList is null or empty (as checked by
                                // CommonUtil.isNullOrEmpty), this is a fresh search: the response
                                // list becomes recordList and a new adapter is set, even if the
                                // list is empty. Otherwise results are appended, and an empty page
                                // only shows a no-more-results message.
                                if (CommonUtil.isNullOrEmpty(recordList)) {
                                    recordList = classs;
                                    adapter = new SpecialClassAdapter(ParadeSearchActivity.this, recordList, 1);
                                    gvSpecialClassList.setAdapter(adapter);
                                } else {
                                    if (classs.size() == 0) {
                                        showShortSnack("没有更多的搜索结果");
                                    } else {
                                        recordList.addAll(classs);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // Code -1 also resets the stored token aging to 0 before showing the
                            // server message; any other failure code only shows the message.
                            if (-1 == parseObject.code) {
                                SharedPrefrenceUtil.saveTokenAging(ParadeSearchActivity.this, 0L);
                                showShortSnack(parseObject.msg);
                            } else {
                                showShortSnack(parseObject.msg);
                            }
                        }
                        // Ends the pull indicator on every success path, including a response
                        // whose data is absent.
                        gvSpecialClassList.onRefreshComplete();
                    }

                    @Override
                    public void onError(String response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Undoes the pull-up increment so the next pull-up asks for the same page
                        // again. For example, a failed page 2 leaves pageIndex at 1, and the next
                        // pull-up requests 2 again.
                        if (pageIndex > 0) pageIndex--;
                        gvSpecialClassList.onRefreshComplete();
                        showShortSnack("网络连接失败");
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this activity reruns the current keyword from page 0.
        if (recordList != null) {
            recordList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        getData();
    }
    @OnClick({R.id.tv_search, R.id.iv_delete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The search label closes the screen rather than running a search.
                finish();
                break;
            case R.id.iv_delete_text:
                    // Clearing the text fires afterTextChanged, which hides this icon and restarts
                    // the search from page 0.
                    etSearch.setText(null);
                break;
        }
    }
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as a side effect of being asked for the listener and returns null.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
