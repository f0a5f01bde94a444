/*
 * Binds the four views of SpecialClassActivity's layout into its fields and releases them again.
 * The constructor looks each view up by id, and unbind clears the same fields so the activity no
 * longer holds the views.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class SpecialClassActivity_ViewBinding implements Unbinder {
  private SpecialClassActivity target;

  @UiThread
  public SpecialClassActivity_ViewBinding(SpecialClassActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialClassActivity_ViewBinding(SpecialClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.rlSpecialClass = Utils.findRequiredViewAsType(source, R.id.rl_special_class, "field 'rlSpecialClass'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvSpecialClassPrompt = Utils.findRequiredViewAsType(source, R.id.tv_special_class_prompt, "field 'tvSpecialClassPrompt'", TextView.class);
    target.gvSpecialClassList = Utils.findRequiredViewAsType(source, R.id.gv_special_class_list, "field 'gvSpecialClassList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialClassActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSpecialClass = null;
    target.topBar = null;
    target.tvSpecialClassPrompt = null;
    target.gvSpecialClassList = null;
  }
}
