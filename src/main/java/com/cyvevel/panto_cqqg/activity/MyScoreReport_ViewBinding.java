/*
 * Wires MyScoreReport's seven annotated view fields to views in its layout, and releases them
 * through ButterKnife's Unbinder. Each field is looked up by id under a root view and typed on
 * assignment. unbind() nulls the same fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class MyScoreReport_ViewBinding implements Unbinder {
  private MyScoreReport target;

  @UiThread
  public MyScoreReport_ViewBinding(MyScoreReport target) {
    // With no root given, lookups start from the activity window's decor view, so any view in the
    // set content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreReport_ViewBinding(MyScoreReport target, View source) {
    this.target = target;

    // A required lookup fails with a message naming the field when the id is missing or the view
    // is not of the given class.
    target.total_score = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'total_score'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.lv_score = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lv_score'", ListView.class);
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.tv_Semester = Utils.findRequiredViewAsType(source, R.id.tv_Semester, "field 'tv_Semester'", TextView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreReport target = this.target;
    // target is cleared before the fields are nulled, so a second unbind() reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views after unbinding.
    target.total_score = null;
    target.average = null;
    target.lv_score = null;
    target.icon_back_arrow_left = null;
    target.tv_Semester = null;
    target.icon_more = null;
    target.ll_bg = null;
  }
}
