/*
 * Binds the headmaster score query screen's views to its fields and later releases them. The
 * constructor looks up each required view by ID in the given root and assigns it to the screen.
 * unbind nulls those same fields so the screen stops holding them. Construction must come first,
 * and unbind may run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class HeadmasterScoreQuery_ViewBinding implements Unbinder {
  private HeadmasterScoreQuery target;

  @UiThread
  public HeadmasterScoreQuery_ViewBinding(HeadmasterScoreQuery target) {
    // Uses the window's decor view as the search root, so each ID is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadmasterScoreQuery_ViewBinding(HeadmasterScoreQuery target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.headmaster_class = Utils.findRequiredViewAsType(source, R.id.headmaster_class, "field 'headmaster_class'", RelativeLayout.class);
    target.headmaster_class_choose = Utils.findRequiredViewAsType(source, R.id.headmaster_class_choose, "field 'headmaster_class_choose'", TextView.class);
    target.headmaster_semester = Utils.findRequiredViewAsType(source, R.id.headmaster_semester, "field 'headmaster_semester'", RelativeLayout.class);
    target.semester = Utils.findRequiredViewAsType(source, R.id.semester, "field 'semester'", TextView.class);
    target.headmaster_test = Utils.findRequiredViewAsType(source, R.id.headmaster_test, "field 'headmaster_test'", RelativeLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.headmaster_score_query = Utils.findRequiredViewAsType(source, R.id.headmaster_score_query, "field 'headmaster_score_query'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadmasterScoreQuery target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.icon_back_arrow_left = null;
    target.headmaster_class = null;
    target.headmaster_class_choose = null;
    target.headmaster_semester = null;
    target.semester = null;
    target.headmaster_test = null;
    target.test = null;
    target.headmaster_score_query = null;
  }
}
