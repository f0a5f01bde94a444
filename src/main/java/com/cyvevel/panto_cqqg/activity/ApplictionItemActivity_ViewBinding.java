/*
 * Binds the shortcut picker's three title texts and two grids to views found by id. Taps on the
 * back and confirm texts go to the activity's onViewClicked through debouncing listeners. Those
 * two clickable views are kept in fields, so unbind can detach their listeners as well as null the
 * activity's fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class ApplictionItemActivity_ViewBinding implements Unbinder {
  private ApplictionItemActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvTitleBarBackView;

  private View tvTitleBarRightView;

  @UiThread
  public ApplictionItemActivity_ViewBinding(ApplictionItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplictionItemActivity_ViewBinding(final ApplictionItemActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the description names both, so a
    // missing view is reported against each.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    tvTitleBarBackView = view;
    // DebouncingOnClickListener calls doClick for a tap and drops rapid repeat taps until it
    // re-enables, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvAppItemSelect = Utils.findRequiredViewAsType(source, R.id.gv_app_item_select, "field 'gvAppItemSelect'", NoScrollGridView.class);
    target.gvAppItemUnselected = Utils.findRequiredViewAsType(source, R.id.gv_app_item_unselected, "field 'gvAppItemUnselected'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplictionItemActivity target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.gvAppItemSelect = null;
    target.gvAppItemUnselected = null;

    // The saved views are needed here, because the activity's fields were already nulled above.
    tvTitleBarBackView.setOnClickListener(null);
    tvTitleBarBackView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
