/*
 * Wires nine views of a record detail screen into fields of its target: the constructor looks up
 * each view by resource id under a root view and stores it on the target, and unbind nulls those
 * fields again. The one-argument constructor uses the target window's decor view as that root.
 * Binding must come first, and unbind works once per binding, since it throws when the target
 * reference is already gone.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

public class ClassEvaluationRecordDetailFragment_ViewBinding implements Unbinder {
  private ClassEvaluationRecordDetailFragment target;

  @UiThread
  public ClassEvaluationRecordDetailFragment_ViewBinding(ClassEvaluationRecordDetailFragment target) {
    // Delegates with the decor view as root, so any view in the target's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaluationRecordDetailFragment_ViewBinding(ClassEvaluationRecordDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, when the id is missing under
    // source or the view is not of the given class.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mJiaoshi = Utils.findRequiredViewAsType(source, R.id.jiaoshi, "field 'mJiaoshi'", TextView.class);
    target.mBanji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'mBanji'", TextView.class);
    target.mHeadmaster = Utils.findRequiredViewAsType(source, R.id.headmaster, "field 'mHeadmaster'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'mTeacher'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'mExplain'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordDetailFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no link to the
    // target afterwards.
    this.target = null;

    // Nulling every bound field lets the target stop holding the view objects once unbound.
    target.mBack = null;
    target.mJiaoshi = null;
    target.mBanji = null;
    target.mHeadmaster = null;
    target.mTime = null;
    target.mTeacher = null;
    target.mListview = null;
    target.mExplain = null;
    target.mGridview = null;
  }
}
