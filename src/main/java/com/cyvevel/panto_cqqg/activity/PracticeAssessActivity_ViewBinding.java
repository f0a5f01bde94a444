/*
 * Binds eleven view fields of a PracticeAssessActivity and sets a listener on four of them: the
 * back icon, the right icon and the rated and not-rated layouts. Each listener calls
 * onViewClicked(View) with the view that was clicked. viewRated and viewNotRated are taken without
 * a type check. The four clickable views are also kept in fields of this object, so unbind, which
 * must run once after the constructor, can detach their listeners.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;

public class PracticeAssessActivity_ViewBinding implements Unbinder {
  private PracticeAssessActivity target;

  private View view2131821117;
  private View view2131821081;
  private View view2131820959;
  private View view2131820927;

  @UiThread
  public PracticeAssessActivity_ViewBinding(PracticeAssessActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeAssessActivity_ViewBinding(final PracticeAssessActivity target, View source) {
    this.target = target;

    View view;
    // The same lookup result fills the field and hosts the listener, and castView checks that its
    // type matches the field's.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131821117 = view;
    // Every listener forwards p0, so one onViewClicked(View) in the activity handles all four
    // views by inspecting it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131821081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRated = Utils.findRequiredViewAsType(source, R.id.tv_rated, "field 'tvRated'", TextView.class);
    // Assigned without a cast, so any view type with this id is accepted; only a missing id
    // throws.
    target.viewRated = Utils.findRequiredView(source, R.id.view_rated, "field 'viewRated'");
    view = Utils.findRequiredView(source, R.id.rl_rated, "field 'rlRated' and method 'onViewClicked'");
    target.rlRated = Utils.castView(view, R.id.rl_rated, "field 'rlRated'", RelativeLayout.class);
    view2131820959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotReted = Utils.findRequiredViewAsType(source, R.id.tv_not_reted, "field 'tvNotReted'", TextView.class);
    target.viewNotRated = Utils.findRequiredView(source, R.id.view_not_rated, "field 'viewNotRated'");
    view = Utils.findRequiredView(source, R.id.rl_not_rated, "field 'rlNotRated' and method 'onViewClicked'");
    target.rlNotRated = Utils.castView(view, R.id.rl_not_rated, "field 'rlNotRated'", RelativeLayout.class);
    view2131820927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here topBar is required to be a RelativeLayout; a layout that uses another view type at this
    // id throws at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAssessActivity target = this.target;
    // A second unbind throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvRated = null;
    target.viewRated = null;
    target.rlRated = null;
    target.tvNotReted = null;
    target.viewNotRated = null;
    target.rlNotRated = null;
    target.topBar = null;
    target.etsSearch = null;
    target.lvStudent = null;

    // Listeners are removed after the fields are nulled; each removal breaks a view's reference to
    // the captured target.
    view2131821117.setOnClickListener(null);
    view2131821117 = null;
    view2131821081.setOnClickListener(null);
    view2131821081 = null;
    view2131820959.setOnClickListener(null);
    view2131820959 = null;
    view2131820927.setOnClickListener(null);
    view2131820927 = null;
  }
}
