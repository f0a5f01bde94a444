/*
 * Shows the class evaluation register page and the record page in a view pager, switched by two
 * tabs. Tapping a tab selects page 0 or 1, disables that tab's text, enables the other tab's text,
 * and shows only the indicator under the tapped tab. The back button finishes the activity, and
 * the search icon opens ClassEvaluationSearch.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.fragment.ClassEvaluationFragment;
import com.cyvevel.panto_cqqg.fragment.ClassEvaluationRecordFragment;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ClassEvaliationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.icon_search)
    LinearLayout icon_search;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.view_first)
    View mViewFirst;
    @BindView(R.id.register)
    LinearLayout mRegister;
    @BindView(R.id.record)
    LinearLayout mRecord;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.view_third)
    View mViewThird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_evaliation);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        icon_search.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        // Page 0 is the one shown at start, so its tab text starts disabled, the same state a
        // register tap produces.
        mTvRegister.setEnabled(false);
        List<Fragment> list = new ArrayList<>();
        ClassEvaluationFragment registerFragment = new ClassEvaluationFragment();
        ClassEvaluationRecordFragment recordFragment = new ClassEvaluationRecordFragment();
        // The order the pages are added sets their positions: the register fragment is 0 and the
        // record fragment is 1, matching the setCurrentItem calls in onClick.
        list.add(registerFragment);
        list.add(recordFragment);
        classAdapter adapter = new classAdapter(getSupportFragmentManager(), list);
        mViewpager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.icon_search:
                Intent intent = new Intent(this, ClassEvaluationSearch.class);
                startActivity(intent);
                break;
            case R.id.register:
                // The tapped tab is disabled and the other tab enabled, so the disabled text
                // always marks the current page.
                mTvRegister.setEnabled(false);
                mTvRecord.setEnabled(true);
                mViewFirst.setVisibility(View.VISIBLE);
                mViewThird.setVisibility(View.GONE);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.record:
                mTvRegister.setEnabled(true);
                mTvRecord.setEnabled(false);
                mViewFirst.setVisibility(View.GONE);
                mViewThird.setVisibility(View.VISIBLE);
                mViewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Serves pages from a fixed list in insertion order. getCount reports zero when the list is
     * null.
     */
    private class classAdapter extends FragmentPagerAdapter {
        List<Fragment> list;

        public classAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
    }
}
