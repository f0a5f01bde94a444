/*
 * Wires HomeFragment's annotated fields and its click handler to views in the inflated layout;
 * ButterKnife.bind constructs it with the fragment and its root view. The constructor looks up
 * each required view by ID and casts it to the field's type. It attaches debounced click listeners
 * to the "more" icon and the avatar, and both forward to onViewClicked. unbind reverses this
 * exactly once.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which lets a second unbind be detected.
     */
    private HomeFragment target;

    /**
     * Kept so that unbind can detach the listener from the "more" icon.
     */
    private View view2131822188;
    private View view2131821117;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks the ID or the view has another type; the quoted text names
        // the field in that error.
        target.bnHomeBanner = Utils.findRequiredViewAsType(source, R.id.bn_home_banner, "field 'bnHomeBanner'", BGABanner.class);
        target.gvHomeApp = Utils.findRequiredViewAsType(source, R.id.gv_home_app, "field 'gvHomeApp'", NoScrollGridView.class);
        target.tvHomeNews = Utils.findRequiredViewAsType(source, R.id.tv_home_news, "field 'tvHomeNews'", TextView.class);
        // Found and cast in two steps, because the same view also receives a click listener.
        view = Utils.findRequiredView(source, R.id.iv_home_more, "field 'ivHomeMore' and method 'onViewClicked'");
        target.ivHomeMore = Utils.castView(view, R.id.iv_home_more, "field 'ivHomeMore'", ImageView.class);
        view2131822188 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHomeNewsTitle = Utils.findRequiredViewAsType(source, R.id.rl_home_news_title, "field 'rlHomeNewsTitle'", RelativeLayout.class);
        target.lvHomeNewsList = Utils.findRequiredViewAsType(source, R.id.lv_home_news_list, "field 'lvHomeNewsList'", NoScrollListview.class);
        target.tvTitleBarBack = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
        target.lin = Utils.findRequiredView(source, R.id.lin, "field 'lin'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131821117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bgViewNews = Utils.findRequiredView(source, R.id.bg_view_news, "field 'bgViewNews'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any fragment code that touches these fields would throw, which is why the
        // request callbacks check getView first.
        target.bnHomeBanner = null;
        target.gvHomeApp = null;
        target.tvHomeNews = null;
        target.ivHomeMore = null;
        target.rlHomeNewsTitle = null;
        target.lvHomeNewsList = null;
        target.tvTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleBarRight = null;
        target.lin = null;
        target.ivBack = null;
        target.bgViewNews = null;

        // Removing the listeners drops their references to the fragment.
        view2131822188.setOnClickListener(null);
        view2131822188 = null;
        view2131821117.setOnClickListener(null);
        view2131821117 = null;
    }
}
