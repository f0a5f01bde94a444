/*
 * Shows one day's morning check summary as a grid of subjects, which can be narrowed by date, by
 * faculty and by a search keyword. The date, keyword and chosen faculty ID are held in fields, and
 * getData reads all three each time it builds a request. Each filter change updates its field and
 * then calls getData, and onResume calls it too. The faculty list is fetched once at creation and
 * turned into a picker. Tapping a grid item opens the detail screen for that subject and date.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HeadTeacherMorningCheckAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.bean.HeadTeacherMorningCheckBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.MaterialCalendarDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 学生晨检领导查看页面
 */
public class MorningCheckListActivity extends BaseActivity implements EtSearchView.OnSearchClickListener, OnOptionsSelectListener
{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.glv_class_record)
    PullToRefreshGridView glvClassRecord;
    @BindView(R.id.ets_search)
    EtSearchView etsSearch;
    /**
     * Read once from the launching intent, with -1 when absent; it is sent with each list request
     * and passed on to the adapter and the detail screen.
     */
    private int type;
    private Date date;
    /**
     * The selected date as text, built from date; it is the value sent as the date parameter and
     * passed to the detail screen, so it must be updated together with date.
     */
    private String time;
    private View empty;
    /**
     * Last search text; while it is null or empty, getData leaves the keyword parameter out.
     */
    private String keyword;
    /**
     * Faculties from the server, with a synthetic "全部" entry at index 0; picker indexes map
     * straight into this list.
     */
    private List<HeadTeacherMorningCheckBean> classNameList;
    private OptionsPickerView<String> pvNoLinkOptions;
    private ArrayList<String> nameList;
    /**
     * Selected faculty ID; null means no faculty filter, so the ParentID parameter is left out.
     */
    private String ParentID;


    /**
     * Replaced with a new instance on every successful load; the item click handler reads from it.
     */
    private HeadTeacherMorningCheckAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_check_list);
        // Views must be bound before initView, which uses them.
        ButterKnife.bind(this);
        initView();
        // The faculty picker can only be built after this asynchronous request returns; until then
        // nameList is null and tapping the title does nothing.
        getSelectData();

    }

    //获取筛选用的院系列表
    private void getSelectData()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/Common/SelectFaculty", params, new
                PantoOkCallBack()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        Gson gson = new Gson();
                        ResultBase<HeadTeacherMorningCheckBean> headTeacherMorningCheckBeanResultBase = gson.fromJson
                                (response,
                                        new
                                                TypeToken<ResultBase<HeadTeacherMorningCheckBean>>() {}.getType());
                        // Any other failure code is ignored here without a message, unlike in
                        // getData.
                        if (headTeacherMorningCheckBeanResultBase.isSuccess())
                        {
                            if (headTeacherMorningCheckBeanResultBase.isNotNull()){
                                classNameList = headTeacherMorningCheckBeanResultBase.data;
                                HeadTeacherMorningCheckBean headTeacherMorningCheckBean = new HeadTeacherMorningCheckBean();
                                headTeacherMorningCheckBean.setName("全部");
                                // Putting "全部" first makes picker index 0 mean "no filter", and
                                // every real faculty moves up one place, so the third entry shown
                                // is the second faculty returned.
                                classNameList.add(0,headTeacherMorningCheckBean);
                                initOptionsPicker();
                            }

                        } else if (-1 == headTeacherMorningCheckBeanResultBase.code)
                        {
                            // A -1 code sets the stored token aging value to 0.
                            SharedPrefrenceUtil.saveTokenAging(MorningCheckListActivity.this, 0L);
                        }

                    }

                    @Override
                    public void onError(String response)
                    {

                    }
                });
    }

    private void initView()
    {
        // Read before the first getData, which runs from onResume after onCreate.
        type = getIntent().getIntExtra("type", -1);
        date = new Date();
        // Starts on today's date.
        time = CommonUtil.date2String(date);
        tvTime.setText(time);
        etsSearch.setTextGone(true);
        etsSearch.setSearchText("请输入专业名称");
        etsSearch.setOnSearchListener(this);
        empty = View.inflate(this, R.layout.empty_view, null);
        // Pull-to-refresh gestures are turned off; the list is reloaded only through getData.
        glvClassRecord.setMode(PullToRefreshBase.Mode.DISABLED);
        glvClassRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data, so a click always refers to the
                // most recently loaded list.
                HeadTeacherMorningCheckBean headTeacherMorningCheckBean = adapter.getItem(position);
                Intent intent = new Intent(MorningCheckListActivity.this, DepartmentReviewActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("businessID",headTeacherMorningCheckBean.getID());//班级ID
                intent.putExtra("date",time);//所选日期
                intent.putExtra("className",headTeacherMorningCheckBean.getName());//班级名称
                intent.putExtra("review", "review");//写死的
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs both on first display and on each return from the detail screen, so the counts are
        // reloaded every time.
        getData();
    }

    @OnClick({R.id.tv_time, R.id.iv_back,R.id.tv_class_name})
    public void onViewClicked(View view)
    {

        switch (view.getId())
        {
            case R.id.tv_time:
                // The dialog opens on the currently selected date.
                MaterialCalendarDialog materialCalendarDialog = MaterialCalendarDialog.getInstance(MorningCheckListActivity.this, date);
                materialCalendarDialog.setOnOkClickLitener(new MaterialCalendarDialog.OnOkClickLitener()
                {

                    @Override
                    public void onOkClick(Date mDate)
                    {
                        // date and time are both updated before reloading, because getData sends
                        // time and the detail screen receives it too.
                        date = mDate;
                        time = CommonUtil.date2String(date);
                        tvTime.setText(CommonUtil.date2String(date));
                        getData();
                    }
                });
                materialCalendarDialog.show(getSupportFragmentManager(), "MorningCheckListActivity");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_class_name:
                // Guards against a tap before the faculty list has loaded, when nameList and the
                // picker do not exist yet.
                if (CommonUtil.isNotEmpty(nameList))
                {
                    // The items are set again on each open, so the picker shows whatever
                    // initOptionsPicker last built.
                    pvNoLinkOptions.setPicker(nameList);
                    pvNoLinkOptions.show();
                }
                break;
        }
    }

    private void getData()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", SharedPrefrenceUtil.getUserID(this));
        params.put("type", type+"");
        // Optional filters are added only when non-empty, so clearing the search or choosing "全部"
        // removes them from the request.
        if (CommonUtil.isNotEmpty(ParentID))
        {
            params.put("ParentID",ParentID);
        }
        params.put("date", time);
        if (CommonUtil.isNotEmpty(keyword))
        {
            params.put("keyword", keyword);
        }
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:8201/api/v1/morningcheck/ReportSubjects", params,
                new PantoOkCallBack()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        // The empty view is attached only after a response arrives.
                        glvClassRecord.setEmptyView(empty);
                        Gson gson = new Gson();
                        ResultBase<HeadTeacherMorningCheckBean> headTeacherMorningCheckBeanResultBase = gson.fromJson(response,
                                new TypeToken<ResultBase<HeadTeacherMorningCheckBean>>() {}.getType());

                        if (headTeacherMorningCheckBeanResultBase.isSuccess())
                        {
                            List<HeadTeacherMorningCheckBean> data = headTeacherMorningCheckBeanResultBase.data;

                            // A fresh adapter is built each time rather than refilling the old
                            // one, so the grid always shows only the latest result set.
                            adapter = new HeadTeacherMorningCheckAdapter(MorningCheckListActivity.this, data, type);
                            glvClassRecord.setAdapter(adapter);
                        } else if (-1 == headTeacherMorningCheckBeanResultBase.code)
                        {
                            SharedPrefrenceUtil.saveTokenAging(MorningCheckListActivity.this, 0L);
                        } else
                        {
                            // Failure codes other than -1 show the server's message.
                            showShortSnack(headTeacherMorningCheckBeanResultBase.msg);
                        }
                    }

                    @Override
                    public void onError(String response)
                    {

                    }
                });

    }

    /**
     * Unlike the three handlers below, this one leaves the keyword as it is and does not reload.
     */
    @Override
    public void setOnSearchClick(String keyword)
    {

    }

    @Override
    public void setOnInputSearchClick(String keyword)
    {
        // Stores the text so later reloads keep it, including those from date or faculty changes,
        // then reloads right away.
        this.keyword = keyword;
        getData();
    }

    @Override
    public void setOnIvClick(String keyword)
    {
        this.keyword = keyword;
        getData();
    }

    @Override
    public void setEditTextSearchClick(String keyword)
    {
        this.keyword = keyword;
        getData();
    }


    /**
     * 初始化院系选择器
     */
    public void initOptionsPicker()
    {
        // Built in the same order as classNameList, so a picker index selects the matching entry
        // in either list.
        nameList = new ArrayList<>();
        for (HeadTeacherMorningCheckBean headTeacherMorningCheckBean : classNameList)
        {
            nameList.add(headTeacherMorningCheckBean.getName());
        }

        // This activity itself is the selection listener, so onOptionsSelect receives the chosen
        // index.
        pvNoLinkOptions = new OptionsPickerBuilder(this, this)
                .isDialog(false)//设置是否显示为对话框样式
                .setContentTextSize(18)//设置滚轮文字大小
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.two_title_color))
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .build();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int option3, View v)
    {
        // options1 is the index in nameList, which lines up with classNameList; only the first
        // picker column is used.
        HeadTeacherMorningCheckBean headTeacherMorningCheckBean = classNameList.get(options1);
        // Matching on the "全部" name clears the filter and restores the default title instead of
        // showing a faculty name.
        if ("全部".equals(headTeacherMorningCheckBean.getName())){
            ParentID = null;
            tvClassName.setText("学生晨检领导查看");

        }else{
            ParentID = headTeacherMorningCheckBean.getID();
            tvClassName.setText(headTeacherMorningCheckBean.getName());
        }


        // Reloads with the new ParentID while keeping the current date and keyword.
        getData();

    }
}
