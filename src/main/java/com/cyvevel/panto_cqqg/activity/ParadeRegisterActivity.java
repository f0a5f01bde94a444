/*
 * Hosts a two-tab inspection screen whose register and record pages are fragments in a
 * NoScrollViewPager. initView fills fragmentList and hands it to the pager adapter, so list order
 * fixes page positions. Clicking a tab header sets fragmentPosition, marks that header blue with a
 * blue underline, resets the other to gray text with a white underline, and switches pages without
 * animation. The top bar's left action closes the screen and its right action opens
 * ParadeSearchActivity.
 */
package com.cyvevel.panto_cqqg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.adapter.HomeViewPagerFragmentAdapter;
import com.cyvevel.panto_cqqg.base.BaseActivity;
import com.cyvevel.panto_cqqg.fragment.ParadeRecordFragment;
import com.cyvevel.panto_cqqg.fragment.ParadeRegisterFragment;
import com.cyvevel.panto_cqqg.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;
import com.cyvevel.panto_cqqg.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡课
 */
public class ParadeRegisterActivity extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.rl_parade_register)
    RelativeLayout       rlParadeRegister;
    @BindView(R.id.view_lin_1)
    View                 viewLin1;
    @BindView(R.id.rl_parade_record)
    RelativeLayout       rlParadeRecord;
    @BindView(R.id.view_lin_2)
    View                 viewLin2;
    @BindView(R.id.vp_parade_fragment)
    NoScrollViewPager    vpParadeFragment;
    @BindView(R.id.parade_select)
    LinearLayout         paradeSelect;
    @BindView(R.id.tv_parade_record)
    TextView             tvParadeRecord;
    @BindView(R.id.tv_parade_register)
    TextView             tvParadeRegister;

    /**
     * Index of the page chosen by a header click: 0 for register, 1 for record, matching the order
     * fragments are added in initView.
     */
    private int fragmentPosition;
    private HomeViewPagerFragmentAdapter mHomePageAdapter;
    /**
     * The order of this list sets page positions, so adding or reordering fragments must match the
     * indexes used in onViewClicked.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parade_regisger);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        fragmentList.add(new ParadeRegisterFragment());
        fragmentList.add(new ParadeRecordFragment());
        // A limit equal to the page count, here 2, keeps both fragments alive so switching tabs
        // does not recreate them.
        vpParadeFragment.setOffscreenPageLimit(fragmentList.size());
        mHomePageAdapter = new HomeViewPagerFragmentAdapter(getSupportFragmentManager(),
                fragmentList);
        vpParadeFragment.setAdapter(mHomePageAdapter);
    }

    @OnClick({R.id.rl_parade_register, R.id.rl_parade_record})
    public void onViewClicked(View view) {
        // Each branch recolors both headers so exactly one tab looks active, then jumps to its
        // page.
        switch (view.getId()) {
            case R.id.rl_parade_register:
                fragmentPosition = 0;
                tvParadeRegister.setTextColor(getResources().getColor(R.color.text_color_blue));
                viewLin1.setBackgroundResource(R.color.text_color_blue);
                tvParadeRecord.setTextColor(getResources().getColor(R.color.text_color_dark_gray));
                viewLin2.setBackgroundResource(R.color.text_color_white);
                // false turns off the scroll animation, so the page changes at once.
                vpParadeFragment.setCurrentItem(fragmentPosition,false);
                break;
            case R.id.rl_parade_record:
                fragmentPosition = 1;
                tvParadeRecord.setTextColor(getResources().getColor(R.color.text_color_blue));
                viewLin2.setBackgroundResource(R.color.text_color_blue);
                tvParadeRegister.setTextColor(getResources().getColor(R.color.text_color_dark_gray));
                viewLin1.setBackgroundResource(R.color.text_color_white);
                vpParadeFragment.setCurrentItem(fragmentPosition,false);

                break;
        }
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closing happens as soon as the top bar calls this, and no listener is returned.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right top-bar action opens the search screen and returns no listener.
        startActivity(new Intent(this, ParadeSearchActivity.class));
        return null;
    }
}
