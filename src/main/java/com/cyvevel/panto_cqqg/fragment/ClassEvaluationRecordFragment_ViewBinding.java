/*
 * Binds three views of ClassEvaluationRecordFragment. The constructor finds each view by ID under
 * the given root and casts it into the fragment's field, and it throws at once if a view is
 * missing or of the wrong type. unbind clears those fields so the fragment no longer holds the
 * views.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class ClassEvaluationRecordFragment_ViewBinding implements Unbinder {
  private ClassEvaluationRecordFragment target;

  @UiThread
  public ClassEvaluationRecordFragment_ViewBinding(ClassEvaluationRecordFragment target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", RelativeLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mRight = null;
    target.mListview = null;
  }
}
