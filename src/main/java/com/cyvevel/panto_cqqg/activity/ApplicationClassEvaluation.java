/*
 * A menu screen for class evaluation: a back row closes it, and three rows each open one screen,
 * for evaluating, for the evaluation record and for the evaluated record.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;

public class ApplicationClassEvaluation extends BaseActivity implements View.OnClickListener {

       @BindView(R.id.back)
       LinearLayout mBack;
       @BindView(R.id.class_evaluation)
       LinearLayout mClassEvaluation;
       @BindView(R.id.class_evaluation_record)
       LinearLayout mClassEvaluationRecord;
       @BindView(R.id.class_evaluationed_record)
       LinearLayout mClassEvaluationedRecord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_application_class_evaluation);
        ButterKnife.bind(this);

        // Listeners are set after ButterKnife.bind because the fields are null until then, and all
        // four share onClick, which tells them apart by id.
        mBack.setOnClickListener(this);
        mClassEvaluation.setOnClickListener(this);
        mClassEvaluationRecord.setOnClickListener(this);
        mClassEvaluationedRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            // Each branch starts its screen without extras and leaves this menu underneath, so
            // pressing back returns here.
            case R.id.class_evaluation:
                startActivity(new Intent(this, ClassEvaliationActivity.class));
                break;
            case R.id.class_evaluation_record:
                startActivity(new Intent(this, ClassEvaluationRecordActivity.class));
                break;
            case R.id.class_evaluationed_record:
                startActivity(new Intent(this, ClassEvaluationedRecordActivity.class));
                break;

        }
    }
}
