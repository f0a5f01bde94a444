/*
 * Connects a PatrolRegisterActivity to its layout. The constructor finds each required view under
 * the source root, stores it in the matching activity field, and gives the four tabs and the
 * release icon a debouncing click listener that calls the activity's onClick. The clicked views
 * are also kept in this object's own fields, so unbind can remove their listeners after nulling
 * the activity's fields. A second unbind throws, because the first one clears target.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class PatrolRegisterActivity_ViewBinding implements Unbinder {
  private PatrolRegisterActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View tvLateReturnView;
  private View tvNightOutView;
  private View tvApplianceView;
  private View tvOtherView;
  private View ivReleaseView;

  @UiThread
  public PatrolRegisterActivity_ViewBinding(PatrolRegisterActivity target) {
    // Uses the window's decor view as the root, so each ID is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolRegisterActivity_ViewBinding(final PatrolRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an ID is absent, so every bound ID
    // must exist in the layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.esSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'esSearch'", EtSearchView.class);
    // Clickable views are found as plain Views first and cast afterwards, so the same object can
    // be stored for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tvLateReturn' and method 'onClick'");
    target.tvLateReturn = Utils.castView(view, R.id.tv_1, "field 'tvLateReturn'", TextView.class);
    tvLateReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; all five views
    // route to the single onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tvNightOut' and method 'onClick'");
    target.tvNightOut = Utils.castView(view, R.id.tv_2, "field 'tvNightOut'", TextView.class);
    tvNightOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tvAppliance' and method 'onClick'");
    target.tvAppliance = Utils.castView(view, R.id.tv_3, "field 'tvAppliance'", TextView.class);
    tvApplianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_4, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onClick'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    ivReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'mLlTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolRegisterActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.esSearch = null;
    target.tvLateReturn = null;
    target.tvNightOut = null;
    target.tvAppliance = null;
    target.tvOther = null;
    target.lvStudent = null;
    target.ivRelease = null;
    target.mLlTable = null;

    // Listeners are removed through the stored views, because the activity fields were nulled
    // above.
    tvLateReturnView.setOnClickListener(null);
    tvLateReturnView = null;
    tvNightOutView.setOnClickListener(null);
    tvNightOutView = null;
    tvApplianceView.setOnClickListener(null);
    tvApplianceView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
  }
}
