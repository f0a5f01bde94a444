/*
 * Connects a PatrolDetailsActivity to its layout. The constructor finds each required view by id
 * under a source view, the decor view by default, checks its type and assigns it to the activity's
 * field. unbind nulls those fields and may be called only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class PatrolDetailsActivity_ViewBinding implements Unbinder {
  private PatrolDetailsActivity target;

  @UiThread
  public PatrolDetailsActivity_ViewBinding(PatrolDetailsActivity target) {
    // Because the default source is the decor view, the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolDetailsActivity_ViewBinding(PatrolDetailsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
    target.ngvSelectCheck = Utils.findRequiredViewAsType(source, R.id.ngv_select_check, "field 'ngvSelectCheck'", NoScrollGridView.class);
    // The layout id et_up_text is bound to the tvUpText field as a TextView.
    target.tvUpText = Utils.findRequiredViewAsType(source, R.id.et_up_text, "field 'tvUpText'", TextView.class);
    target.gvUpPhoto = Utils.findRequiredViewAsType(source, R.id.gv_up_photo, "field 'gvUpPhoto'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatrolDetailsActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than clear a released activity a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvNames = null;
    target.llName = null;
    target.tvTable = null;
    target.ngvSelectCheck = null;
    target.tvUpText = null;
    target.gvUpPhoto = null;
  }
}
