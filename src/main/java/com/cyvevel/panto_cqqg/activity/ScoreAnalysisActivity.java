/*
 * Loads a score analysis for the logged-in user and shows one pager tab per course, where each tab
 * is a SubjectFragment holding that course's data. The first request sends only the user ID, and
 * the semester and class IDs in the reply are stored and reused. The top bar's right button opens
 * SemesterSelectionActivity with the current IDs. A result code of 1 from that screen replaces the
 * semester and class and reloads. Each reload rebuilds the tab titles and fragments from the new
 * course list.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.MagicIndicatorAdapter;
import com.cyvevel.panto_cqqg.adapter.SubjectFragmentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.CourseListBean;
import com.cyvevel.panto_cqqg.bean.ResultObjBase;
import com.cyvevel.panto_cqqg.bean.ScoreDetailsBean;
import com.cyvevel.panto_cqqg.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cqqg.fragment.SubjectFragment;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/*
 * 成绩分析（当前只适用于老师）
 * */
public class ScoreAnalysisActivity extends BaseActivity implements IPantoTopBarClickListener {
    @BindView(R.id.top_bar)
    NewTopBarView topBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_subject)
    ViewPager vpSubject;
    private ArrayList<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private SubjectFragmentAdapter adapter;
    /**
     * Request code for the selection screen, and onActivityResult reacts only to this code.
     */
    private static final int START_SELECT = 0X000002;
    /**
     * These IDs are added to each request only when non-null. ClassID and SemesterID stay null
     * until the first reply or a selection result sets them.
     */
    public String ClassID;
    public String SemesterID;
    public String CourseID;
    public ScoreDetailsBean scoreDetails;
    private MagicIndicatorAdapter magicIndicatorAdapter;
    /**
     * String extra from the launching intent, forwarded unchanged to the selection screen.
     */
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_analysis);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // The adapters are attached to the still-empty lists before the request starts, so the
        // reply only has to refill the lists and notify the adapters.
        initView();
        initData();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicatorAdapter = new MagicIndicatorAdapter(titleList, vpSubject);
        commonNavigator.setAdapter(magicIndicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding the indicator to the pager keeps the highlighted tab in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, vpSubject);
        adapter = new SubjectFragmentAdapter(getSupportFragmentManager(), fragments);
        vpSubject.setAdapter(adapter);
    }

    private void initData() {
        getData();
    }

    /**
     * Because super is not called, the fragment manager's state is not written either. A recreated
     * activity starts with empty lists and fetches again from onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        if (SemesterID != null) {
            map.put("SemesterID", SemesterID);
        }
        if (ClassID != null) {
            map.put("ClassID", ClassID);
        }
        if (CourseID != null) {
            map.put("CourseID", CourseID);
        }
        PantoInternetUtils.getRequest(ScoreAnalysisActivity.this, "http://203.0.113.10:8201/api/v1/Score/GetHeadTeacherScoreAnalysis", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<ScoreDetailsBean> result = gson.fromJson(response, new TypeToken<ResultObjBase<ScoreDetailsBean>>() {
                }.getType());
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        // The server's semester and class are stored, so later reloads and the
                        // selection screen start from what is shown.
                        scoreDetails = result.data;
                        SemesterID = scoreDetails.getSemesterID();
                        ClassID = scoreDetails.getClassID();
                        initIndicator(scoreDetails);
                    }
                } else {
                    // Code -1 also zeroes the stored token age, and every failure code shows the
                    // server's message.
                    if (-1 == result.code) {
                        SharedPrefrenceUtil.saveTokenAging(ScoreAnalysisActivity.this, 0L);
                        showShortSnack(result.msg);
                    } else
                        showShortSnack(result.msg);
                }

            }

            @Override
            public void onError(String response) {

            }
        });
    }

    private void initIndicator(ScoreDetailsBean scoreDetails) {
        // The same list objects given to both adapters in initView are cleared and refilled, and
        // then both adapters are notified. An empty or missing course list leaves no tabs.
        titleList.clear();
        fragments.clear();
        List<CourseListBean> courseList = scoreDetails.getCourseList();
        if (CommonUtil.isNotEmpty(courseList))
            for (CourseListBean courseListBean : courseList) {
                titleList.add(courseListBean.getCourseName());
                SubjectFragment fragment = new SubjectFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its course bean as a Serializable argument under the key
                // subject.
                bundle.putSerializable("subject", courseListBean);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        magicIndicatorAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of exactly 1 counts, so RESULT_OK (-1) and a cancel are both ignored.
        // CourseID is left as it was.
        if (requestCode == START_SELECT && resultCode == 1) {
            ScoreInquireConditionBean result = (ScoreInquireConditionBean) data.getSerializableExtra("result");
            SemesterID = result.getSemesterID();
            ClassID = result.getClassID();
            getData();
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Passes the current IDs, which are null before the first reply, and waits for the result
        // under START_SELECT.
        Intent intent = new Intent(ScoreAnalysisActivity.this, SemesterSelectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("SemesterID", SemesterID);
        intent.putExtra("ClassID", ClassID);
        startActivityForResult(intent, START_SELECT);
        return null;
    }
}
