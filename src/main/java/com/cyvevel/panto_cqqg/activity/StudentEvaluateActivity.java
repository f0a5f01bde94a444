/*
 * Shows two evaluation pages in a ViewPager, an EvaluateFragment and an OtherEvaluateFragment,
 * with two text tabs above them and a back icon. Tab clicks and page swipes both end in the same
 * pair of styling methods, so the tab highlight follows the visible page however it changed. The
 * activity also serves as EvaluateFragment's listener and writes the text it receives into the
 * second tab's label. initView must run before initData, which attaches listeners to the views
 * initView found.
 */
package com.cyvevel.panto_cqqg.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.fragment.EvaluateFragment;
import com.cyvevel.panto_cqqg.fragment.OtherEvaluateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生评价界面
 */

public class StudentEvaluateActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, EvaluateFragment.MyListener{

    private static final String TAG = StudentEvaluateActivity.class.getSimpleName();
    private ViewPager viewPager;
    private ImageView ivLeft;
    private TextView tvSelf;
    private TextView tvOthers;
    /**
     * Holds the pages in adapter order, with EvaluateFragment at index 0 and OtherEvaluateFragment
     * at index 1. The adapter's count and items come straight from this list.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_evaluate_layout);
        initView();
        initData();
    }

    private void initView() {
        viewPager = findViewById(R.id.vp_student_evaluate);
        ivLeft = findViewById(R.id.iv_axiba_left);

        tvSelf = findViewById(R.id.tv_stu);
        tvOthers = findViewById(R.id.tv_another);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        ivLeft.setOnClickListener(this);
        tvSelf.setOnClickListener(this);
        tvOthers.setOnClickListener(this);
        mFragmentList.add(new EvaluateFragment());
        mFragmentList.add(new OtherEvaluateFragment());
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_axiba_left:
                finish();
                // A zero enter animation and a slide-out exit animation, applied after finish() so
                // they take effect on this closing transition.
                overridePendingTransition(0,R.anim.base_slide_right_out);
                break;
            case R.id.tv_stu:
                resetColorForLeft();
                // When the page actually changes, setCurrentItem also reaches onPageSelected,
                // which applies the same styling again.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_another:
                resetColorForRight();
                viewPager.setCurrentItem(1);
                break;
        }

    }

    /**
     * Styling for page 1. It swaps the backgrounds and sets white text on tvSelf and blue text on
     * tvOthers; resetColorForLeft is the mirror image for page 0.
     */
    private void resetColorForRight() {
        tvSelf.setBackgroundResource(R.drawable.photos_circle_left_press_bg);
        tvOthers.setBackgroundResource(R.drawable.photos_circle_right_bg);
        tvSelf.setTextColor(getResources().getColor(R.color.white));
        tvOthers.setTextColor(getResources().getColor(R.color.text_color_blue));
    }

    private void resetColorForLeft() {
        tvSelf.setBackgroundResource(R.drawable.photos_circle_left_bg);
        tvOthers.setBackgroundResource(R.drawable.photos_circle_right_press_bg);
        tvSelf.setTextColor(getResources().getColor(R.color.text_color_blue));
        tvOthers.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 gets the right-hand styling; with two pages that means
        // position 1.
        if (position == 0) {
            resetColorForLeft();
        } else {
            resetColorForRight();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void sendContent(final String info) {
        // runOnUiThread lets the fragment call this from any thread. The label becomes the fixed
        // prefix followed by info, so info "3" gives "评价3".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvOthers.setText("评价"+info);
            }
        });
        }
}
