/*
 * Finds the activity's top bar, search view and grid in the given view hierarchy and stores them
 * in the activity's fields, then clears those fields again on unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class SelfStudyClassActivity_ViewBinding implements Unbinder {
  private SelfStudyClassActivity target;

  @UiThread
  public SelfStudyClassActivity_ViewBinding(SelfStudyClassActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfStudyClassActivity_ViewBinding(SelfStudyClassActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the hierarchy or the view is
    // not of the requested type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.esSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'esSearch'", EtSearchView.class);
    target.gvSelfStudyClass = Utils.findRequiredViewAsType(source, R.id.gv_self_study_class, "field 'gvSelfStudyClass'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStudyClassActivity target = this.target;
    // unbind is one-shot: a second call finds target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.esSearch = null;
    target.gvSelfStudyClass = null;
  }
}
