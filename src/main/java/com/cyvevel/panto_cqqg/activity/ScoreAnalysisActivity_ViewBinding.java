/*
 * Binds three views of ScoreAnalysisActivity by id into its topBar, magicIndicator and vpSubject
 * fields, and clears them in unbind. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches any given root. A lookup throws if an id is missing or
 * the view has another type.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ScoreAnalysisActivity_ViewBinding implements Unbinder {
  private ScoreAnalysisActivity target;

  @UiThread
  public ScoreAnalysisActivity_ViewBinding(ScoreAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreAnalysisActivity_ViewBinding(ScoreAnalysisActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpSubject = Utils.findRequiredViewAsType(source, R.id.vp_subject, "field 'vpSubject'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAnalysisActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.magicIndicator = null;
    target.vpSubject = null;
  }
}
