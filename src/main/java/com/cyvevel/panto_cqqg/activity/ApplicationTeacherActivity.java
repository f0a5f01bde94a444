/*
 * Teacher application menu screen: it inflates its layout, binds three rows, and routes their taps
 * through one click handler. The handler opens the course-score query screen, opens the
 * makeup-score query screen, or closes this screen. The binding handle is kept so the views can be
 * released in onDestroy.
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

public class ApplicationTeacherActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_teacher_query)
    LinearLayout ll_teacher_query;
    @BindView(R.id.ll_teacher_makeup_query)
    LinearLayout ll_teacher_makeup_query;
    @BindView(R.id.icon_back_arrow_left)
    LinearLayout  icon_back_arrow_left;

    /**
     * Handle returned by ButterKnife.bind; onDestroy needs it to clear the bound view fields.
     */
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_teacher);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and the listener calls below rely on these fields being set.
        mBind = ButterKnife.bind(this);

        ll_teacher_query.setOnClickListener(this);
        ll_teacher_makeup_query.setOnClickListener(this);
        icon_back_arrow_left.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view references; a second unbind on the same handle would throw, so this runs
        // once per bind.
        mBind.unbind();

    }

    @Override
    public void onClick(View v) {
        // One listener serves all three rows, so the view id picks the action; any other id does
        // nothing.
        switch (v.getId()){
            case R.id.icon_back_arrow_left:
                finish();
                break;
            case R.id.ll_teacher_query:
                //点击跳转 课程成绩
                Intent intent = new Intent(ApplicationTeacherActivity.this, TeacherScoreQueryActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_teacher_makeup_query:
                //点击跳转 补考
                Intent makeUpIntent = new Intent(ApplicationTeacherActivity.this, TeacherMakeupScoreActivity.class);
                startActivity(makeUpIntent);
                break;
        }
    }
}
