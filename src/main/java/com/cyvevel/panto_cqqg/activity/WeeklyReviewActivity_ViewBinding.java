/*
 * Binds a WeeklyReviewActivity's title text, three row/text/view triples, record list and top bar.
 * Taps on five views (the three rows, the title area and the back icon) go through debounced
 * listeners to the activity's single onViewClicked, which receives the tapped view. Each of those
 * five views is kept in a field here, so unbind can detach its listener after the activity's
 * fields are nulled. Binding needs the content view to be set, and unbind runs only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class WeeklyReviewActivity_ViewBinding implements Unbinder {
  private WeeklyReviewActivity target;

  private View view2131821607;
  private View view2131821611;
  private View view2131821615;
  private View view2131820996;
  private View view2131821117;

  @UiThread
  public WeeklyReviewActivity_ViewBinding(WeeklyReviewActivity target) {
    // The decor view only holds the layout's views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyReviewActivity_ViewBinding(final WeeklyReviewActivity target, View source) {
    this.target = target;

    View view;
    // The field is named tvTitle but the lookup uses the id tv_titel, and the id is what must
    // exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tvTitle'", TextView.class);
    // Each row is looked up once, cast into the activity's field and also stored here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_0, "field 'rl0' and method 'onViewClicked'");
    target.rl0 = Utils.castView(view, R.id.rl_0, "field 'rl0'", RelativeLayout.class);
    view2131821607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.view0 = Utils.findRequiredView(source, R.id.view_0, "field 'view0'");
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view2131821611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    view2131821615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", PullToRefreshListView.class);
    // Here topBar is a RelativeLayout, unlike the NewTopBarView top bars bound elsewhere, so the
    // layout's view must be of that class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    // The title area and the back icon have no activity field and are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    view2131820996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131821117 = view;
    // The back icon also goes through onViewClicked instead of finishing here, so going back
    // depends on how that method handles this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyReviewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl0 = null;
    target.tv0 = null;
    target.view0 = null;
    target.rl1 = null;
    target.tv1 = null;
    target.view1 = null;
    target.rl2 = null;
    target.tv2 = null;
    target.view2 = null;
    target.lvRecord = null;
    target.topBar = null;

    // All five listeners set in the constructor are removed here, so any new click binding needs
    // both a stored field and a matching line here.
    view2131821607.setOnClickListener(null);
    view2131821607 = null;
    view2131821611.setOnClickListener(null);
    view2131821611 = null;
    view2131821615.setOnClickListener(null);
    view2131821615 = null;
    view2131820996.setOnClickListener(null);
    view2131820996 = null;
    view2131821117.setOnClickListener(null);
    view2131821117 = null;
  }
}
