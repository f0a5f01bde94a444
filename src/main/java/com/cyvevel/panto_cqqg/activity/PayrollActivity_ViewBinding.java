/*
 * Looks up five header and list views of a PayrollActivity under a root view and stores them in
 * its fields. None of them get a click listener, so unbind only nulls the fields, and it throws if
 * called twice.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

public class PayrollActivity_ViewBinding implements Unbinder {
  private PayrollActivity target;

  @UiThread
  public PayrollActivity_ViewBinding(PayrollActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayrollActivity_ViewBinding(PayrollActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws an exception naming the field, so the layout
    // must contain all five views with these types.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayrollActivity target = this.target;
    // Nulling target first is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mListview = null;
  }
}
