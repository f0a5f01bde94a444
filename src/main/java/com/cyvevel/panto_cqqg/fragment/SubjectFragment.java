/*
 * Draws one course's score analysis as a radar chart, built from a serialized CourseListBean
 * passed in the fragment arguments under "subject". onCreate reads the bean and collects the axis
 * labels from its ScoreAnalysisList. onCreateView binds the views, loads two typefaces from
 * assets, configures the chart only when labels exist, and then plots two series: average score as
 * a percentage of the high score, and pass ratio as a percentage. With fewer than three analysis
 * entries, a no-record image is shown instead. Tapping the header opens
 * NewApplicationTeacherActivity with values read from the hosting ScoreAnalysisActivity, unless
 * the course name is empty or "全部".
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.NewApplicationTeacherActivity;
import com.cyvevel.panto_cqqg.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.bean.CourseListBean;
import com.cyvevel.panto_cqqg.bean.ScoreAnalysisListBean;
import com.cyvevel.panto_cqqg.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.view.RadarMarkerView;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends BaseFragment {
    private static final String TAG = "SubjectFragment";
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.rc_subject)
    RadarChart rcSubject;
    @BindView(R.id.iv_no_record)
    ImageView ivNoRecord;
    Unbinder unbinder;
    /**
     * Header text. The value "全部" hides the header and disables its click.
     */
    private String courseName;
    /**
     * Axis labels, one per analysis entry and in the same order. It stays null when the list is
     * empty.
     */
    private ArrayList<String> mActivities;
    private CourseListBean subject;
    /**
     * Both typefaces are loaded in onCreateView, before initChart and setData use them.
     */
    protected Typeface mTfRegular;
    protected Typeface mTfLight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The arguments must be present. The bean inside them may still be null, which initData
        // checks.
        subject = (CourseListBean) getArguments().getSerializable("subject");
        // Running this in onCreate means the labels exist before onCreateView decides whether to
        // call initChart.
        initData();
    }

    private void initData() {
        if (subject != null) {
            courseName = subject.getCourseName();
            List<ScoreAnalysisListBean> ScoreAnalysisList = subject.getScoreAnalysisList();
            // When the list is empty, mActivities stays null. That is why onCreateView checks it
            // before initChart, whose label formatter takes its size.
            if (CommonUtil.isNotEmpty(ScoreAnalysisList)) {
                mActivities = new ArrayList<>();
                for (int i = 0; i < ScoreAnalysisList.size(); i++) {
                    mActivities.add(ScoreAnalysisList.get(i).getCourseName());
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_subject, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both font files must exist in the assets folder, or createFromAsset fails here.
        mTfRegular = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        initView();
        if (CommonUtil.isNotEmpty(mActivities)) {
            // Five forced labels from 0 to 100 match the percentage values that setData plots.
            initChart(5, true, 100);
        }
        // Runs even when initChart was skipped, because setData does its own size check and shows
        // the no-record image.
        setData();
        return view;
    }

    private void initView() {
        // Relies on courseName, which initData sets only when the subject bean was present.
        if (courseName.equals("全部")) {
            tvSubjectName.setVisibility(View.GONE);
        }
        tvSubjectName.setText(courseName);
    }

    @Override
    protected void requestDatas() {

    }

    private void setData() {

        List<ScoreAnalysisListBean> ScoreAnalysisList = subject.getScoreAnalysisList();
        // Three or more entries are needed to draw. With two, one or none, the chart is hidden and
        // the no-record image is shown.
        if (!CommonUtil.isNullOrEmpty(ScoreAnalysisList) && ScoreAnalysisList.size() >= 3) {
            ivNoRecord.setVisibility(View.GONE);
            rcSubject.setVisibility(View.VISIBLE);
            ArrayList<RadarEntry> avgScore = new ArrayList<>();
            ArrayList<RadarEntry> ratioScore = new ArrayList<>();

            for (int i = 0; i < ScoreAnalysisList.size(); i++) {
                // Average as a percentage of the high score: for example, 72 against a high of 90
                // plots at 80. The high score is kept as the entry's data object.
                RadarEntry score = new RadarEntry((ScoreAnalysisList.get(i).getAvgScore() / ScoreAnalysisList.get(i).getHighScore())*100,
                        ScoreAnalysisList.get(i).getHighScore());
                // The ratio is scaled to match the 0 to 100 axis, so 0.85 plots at 85. The entry's
                // data object is the string "ratio".
                RadarEntry ratio = new RadarEntry(ScoreAnalysisList.get(i).getRatio() * 100, "ratio");
                ratioScore.add(ratio);
                avgScore.add(score);
            }
            RadarDataSet set2 = new RadarDataSet(ratioScore, "合格率");
            set2.setColor(Color.rgb(255, 22, 4));
            set2.setDrawFilled(false);
            set2.setFillAlpha(180);
            set2.setLineWidth(1f);
            set2.setDrawHighlightCircleEnabled(true);
            set2.setDrawHighlightIndicators(false);

            RadarDataSet set1 = new RadarDataSet(avgScore, "平均分");
            set1.setColor(Color.rgb(239, 231, 152));
            set1.setDrawFilled(false);
            set1.setFillAlpha(180);
            set1.setLineWidth(1f);
            set1.setDrawHighlightCircleEnabled(true);
            set1.setDrawHighlightIndicators(false);

            ArrayList<IRadarDataSet> sets = new ArrayList<>();
            // Datasets are drawn and listed in the legend in this order, so the ratio series comes
            // before the average series.
            sets.add(set2);
            sets.add(set1);

            RadarData data = new RadarData(sets);
            data.setValueTypeface(mTfLight);
            data.setValueTextSize(14f);
            // Values are hidden, so the typeface, size and colour above take effect only if value
            // drawing is turned on.
            data.setDrawValues(false);
            data.setValueTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            rcSubject.setData(data);
            rcSubject.invalidate();
        } else {
            ivNoRecord.setVisibility(View.VISIBLE);
            rcSubject.setVisibility(View.GONE);
        }

    }

    /**
     * count and force set the number of web rings, and maxValue sets the top of the value axis.
     * onCreateView passes 5, true and 100.
     */
    public void initChart(int count, boolean force, float maxValue) {
        // The marker shows details for a highlighted entry. It needs the chart reference set
        // below.
        MarkerView mv = new RadarMarkerView(getActivity(), R.layout.radar_markerview);

        // Set the marker to the chart
        mv.setChartView(rcSubject);
        rcSubject.setMarker(mv);
        rcSubject.setWebColor(getActivity().getResources().getColor(R.color.colorPrimary));
        rcSubject.setWebColorInner(getActivity().getResources().getColor(R.color.colorPrimary));
        rcSubject.getDescription().setEnabled(false);

        XAxis xAxis = rcSubject.getXAxis();
        xAxis.setTypeface(mTfLight);
        xAxis.setTextSize(13f);
        xAxis.setYOffset(0);
        xAxis.setXOffset(0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index and wrapped by the label count, so with
                // 6 labels, 7 maps to index 1. Names of five or more characters are cut to their
                // first three plus "..", so "Mathematics" becomes "Mat..", while a four-character
                // name shows in full.
                String mActivity = mActivities.get((int) value % mActivities.size());
                return mActivity.length() >= 5 ? mActivity.substring(0, 3) + ".." : mActivities.get((int) value % mActivities.size());
            }
        });
        xAxis.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

        YAxis yAxis = rcSubject.getYAxis();
        yAxis.setTypeface(mTfLight);
        yAxis.setLabelCount(count, force);
        // With a maximum of 100 and a step of 20, the five forced rings fall at 0, 25, 50, 75 and
        // 100. Forcing the count overrides the granularity, and the labels are hidden anyway.
        yAxis.setGranularity(20f);
        yAxis.setTextSize(13f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(maxValue);
        yAxis.setDrawLabels(false);

        // Rotation is off, so the axes keep a fixed position.
        rcSubject.setRotationEnabled(false);

        Legend l = rcSubject.getLegend();

        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setTextSize(13f);
        l.setTypeface(mTfRegular);
    }


    @OnClick({R.id.rl_subject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_subject:
                // Taps are ignored when the header is empty or shows "全部", so only a single course
                // opens the detail screen.
                if (CommonUtil.isNotEmpty(tvSubjectName.getText().toString()) && !tvSubjectName.getText().toString().equals("全部")) {
                    ScoreInquireConditionBean bean = new ScoreInquireConditionBean();
                    // The cast requires this fragment to be hosted by ScoreAnalysisActivity. The
                    // semester, class and type come from its fields, and the course ID comes from
                    // the subject bean.
                    bean.setSemesterID(((ScoreAnalysisActivity) getActivity()).SemesterID);
                    bean.setClassID(((ScoreAnalysisActivity) getActivity()).ClassID);
                    bean.setCourseID(subject.getCourseID());
                    bean.setType(((ScoreAnalysisActivity) getActivity()).type);
                    Intent intent = new Intent(getActivity(), NewApplicationTeacherActivity.class);
                    intent.putExtra("semester", bean);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

}
