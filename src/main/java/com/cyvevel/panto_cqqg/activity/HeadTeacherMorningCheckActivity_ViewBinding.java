/*
 * Connects the activity's three annotated view fields to views found by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view, while
 * the other searches any given root view. unbind can run only once, because it drops the target.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class HeadTeacherMorningCheckActivity_ViewBinding implements Unbinder {
  private HeadTeacherMorningCheckActivity target;

  @UiThread
  public HeadTeacherMorningCheckActivity_ViewBinding(HeadTeacherMorningCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadTeacherMorningCheckActivity_ViewBinding(HeadTeacherMorningCheckActivity target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id and type, and the quoted field name appears in the
    // error raised when it is missing.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.glvClassRecord = Utils.findRequiredViewAsType(source, R.id.glv_class_record, "field 'glvClassRecord'", PullToRefreshGridView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadTeacherMorningCheckActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.glvClassRecord = null;
    target.etsSearch = null;
  }
}
