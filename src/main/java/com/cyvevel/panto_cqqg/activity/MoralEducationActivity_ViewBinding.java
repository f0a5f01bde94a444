/*
 * Looks up MoralEducationActivity's top bar and list view by id and assigns them to its fields.
 * The lookup starts from a given source view, or from the window's decor view in the one-argument
 * form. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class MoralEducationActivity_ViewBinding implements Unbinder {
  private MoralEducationActivity target;

  @UiThread
  public MoralEducationActivity_ViewBinding(MoralEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoralEducationActivity_ViewBinding(MoralEducationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.tpMoralTitle = Utils.findRequiredViewAsType(source, R.id.tp_moral_title, "field 'tpMoralTitle'", TopBarView.class);
    target.lvMoralList = Utils.findRequiredViewAsType(source, R.id.lv_moral_list, "field 'lvMoralList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoralEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpMoralTitle = null;
    target.lvMoralList = null;
  }
}
