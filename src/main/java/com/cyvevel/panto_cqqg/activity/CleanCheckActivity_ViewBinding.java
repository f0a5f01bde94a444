/*
 * Binds CleanCheckActivity's three view fields to its layout views by id, and clears them again on
 * unbind.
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

public class CleanCheckActivity_ViewBinding implements Unbinder {
  private CleanCheckActivity target;

  @UiThread
  public CleanCheckActivity_ViewBinding(CleanCheckActivity target) {
    // With no view given, the views are looked up from the activity window's decor view, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanCheckActivity_ViewBinding(CleanCheckActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.esSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'esSearch'", EtSearchView.class);
    target.gvSpecialtys = Utils.findRequiredViewAsType(source, R.id.lv_specialtys, "field 'gvSpecialtys'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanCheckActivity target = this.target;
    // Clearing target on the first unbind makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.esSearch = null;
    target.gvSpecialtys = null;
  }
}
