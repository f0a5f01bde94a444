/*
 * Binds the detail activity's annotated view fields to views found by ID and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor looks up each required view in the given source and casts it to the field's type.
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

public class ClassEvaluationRecordDetailActivity_ViewBinding implements Unbinder {
  private ClassEvaluationRecordDetailActivity target;

  @UiThread
  public ClassEvaluationRecordDetailActivity_ViewBinding(ClassEvaluationRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaluationRecordDetailActivity_ViewBinding(ClassEvaluationRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view fails with a message
    // pointing at that field.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mJiaoshi = Utils.findRequiredViewAsType(source, R.id.jiaoshi, "field 'mJiaoshi'", TextView.class);
    target.mBanji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'mBanji'", TextView.class);
    target.mHeadmaster = Utils.findRequiredViewAsType(source, R.id.headmaster, "field 'mHeadmaster'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'mExplain'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationRecordDetailActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the bound views.
    target.mBack = null;
    target.mJiaoshi = null;
    target.mBanji = null;
    target.mHeadmaster = null;
    target.mTime = null;
    target.mListview = null;
    target.mExplain = null;
    target.mGridview = null;
  }
}
