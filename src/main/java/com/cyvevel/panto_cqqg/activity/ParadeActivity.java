/*
 * Menu screen for parade duties, with entries shown according to the user's roles as checked by
 * RoleJudgeUtils. With both PARADE and HEADTEACHER, all three entries show. PARADE alone shows
 * register and record, and HEADTEACHER alone shows only my record. Each entry starts its own
 * activity, and the top bar's left button closes the screen.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.constant.Constant;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.utils.RoleJudgeUtils;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ParadeActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_parade_register)
    TextView tvParadeRegister;
    @BindView(R.id.view_parade_lin)
    View viewParadeLin;
    @BindView(R.id.tv_parade_record)
    TextView tvParadeRecord;
    @BindView(R.id.view_parade_lin2)
    View viewParadeLin2;
    @BindView(R.id.tv_parade_my_record)
    TextView tvParadeMyRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // This code only ever makes views visible, so entries left untouched keep the visibility
        // set in the layout. The combined check must come first, or a user holding both roles
        // would stop at a single-role branch.
        if (RoleJudgeUtils.hasRoles(this,Constant.PARADE,Constant.HEADTEACHER)){
            tvParadeRegister.setVisibility(View.VISIBLE);
            viewParadeLin.setVisibility(View.VISIBLE);
            tvParadeRecord.setVisibility(View.VISIBLE);
            viewParadeLin2.setVisibility(View.VISIBLE);
            tvParadeMyRecord.setVisibility(View.VISIBLE);
        }
        else if (RoleJudgeUtils.hasRole(this,Constant.PARADE)){
            tvParadeRegister.setVisibility(View.VISIBLE);
            viewParadeLin.setVisibility(View.VISIBLE);
            tvParadeRecord.setVisibility(View.VISIBLE);
        }
        else if (RoleJudgeUtils.hasRole(this,Constant.HEADTEACHER)){
            tvParadeMyRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen closes as soon as the top bar calls this method, and null is returned instead
        // of a listener.
        finish();
        overridePendingTransition(0,R.anim.base_slide_right_out);
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button gets no action.
        return null;
    }

    @OnClick({R.id.tv_parade_register, R.id.tv_parade_record, R.id.tv_parade_my_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_parade_register:
                startActivity(new Intent(this, ParadeRegisterActivity.class));
                break;
            case R.id.tv_parade_record:
                startActivity(new Intent(this, MyParadeRecordActivity.class));
                break;
            case R.id.tv_parade_my_record:
                startActivity(new Intent(this, WasPatrolledActivity.class));
                break;
            default:
                break;
        }
    }
}
