/*
 * Shows one class evaluation record as an activity, fetched by the id extra from the same detail
 * endpoint as ClassEvaluationRecordDetailActivity but with its own layout. init runs once from
 * onCreate, and its callback fills the check-item list, the text labels and, when images exist,
 * the photo grid. Here the first label names the teaching teacher, and the extra mTeacher label
 * shows the registering teacher.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.ClassEvalationOneDetailAdapter;
import com.cyvevel.panto_cqqg.adapter.PhotoAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.ParadeDetailResult;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassEvaluationRecordDetailFragment extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.jiaoshi)
    TextView mJiaoshi;
    @BindView(R.id.banji)
    TextView mBanji;
    @BindView(R.id.headmaster)
    TextView mHeadmaster;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.listview)
    NoScrollListview mListview;
    @BindView(R.id.explain)
    TextView mExplain;
    @BindView(R.id.gridview)
    NoScrollGridView mGridview;
    /**
     * Bound only in this layout; shows the registering teacher.
     */
    @BindView(R.id.teacher)
    TextView mTeacher;
    private ResultObjBase<ParadeDetailResult> mResultObjBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaluation_record_detail_fragment);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void init() {
        String id = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:8201/api/v1/tour/ClassCourseDetail", map, new PantoOkCallBack() {

            @Override
            public void onSuccess(String response) {
                mResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeDetailResult>>() {
                }.getType());
                // Nothing is shown unless the result is successful and carries data; such failures
                // show no message.
                if (mResultObjBase.isSuccess() && mResultObjBase.isNotNull()) {

                    ClassEvalationOneDetailAdapter adapter = new ClassEvalationOneDetailAdapter(ClassEvaluationRecordDetailFragment.this, mResultObjBase.data.getCheckItems());
                    mListview.setAdapter(adapter);
                    // An empty or null teacher name shows only the caption instead of appending
                    // the value, so a null field never prints as the text null.
                    if (TextUtils.isEmpty(mResultObjBase.data.getTeacher())) {
                        mJiaoshi.setText("授课老师：");
                    } else {
                        mJiaoshi.setText("授课老师：" + mResultObjBase.data.getTeacher());
                    }
                    mBanji.setText("评课班级：" + mResultObjBase.data.getClassName());
                    // Same guard as the teacher label, keeping the four-space indent before the
                    // caption.
                    if (TextUtils.isEmpty(mResultObjBase.data.getClassTeacher())) {
                        mHeadmaster.setText("    班主任：");
                    } else {
                        mHeadmaster.setText("    班主任：" + mResultObjBase.data.getClassTeacher());
                    }
                    // Date and registering teacher are appended without the empty check used for
                    // the teacher fields.
                    mTime.setText("评课时间：" + mResultObjBase.data.getDate());
                    mTeacher.setText("评课老师：" + mResultObjBase.data.getRegisterTeacher());
                    mExplain.setText(mResultObjBase.data.getRemark());
                    List<String> imgs = mResultObjBase.data.getImgs();
                    // The grid gets a PhotoAdapter only when the image list has at least one
                    // entry.
                    if (imgs.size() > 0) {
                        PhotoAdapter gridAdapter = new PhotoAdapter(ClassEvaluationRecordDetailFragment.this, imgs);
                        mGridview.setAdapter(gridAdapter);
                    }
                }

            }

            @Override
            public void onError(String response) {
                // A network failure shows a short snack through BaseActivity, and the screen stays
                // empty.
                showShortSnack("网络连接失败");
            }
        });
    }
}
