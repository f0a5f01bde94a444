/*
 * Searches specialty classes by keyword and shows the results in a grid. Typing keeps the keyword
 * field current. Pressing the keyboard's search action hides the keyboard and calls initData,
 * which sends a GET request with the user id, a fixed type of 2 and the keyword. On success the
 * returned class list is stored in mAClass and handed to a new grid adapter. Tapping a cell opens
 * a detail screen with that class's id. mAClass is shared between the request callback and the
 * item listener, so a tap indexes whatever list the last successful response stored.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.SpecialClassAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.SpecialBean;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassEvaluationSearch extends BaseActivity implements View.OnClickListener {

    /**
     * Trimmed search text; it stays null until the text first changes, so a search before any
     * typing puts null into the request map.
     */
    private String keyword;
    private SpecialClassAdapter mAdapter;
    /**
     * Class list from the last successful response; the grid's item listener indexes it by
     * position.
     */
    private List<SpecialBean> mAClass;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.etSearch)
    EditText mEtSearch;
    @BindView(R.id.delete)
    ImageView mDelete;
    @BindView(R.id.girdview)
    GridView mGirdview;
    /**
     * Assigned only when the search action fires, from the edited view's context.
     */
    private InputMethodManager mImm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaluation_search);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        // Focuses the search box and asks for the soft keyboard as soon as the screen opens.
        mEtSearch.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtSearch, 0);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is handled and consumed; any other action returns false
                // so default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mImm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mImm.isActive()) {
                        mImm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // initData reads the keyword the text watcher last stored, so the search uses
                    // the field's current trimmed text.
                    initData();
                    flag = true;
                }
                return flag;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, even deleting down to empty, shows the delete icon; only the delete
                // button hides it.
                mDelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text updates keyword; clearing the field resets it to an empty
                // value.
                if (!TextUtils.isEmpty(s)) {
                    keyword = s.toString().trim();
                } else {
                    keyword = "";
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                mEtSearch.setText("");
                // Hidden after setText, because clearing the text fires onTextChanged, which sets
                // the icon visible again.
                mDelete.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initData() {
        // The previous result list is emptied before the new request, so a failed or empty search
        // leaves mAClass empty.
        if (mAClass != null) {
            mAClass.clear();
        }

        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // The same value 2 is passed to the adapter when results arrive.
        map.put("type", "2");
        map.put("keyword", keyword);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/specialtyclass", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<ParadeAndEvaluationResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                }.getType());
                if (result.isSuccess()) {
                    // A successful result with no data changes neither the grid nor mAClass.
                    if (result.isNotNull()) {
                        mAClass = result.data.getClasss();
                        mAdapter = new SpecialClassAdapter(ClassEvaluationSearch.this, result.data.getClasss(), 2);
                        mGirdview.setAdapter(mAdapter);
                        // The listener is set again on each successful search; it reads mAClass,
                        // not the adapter.
                        mGirdview.setOnItemClickListener(listen);
                    }
                } else {
                    // Code -1 also resets the stored token aging value to 0 before showing the
                    // server message; other failure codes only show the message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ClassEvaluationSearch.this, 0);
                        showShortSnack(result.msg);
                    } else
                        showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                // Network failures show a fixed message and leave the grid as it was.
                showShortSnack("网络连接失败");
            }
        });

    }

    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(ClassEvaluationSearch.this, ClassEcaluationDetailActivity.class);
            // The grid has no header row, so position indexes mAClass directly.
            intent.putExtra("classID", mAClass.get(position).getID());
            startActivity(intent);
        }
    };
}
