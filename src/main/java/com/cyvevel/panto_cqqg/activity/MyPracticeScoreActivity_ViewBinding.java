/*
 * Connects the five view fields of MyPracticeScoreActivity to their views in a layout and later
 * releases them. The one-argument constructor searches the activity's window decor view. Each
 * lookup fails with an exception naming the field if the id is absent or the view has a different
 * type.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class MyPracticeScoreActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as released.
   */
  private MyPracticeScoreActivity target;

  @UiThread
  public MyPracticeScoreActivity_ViewBinding(MyPracticeScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPracticeScoreActivity_ViewBinding(MyPracticeScoreActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_num, "field 'mTvSign'", TextView.class);
    target.mTvWeekly = Utils.findRequiredViewAsType(source, R.id.tv_weekly__num_text, "field 'mTvWeekly'", TextView.class);
    target.mTvMonthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly__num_text, "field 'mTvMonthly'", TextView.class);
    target.mTvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice__num_text, "field 'mTvPractice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPracticeScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTvSign = null;
    target.mTvWeekly = null;
    target.mTvMonthly = null;
    target.mTvPractice = null;
  }
}
