/*
 * Lists the classes of one specialty in a grid and lets the user filter them by patrol state
 * through a popup. onCreate inflates the popup layout before binding. initView then wires the
 * popup buttons, the top bar, and grid item clicks, and each item click opens ParadeIndexActivity
 * with the chosen class ID. getData sends userID, type 1, specialtID, the current state and an
 * optional keyword, and a successful response stores total and achieve, may update the prompt, and
 * replaces the grid adapter. The state field is shared by the popup handlers, onNewIntent and
 * getData, so it is set before each request goes out, and onStart reloads the grid each time the
 * screen becomes visible.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CurriculumPopupUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.HashMap;

public class SpecialClassActivity extends BaseActivity implements IPantoTopBarClickListener, View.OnClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.rl_special_class)
    RelativeLayout rlSpecialClass;
    @BindView(R.id.tv_special_class_prompt)
    TextView tvSpecialClassPrompt;
    @BindView(R.id.gv_special_class_list)
    GridView gvSpecialClassList;
    /**
     * total and achieve hold the counts from the last successful response and are read only by
     * setData.
     */
    private int total;
    private String keyword;
    private int achieve;
    /**
     * The adapter is replaced on every successful load, and the grid item click handler reads from
     * it to find the tapped class.
     */
    private SpecialClassAdapter adapter;
    private String specialtID;

    /**
     * The popup is built once in initPopView around pop_special and reused on every right-button
     * press.
     */
    PopupWindow mPopSpecial;
    private View pop_special;
    TextView tvPopSecialClassNot;
    TextView tvPopSecialClassAlready;
    TextView tvPopSecialClassAll;
    /**
     * The value is sent as the state query parameter: "0" for all, while "1" and "2" are set by
     * the two filter buttons in the popup.
     */
    private String state ="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        // The popup view is inflated before initView runs, because initPopView looks up its three
        // buttons inside it.
        pop_special = View.inflate(this, R.layout.pop_special_class, null);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate refreshes the grid whenever the screen becomes
        // visible again, using the current state. Passing true also refreshes the prompt.
        getData(true);
    }

    public void initView() {
        Intent intent = getIntent();
        specialtID = intent.getStringExtra("specialtID");
        initPopView();

        String specialName = intent.getStringExtra("specialName");
        topBar.setTitleText(specialName);
        topBar.setonTopBarClickListener(this);

        gvSpecialClassList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter set by the most recent successful load.
                SpecialBean item = adapter.getItem(position);
                Intent intent = new Intent(SpecialClassActivity.this, ParadeIndexActivity.class);
                intent.putExtra("classID", item.getID());
                startActivity(intent);
            }
        });
    }

    private void initPopView() {
        tvPopSecialClassNot = ButterKnife.findById(pop_special, R.id.tv_pop_special_class_not);
        tvPopSecialClassAlready = ButterKnife.findById(pop_special, R.id.tv_pop_special_class_already);
        tvPopSecialClassAll = ButterKnife.findById(pop_special, R.id.tv_pop_special_class_all);

        // The returned PopupWindow is kept and later displayed from setOnRightClickListener.
        mPopSpecial = CurriculumPopupUtils.showCenterPop(this, pop_special);

        tvPopSecialClassNot.setOnClickListener(this);
        tvPopSecialClassAlready.setOnClickListener(this);
        tvPopSecialClassAll.setOnClickListener(this);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Shows the filter popup anchored to rlSpecialClass at the bottom center, with no offset.
        mPopSpecial.showAtLocation(rlSpecialClass, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each option sets state, closes the popup and reloads. The two filter options pass false,
        // so the prompt keeps the text from the last load made with true; for example, after
        // choosing "1" the grid shows state-1 classes while the prompt still reads the earlier
        // counts.
        switch (v.getId()) {
            case R.id.tv_pop_special_class_not:
                /**
                 * 未巡堂
                 */
                state = "1";
                mPopSpecial.dismiss();
                getData(false);
                break;
            case R.id.tv_pop_special_class_already:
                /**
                 * 已巡堂
                 */
                state  ="2";
                mPopSpecial.dismiss();
                getData(false);
                break;
            case R.id.tv_pop_special_class_all:
                /**
                 * 全部
                 */
                state = "0";
                mPopSpecial.dismiss();
                getData(true);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new Intent resets the filter to all and reloads the grid. specialtID and the title are
        // not reread from that Intent.
        state = "0";
        getData(true);
    }

    public void getData(final boolean flag) {
        // Without a specialtID no request is made, and the grid keeps its current adapter.
        if (specialtID != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userID", SharedPrefrenceUtil.getUserID(this));
            map.put("type", "1");
            map.put("specialtID", specialtID);
            map.put("state",state);
            // keyword is added to the query only when it is non-null.
            if (keyword != null) {
                map.put("keyword", keyword);
            }
            PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/specialtyclass",
                    map, new PantoOkCallBack() {

                        @Override
                        public void onSuccess(String response) {
                            ResultObjBase<ParadeAndEvaluationResult> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                            }.getType());
                            if (result.isSuccess()) {
                                if (result.isNotNull()) {
                                    // total and achieve are overwritten on every successful load,
                                    // even when flag is false, but they are only displayed when
                                    // flag is true.
                                    total = result.data.getTotal();
                                    achieve = result.data.getAchieve();
                                    setData(flag);
                                    adapter = new SpecialClassAdapter(SpecialClassActivity.this, result.data.getClasss(), 1);
                                    gvSpecialClassList.setAdapter(adapter);
                                }
                            } else {
                                // For code -1 the token aging is reset to 0 and the message is
                                // still shown, so both branches end up displaying result.msg.
                                if (-1 == result.code) {
                                    SharedPrefrenceUtil.saveTokenAging(SpecialClassActivity.this, 0);
                                    showShortSnack(result.msg);
                                } else {
                                    showShortSnack(result.msg);
                                }
                            }
                        }

                        @Override
                        public void onError(String response) {
                            showShortSnack("网络连接失败");
                        }
                    });
        }
    }

    public void setData(boolean flag) {
        if (flag) {
            // For example, total 12 and achieve 5 produce 共有12个班级上课 今日已巡堂5个班级.
            tvSpecialClassPrompt.setText("共有" + total + "个班级上课 今日已巡堂" + achieve + "个班级");
        }
    }
}
