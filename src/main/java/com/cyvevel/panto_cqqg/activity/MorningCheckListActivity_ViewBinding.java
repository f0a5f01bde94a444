/*
 * Binds six of MorningCheckListActivity's views to its fields and sends taps on three of them to
 * the activity's onViewClicked. The others are bound for use without listeners. unbind nulls every
 * field, removes the three listeners and throws on a second call.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;

public class MorningCheckListActivity_ViewBinding implements Unbinder {
  private MorningCheckListActivity target;

  private View ivBackView;

  private View tvTimeView;

  private View tvClassNameView;

  @UiThread
  public MorningCheckListActivity_ViewBinding(MorningCheckListActivity target) {
    // The one-argument form looks views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningCheckListActivity_ViewBinding(final MorningCheckListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    tvClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call, and no
    // View field is kept for them.
    target.glvClassRecord = Utils.findRequiredViewAsType(source, R.id.glv_class_record, "field 'glvClassRecord'", PullToRefreshGridView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.topBar = null;
    target.tvTime = null;
    target.tvClassName = null;
    target.glvClassRecord = null;
    target.etsSearch = null;

    // Removing each listener drops its reference to the activity, which it holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvClassNameView.setOnClickListener(null);
    tvClassNameView = null;
  }
}
