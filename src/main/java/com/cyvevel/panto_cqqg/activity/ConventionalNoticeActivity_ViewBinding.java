/*
 * Binds a ConventionalNoticeActivity's title-bar texts, web view and notice title and time to its
 * fields, and routes taps on the back text to onViewClicked. The one-argument constructor searches
 * the activity window's decor view. Each lookup throws if its id is absent. unbind reverses every
 * assignment and can run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ConventionalNoticeActivity_ViewBinding implements Unbinder {
  private ConventionalNoticeActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View view2131822069;

  @UiThread
  public ConventionalNoticeActivity_ViewBinding(ConventionalNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConventionalNoticeActivity_ViewBinding(final ConventionalNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    view2131822069 = view;
    // Rapid repeated taps are collapsed, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'mWeb'", WebView.class);
    target.tvMessageNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_notice_title, "field 'tvMessageNoticeTitle'", TextView.class);
    target.tvMessageNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_message_notice_time, "field 'tvMessageNoticeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConventionalNoticeActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.mWeb = null;
    target.tvMessageNoticeTitle = null;
    target.tvMessageNoticeTime = null;

    // Removing the listener drops the anonymous class's hold on the activity, letting it be
    // collected.
    view2131822069.setOnClickListener(null);
    view2131822069 = null;
  }
}
