/*
 * Binds ClassEvaluationRecordActivity's header and list. The back and right containers, the time
 * label and the pull-to-refresh list are looked up in the window and stored on the activity. No
 * listeners are attached, so unbind only clears the four fields, and it throws if run a second
 * time.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class ClassEvaluationRecordActivity_ViewBinding implements Unbinder {
  private ClassEvaluationRecordActivity target;

  @UiThread
  public ClassEvaluationRecordActivity_ViewBinding(ClassEvaluationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaluationRecordActivity_ViewBinding(ClassEvaluationRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class, and the message names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", RelativeLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mRight = null;
    target.mTime = null;
    target.mListview = null;
  }
}
