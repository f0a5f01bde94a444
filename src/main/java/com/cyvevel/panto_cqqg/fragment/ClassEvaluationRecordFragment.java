/*
 * Lists course-evaluation records for one month, ten per page, in a pull-to-refresh list. getData
 * sends the selected year-month, the page index, the page size and the stored school id. A
 * response that arrives while the list is empty becomes the adapter's backing list; later pages
 * are appended to it. Pulling down, or picking a month in the year/month picker, resets the page
 * to 0 and empties the list so the next response starts over, while pulling up requests the next
 * page. Tapping a row opens ClassEvaluationRecordDetailFragment with that record's ID.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationRecordDetailFragment;
import com.cyvevel.panto_cqqg.adapter.ClassEvaluationListAdapter;
import com.cyvevel.panto_cqqg.bean.ClassEvaluationRecordBean;
import com.cyvevel.panto_cqqg.bean.ResultBase;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;
import com.cyvevel.panto_cqqg.internet.PantoOkCallBack;
import com.cyvevel.panto_cqqg.utils.CommonUtil;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程评议
 */
public class ClassEvaluationRecordFragment extends Fragment implements View.OnClickListener {
  @BindView(R.id.time)
  TextView mTime;
  @BindView(R.id.right)
  RelativeLayout mRight;
  @BindView(R.id.listview)
  PullToRefreshListView mListview;
    private ClassEvaluationListAdapter mAdapter;
    /**
     * Rows from the latest successful response only.
     */
    private List<ClassEvaluationRecordBean> center;
    /**
     * Zero-based page to request; it is reset to 0 on refresh or month change.
     */
    private int pageIndex = 0;
    /**
     * Accumulated rows shown by the adapter. After the first page it is the same list object as
     * that response's data, and later pages are appended to it.
     */
    private List<ClassEvaluationRecordBean> temper;
    private ResultBase<ClassEvaluationRecordBean> mResult;
    /**
     * Month filter sent as "date", formatted by CommonUtil.getYearAndMonth.
     */
    private String mYearMonth;
    Unbinder unbinder;
    /**
     * Passed unchanged to the adapter and never changed in this class.
     */
    private int role = 1;

    public ClassEvaluationRecordFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluation_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Defaults to the current month, so the first load shows this month's records.
        mYearMonth = CommonUtil.getYearAndMonth(new Date());
        mTime.setText(mYearMonth);
        mListview.setOnItemClickListener(listen);
        mRight.setOnClickListener(this);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With the header at position 0, tapping the first record arrives as position 1 and
            // reads temper index 0.
            Intent intent = new Intent(getActivity(), ClassEvaluationRecordDetailFragment.class);
            // the pull-to-refresh header takes position 0
            intent.putExtra("id", temper.get(position - 1).getID());
            startActivity(intent);
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                // Only the first two setType flags, year and month, are enabled, matching the
                // month-level filter.
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        mYearMonth = CommonUtil.getYearAndMonth(date);
                        mTime.setText(mYearMonth);
                        // Resetting the page and emptying temper routes the next response into the
                        // branch that builds a fresh adapter.
                        pageIndex = 0;
                        if (temper != null) {
                            temper.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        getData();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build();
                pvTime.show();
                break;
        }
    }

    private void initView() {
        // BOTH enables pull-down refresh and pull-up paging.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                // temper is still null before the first load, so it is checked before clearing.
                if (CommonUtil.isNotEmpty(temper)) {
                    temper.clear();
                    mAdapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request. onError steps it back, so a failed page
                // is requested again on the next pull-up.
                pageIndex++;
                getData();
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("date", mYearMonth);
        // Sent as a decimal string; page 2 becomes "2".
        map.put("PageIndex", "" + pageIndex);
        map.put("PageSize", "10");
        map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(getActivity()));
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.1:8201/api/v1/tour/TourCourse", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getView() == null) return;
                mResult = new Gson().fromJson(response, new TypeToken<ResultBase<ClassEvaluationRecordBean>>() {
                }.getType());
                if (mResult.isSuccess()) {
                    center = mResult.data;
                    // A null or empty temper means a first page, and the response list itself
                    // becomes the backing list. If that first page is empty, temper stays empty
                    // and the next response is again treated as a first page.
                    if (CommonUtil.isNullOrEmpty(temper)) {
                        temper = center;
                        mAdapter = new ClassEvaluationListAdapter(getActivity(), temper, role);
                        mListview.setAdapter(mAdapter);
                    } else {
                        // On later pages an empty response means there are no more rows. pageIndex
                        // is not rolled back, so the next pull-up asks for the index after it.
                        if (center.size() == 0) {
                            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            // Inserting at temper.size() appends to the end, the same as a plain
                            // addAll.
                            temper.addAll(temper.size(), center);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if(mResult.code == -1){
                    Toast.makeText(getActivity(), mResult.msg, Toast.LENGTH_SHORT).show();
                    // The code -1 branch additionally zeroes the saved token aging after showing
                    // the message.
                    SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                }else {
                    Toast.makeText(getActivity(), mResult.msg, Toast.LENGTH_SHORT).show();
                }
                // Reached for every parsed response, so the refresh indicator stops whether or not
                // the page succeeded.
                mListview.onRefreshComplete();
            }

            @Override
            public void onError(String response) {
                // Rolled back before the view check so the index stays consistent even if the view
                // is gone. For example, a failed request for page 3 leaves pageIndex at 2, and the
                // next pull-up retries page 3.
                if (pageIndex > 0) pageIndex--;
                if (getView() == null) return;
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                mListview.onRefreshComplete();
            }
        });
    }
}
