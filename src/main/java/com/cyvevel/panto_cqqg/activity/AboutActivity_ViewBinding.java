/*
 * Connects AboutActivity's fields to its layout views, sends clicks on the version row to
 * onViewClicked, and clears those references on unbind. The constructor looks up each view by id
 * under a root view. If a view is missing or has the wrong type, it fails with a message naming
 * the field. unbind may run only once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View llAboutVersionView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the search starts at the activity window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAboutIcon = Utils.findRequiredViewAsType(source, R.id.iv_about_icon, "field 'mIvAboutIcon'", ImageView.class);
    target.mTvPersonVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_person_version_no, "field 'mTvPersonVersionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_version, "field 'mLlAboutVersion' and method 'onViewClicked'");
    target.mLlAboutVersion = Utils.castView(view, R.id.ll_about_version, "field 'mLlAboutVersion'", LinearLayout.class);
    // Kept so that unbind can remove the click listener from this exact view.
    llAboutVersionView = view;
    // The debouncing listener drops further clicks until the main thread has processed the current
    // one, so one tap cannot start the version flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActivityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'mActivityAbout'", RelativeLayout.class);
    target.ivAboutFlag = Utils.findRequiredViewAsType(source, R.id.iv_about_flag, "field 'ivAboutFlag'", ImageView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAboutIcon = null;
    target.mTvPersonVersionNo = null;
    target.mLlAboutVersion = null;
    target.mActivityAbout = null;
    target.ivAboutFlag = null;
    target.mTopBar = null;

    llAboutVersionView.setOnClickListener(null);
    llAboutVersionView = null;
  }
}
