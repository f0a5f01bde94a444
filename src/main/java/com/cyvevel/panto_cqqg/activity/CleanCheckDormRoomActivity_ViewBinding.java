/*
 * Binds CleanCheckDormRoomActivity's three view fields in the ButterKnife binder style. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each required view by id, casts it to its field's type and assigns it to the activity. unbind
 * then clears those fields and drops the activity reference.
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

public class CleanCheckDormRoomActivity_ViewBinding implements Unbinder {
  private CleanCheckDormRoomActivity target;

  @UiThread
  public CleanCheckDormRoomActivity_ViewBinding(CleanCheckDormRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanCheckDormRoomActivity_ViewBinding(CleanCheckDormRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or has the wrong view type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.esSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'esSearch'", EtSearchView.class);
    target.gvSelfStudyClass = Utils.findRequiredViewAsType(source, R.id.gv_self_study_class, "field 'gvSelfStudyClass'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanCheckDormRoomActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.esSearch = null;
    target.gvSelfStudyClass = null;
  }
}
