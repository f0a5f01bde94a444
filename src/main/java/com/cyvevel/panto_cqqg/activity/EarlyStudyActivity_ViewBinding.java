/*
 * Looks up an EarlyStudyActivity's top bar, search view and grid by id, assigns them to its
 * fields, and nulls them on unbind; it attaches no listeners.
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

public class EarlyStudyActivity_ViewBinding implements Unbinder {
  private EarlyStudyActivity target;

  @UiThread
  public EarlyStudyActivity_ViewBinding(EarlyStudyActivity target) {
    // Uses the decor view as root, so it depends on setContentView having run first, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarlyStudyActivity_ViewBinding(EarlyStudyActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.esSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'esSearch'", EtSearchView.class);
    // The field gvSpecialtys is bound to the id lv_specialtys and must be a GridView.
    target.gvSpecialtys = Utils.findRequiredViewAsType(source, R.id.lv_specialtys, "field 'gvSpecialtys'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarlyStudyActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.esSearch = null;
    target.gvSpecialtys = null;
  }
}
