/*
 * Headmaster menu screen with three bound rows: one goes back, one opens the score query screen
 * and one opens the make-up score screen. All three clicks go to a single onClick that switches on
 * the view id. The views are bound in onCreate and released in onDestroy.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;

public class ApplicationHeadmasterActivity extends BaseActivity implements View.OnClickListener {

    Unbinder mBind;

    @BindView(R.id.icon_back_arrow_left)
    LinearLayout icon_back_arrow_left;


    @BindView(R.id.ll_report_query)
    LinearLayout ll_report_query;

    @BindView(R.id.ll_makeup_report_query)
    LinearLayout ll_makeup_report_query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_headmaster);
        // Views must be bound before the listeners are attached, because the fields are null until
        // bind returns.
        mBind = ButterKnife.bind(this);

        icon_back_arrow_left.setOnClickListener(this);
        ll_report_query.setOnClickListener(this);
        ll_makeup_report_query.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields. The returned binder allows only one unbind call.
        mBind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Each navigation case starts a new screen with no extras and does not finish this one, so
        // pressing back returns here.
        switch (v.getId()) {
            case R.id.icon_back_arrow_left:
                finish();
                break;

            case R.id.ll_report_query:
                startActivity(new Intent(ApplicationHeadmasterActivity.this, HeadmasterScoreQuery.class));
                break;

            case R.id.ll_makeup_report_query:
                /** 班主任补考成绩查询*/
                startActivity(new Intent(ApplicationHeadmasterActivity.this, HeadMasterMakeupScore.class));
                break;

            default:
                break;

        }
    }
}
