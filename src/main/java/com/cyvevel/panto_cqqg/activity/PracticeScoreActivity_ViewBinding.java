/*
 * Connects the score screen's top bar, search view and pull-to-refresh list to their ids in a root
 * view, the window's decor view by default, and sets those fields back to null on unbind. A
 * missing id makes binding fail immediately instead of leaving a field null.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class PracticeScoreActivity_ViewBinding implements Unbinder {
  private PracticeScoreActivity target;

  @UiThread
  public PracticeScoreActivity_ViewBinding(PracticeScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeScoreActivity_ViewBinding(PracticeScoreActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.plvStudentScore = Utils.findRequiredViewAsType(source, R.id.plv_student_score, "field 'plvStudentScore'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw.
    this.target = null;

    target.topBar = null;
    target.etsSearch = null;
    target.plvStudentScore = null;
  }
}
