/*
 * Requests the score statistics of one teaching class for the semester and exam type given in the
 * starting intent, and lists each returned name/value pair in a ListView. ButterKnife binds the
 * back arrow and the list in onCreate, and init sends the request straight away. A successful
 * response sets a new adapter on the list, code -1 resets the stored token age, and any other
 * failure or a network error shows a toast. The activity handles the back arrow's click itself by
 * finishing.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.constant.InterfaceConfig;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教学班体育成绩统计：所选学期、考试类型下整个教学班的参考人数、最高分、最低分、平均分及各等级人数。
 * 由 TeacherClassScoreDetail 的菜单打开（extra TeachingClassID、SemesterID、ExamType）。
 */
public class TeacherWholeScoreStatistics extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    ImageView mIconBackArrowLeft;
    @BindView(R.id.lv_whole)
    ListView lv_whole;
    /**
     * Kept from onCreate so onDestroy can unbind the views this binding filled.
     */
    Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_whole_score_statistics);
        mBind = ButterKnife.bind(this);
        mIconBackArrowLeft.setOnClickListener(this);
        init();
    }

    /**
     * Sends the user ID plus the three intent extras; a missing extra is put into the map as null.
     */
    public void init() {
        Intent intent = getIntent();
        Map<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        map.put("TeachingClassID", intent.getStringExtra("TeachingClassID"));
        map.put("SemesterID", intent.getStringExtra("SemesterID"));
        map.put("ExamType", intent.getStringExtra("ExamType"));
        PantoInternetUtils.getRequest(this, InterfaceConfig.BASEPATH + InterfaceConfig.CONSTANT_TEACHER_SCORE_QUERY_STATISTICS, map,
                new PantoOkCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The TypeToken keeps the generic type, so data arrives as a list of
                        // Statistics that Gson fills from the Name and Value keys.
                        ResultBase<Statistics> result = new Gson().fromJson(response, new TypeToken<ResultBase<Statistics>>() {
                        }.getType());
                        if (result.isSuccess()) {
                            lv_whole.setAdapter(new StatisticsAdapter(TeacherWholeScoreStatistics.this, result.data));
                        } else if (result.code == -1) {//token过期
                            // Only the token age is reset here; the user sees no message for this
                            // case.
                            SharedPrefrenceUtil.saveTokenAging(getApplicationContext(), 0);
                        } else {
                            Toast.makeText(TeacherWholeScoreStatistics.this, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String response) {
                        Toast.makeText(TeacherWholeScoreStatistics.this, "亲，您的网络出现问题", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_back_arrow_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate; each bind returns a fresh Unbinder, which accepts
        // a single unbind.
        mBind.unbind();
    }

    /**
     * 一项统计：名称（最高分、优秀…）和值
     */
    public static class Statistics {
        /**
         * Gson fills these fields by their exact names, so renaming Name or Value would leave them
         * null after parsing.
         */
        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }
    }

    /**
     * Non-static so it can be created from the response callback; it shows one Statistics per row.
     */
    private class StatisticsAdapter extends BaseAdapter {
        private Context context;
        private List<Statistics> list;

        StatisticsAdapter(Context context, List<Statistics> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list from the server is shown as an empty list instead of throwing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Statistics getItem(int position) {
            // Unlike getCount, this assumes a non-null list.
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // With a null parent the item root's layout params are ignored; recycled rows are
                // reused and only their two texts are set again.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_whole_score_statistics, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_statistic_name)).setText(list.get(position).getName());
            ((TextView) convertView.findViewById(R.id.tv_statistic_value)).setText(list.get(position).getValue());
            return convertView;
        }
    }
}
