/*
 * Lets the user pick a clock-in time within today and post it, with a trimmed note, for the
 * student passed in the studentId extra. The chosen time lives in clockInTime: onCreate sets it to
 * the current moment, and each picker choice replaces it through setTime. save formats the time
 * and sends the request. It closes the screen on success and otherwise shows the server's message.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 修改考勤记录：老师为今天未打卡的实习生补录打卡时间（extra studentId）
 */
public class ModifyAttendanceRecordActivity extends BaseActivity implements IPantoTopBarClickListener, View.OnClickListener {

    private TextView tvTime;
    private EditText etNote;
    private String studentId;
    /**
     * Not null once onCreate has run, since it is set from new Date() there; save relies on that.
     */
    private Date clockInTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_attendance_record);
        studentId = getIntent().getStringExtra("studentId");
        NewTopBarView topBar = findViewById(R.id.top_bar);
        topBar.setonTopBarClickListener(this);
        tvTime = findViewById(R.id.tv_time);
        etNote = findViewById(R.id.et_note);
        findViewById(R.id.ll_time).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        setTime(new Date());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                // 只能选今天、不晚于现在的时间
                Calendar start = Calendar.getInstance();
                start.set(Calendar.HOUR_OF_DAY, 0);
                start.set(Calendar.MINUTE, 0);
                // The type flags show only the hour and minute wheels and hide year, month, day
                // and seconds, so the day part is always the current day.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        setTime(date);
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setRangDate(start, Calendar.getInstance())
                        .build().show();
                break;
            case R.id.bt_submit:
                save();
                break;
        }
    }

    private void setTime(Date date) {
        clockInTime = date;
        // save sends the same yyyy-MM-dd HH:mm form, so what is shown matches what is posted. For
        // example, a pick of 8:05 shows today's date followed by 08:05.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
    }

    private void save() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("StudentID", studentId);
        // HH is the 24-hour field, so a 2:30 pm pick is sent as 14:30, not 02:30. Seconds are
        // dropped.
        map.put("ClockInDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(clockInTime));
        // Trimmed, so a note made only of spaces goes out as an empty string.
        map.put("Remark", etNote.getText().toString().trim());
        PantoInternetUtils.postRequest(this, InterfaceConfig.BASEPATH + InterfaceConfig.MODIFY_TIME, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase result = new Gson().fromJson(response, new TypeToken<ResultObjBase>() {
                }.getType());
                // On success the screen closes without a message.
                if (result.isSuccess()) {
                    finish();
                } else {
                    // Code -1 sets the stored token aging to 0 before the server's message is
                    // shown.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ModifyAttendanceRecordActivity.this, 0L);
                    }
                    showShortSnack(result.msg);
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败，请检查网络设置！");
            }
        });
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The screen is closed inside this callback itself. It returns null, so no listener object
        // is handed back.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
