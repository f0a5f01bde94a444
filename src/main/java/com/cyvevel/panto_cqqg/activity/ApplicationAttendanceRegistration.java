/*
 * A menu of three attendance records that opens a detail screen for the tapped item, with a top
 * bar whose left button closes the screen. EarlyStudyActivity serves two of the entries, told
 * apart by the type extra 1 or 2, and BedTimeActivity gets type 3.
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
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ApplicationAttendanceRegistration extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_attendance_early_study)
    TextView tvAttendanceEarlyStudy;
    @BindView(R.id.tv_attendance_late_study)
    TextView tvAttendanceLateStudy;
    @BindView(R.id.tv_attendance_bed)
    TextView tvAttendanceBed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_attendance_registration);
        ButterKnife.bind(this);
        // Registering the listener needs the bound topBar, so it comes after ButterKnife.bind.
        topBar.setonTopBarClickListener(this);
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the screen as soon as this is called and returns no listener; the exit slides
        // right, and the screen underneath gets no enter animation (0).
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action.
        return null;
    }



    @OnClick({R.id.tv_attendance_early_study, R.id.tv_attendance_late_study, R.id.tv_attendance_bed})
    public void onViewClicked(View view) {
        // @OnClick routes only these three ids here, so each call starts exactly one screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_attendance_early_study:
                intent = new Intent(this, EarlyStudyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_attendance_late_study:
                intent = new Intent(this, EarlyStudyActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_attendance_bed:
                intent = new Intent(this, BedTimeActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }
}
