/*
 * Student menu screen: a back arrow plus two rows that open the student's score report and the
 * make-up exam score screen. One onClick switches on the view id, and the bound views are released
 * in onDestroy.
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

public class ApplicationStudentActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.ll_report)
	LinearLayout ll_report;

	@BindView(R.id.ll_bukao)
	LinearLayout ll_bukao;

	@BindView(R.id.icon_back_arrow_left)
	LinearLayout icon_back_arrow_left;

	Unbinder mBind;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_student);
		// Binding must precede the setListener calls below, since the view fields are null until
		// it returns.
		mBind = ButterKnife.bind(this);

		ll_report.setOnClickListener(this);
		ll_bukao.setOnClickListener(this);
		icon_back_arrow_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The screens are started with no extras and this activity stays on the back stack, so
		// back returns to this menu.
		switch (v.getId()) {
			case R.id.icon_back_arrow_left:
				finish();
				break;

			/** 学生成绩查询*/
			case R.id.ll_report:
				startActivity(new Intent(ApplicationStudentActivity.this, MyScoreReport.class));
				break;

			/** 学生补考成绩查询*/
			case R.id.ll_bukao:
				startActivity(new Intent(ApplicationStudentActivity.this, AgainTestScoreActivity.class));
				break;

			default:break;

		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the three bound fields. A second unbind on the same binder would throw.
		mBind.unbind();
	}

}
