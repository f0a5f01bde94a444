/*
 * Fills ResetPassWord's four view fields with views found by ID, and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. findRequiredViewAsType
 * gets each field's name for the error it raises when a view is missing or of another type. unbind
 * works once: it sets target to null, so a second call throws IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ResetPassWord_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; null after unbind, which marks the bindings as cleared.
   */
  private ResetPassWord target;

  @UiThread
  public ResetPassWord_ViewBinding(ResetPassWord target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassWord_ViewBinding(ResetPassWord target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mTeacherScoreQuery = Utils.findRequiredViewAsType(source, R.id.teacher_score_query, "field 'mTeacherScoreQuery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassWord target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mCount = null;
    target.mEtSearch = null;
    target.mTeacherScoreQuery = null;
  }
}
