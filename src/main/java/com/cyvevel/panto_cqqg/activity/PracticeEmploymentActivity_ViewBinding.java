/*
 * Connects the activity's four view fields to the views with matching ids in a root view, the
 * window's decor view by default, and clears them again on unbind. Each lookup is required, so a
 * layout lacking one of the ids fails at bind time instead of leaving a field null.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class PracticeEmploymentActivity_ViewBinding implements Unbinder {
  private PracticeEmploymentActivity target;

  @UiThread
  public PracticeEmploymentActivity_ViewBinding(PracticeEmploymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeEmploymentActivity_ViewBinding(PracticeEmploymentActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.mPunchTheClock = Utils.findRequiredViewAsType(source, R.id.punch_the_clock, "field 'mPunchTheClock'", Button.class);
    target.mBmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mBmapView'", MapView.class);
    target.mDeep = Utils.findRequiredViewAsType(source, R.id.deep, "field 'mDeep'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeEmploymentActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mPunchTheClock = null;
    target.mBmapView = null;
    target.mDeep = null;
  }
}
