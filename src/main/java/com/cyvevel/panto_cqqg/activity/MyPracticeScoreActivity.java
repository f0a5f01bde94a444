/*
 * Shows the signed-in student's internship score summary. On creation the layout is bound, the top
 * bar's callbacks are attached to this activity, and one GET request asks the server for the score
 * of the user ID held in shared preferences. A successful, non-empty reply is parsed with Gson
 * into a MyPracticeBean and written into four text views. A failed reply shows the server message,
 * and code -1 also stores 0 as the token aging value. Nothing is fetched again after the first
 * load.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.MyPracticeBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.text.DecimalFormat;
import java.util.HashMap;

public class MyPracticeScoreActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.tv_sign_in_num)
    TextView mTvSign;
    @BindView(R.id.tv_weekly__num_text)
    TextView mTvWeekly;
    @BindView(R.id.tv_monthly__num_text)
    TextView mTvMonthly;
    @BindView(R.id.tv_practice__num_text)
    TextView mTvPractice;

    /**
     * Formats scores with exactly two decimals and at least one integer digit, so 0.5 becomes 0.50
     * and 87.456 becomes 87.46.
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_practice_score);
        // Binding must come before initView, which uses topBar right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        getData();
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("StudentID", SharedPrefrenceUtil.getUserID(this));

        PantoInternetUtils.getRequest(MyPracticeScoreActivity.this, "http://203.0.113.10:8201/api/v1/Internship/GetMyScore"
                , map, new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ResultObjBase<MyPracticeBean> result = new Gson().fromJson(response, new TypeToken<ResultObjBase<MyPracticeBean>>() {
                        }.getType());
                        // isSuccess and isNotNull are checked separately, so a successful reply
                        // with no data leaves the views as the layout set them.
                        if (result.isSuccess()) {
                            if (result.isNotNull()) {
                                MyPracticeBean myScore = result.data;
                                setData(myScore);
                            }
                        } else {
                            // Code -1 gets the same message as other failures, and also stores a
                            // token aging of 0 in shared preferences.
                            if (result.code == -1) {
                                showShortSnack(result.msg);
                                SharedPrefrenceUtil.saveTokenAging(MyPracticeScoreActivity.this, 0L);
                            } else {
                                showShortSnack(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                    }
                });
    }

    private void setData(MyPracticeBean myScore) {
        // Only the sign-in count is shown as a raw number; the three scores go through the
        // two-decimal format.
        mTvSign.setText("" + myScore.getSignCount());
        mTvWeekly.setText("" + df.format(myScore.getWeekScore()));
        mTvMonthly.setText("" + df.format(myScore.getMonthScore()));
        mTvPractice.setText("" + df.format(myScore.getScore()));
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar callback acts directly by closing the screen, and hands back no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
