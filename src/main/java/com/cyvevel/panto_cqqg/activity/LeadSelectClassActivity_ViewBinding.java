/*
 * Assigns LeadSelectClassActivity's top bar and its three grid fields from views found by id, and
 * nulls them again in unbind. No click listeners are attached here; the activity sets its own item
 * and top-bar listeners.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class LeadSelectClassActivity_ViewBinding implements Unbinder {
  private LeadSelectClassActivity target;

  @UiThread
  public LeadSelectClassActivity_ViewBinding(LeadSelectClassActivity target) {
    // Searches from the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadSelectClassActivity_ViewBinding(LeadSelectClassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated type; the quoted text
    // names the field in the error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ngvClassSelectCollege = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_college, "field 'ngvClassSelectCollege'", NoScrollGridView.class);
    target.ngvClassSelectGrade = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_grade, "field 'ngvClassSelectGrade'", NoScrollGridView.class);
    target.ngvClassSelectClass = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_class, "field 'ngvClassSelectClass'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadSelectClassActivity target = this.target;
    // Clearing target here means that a repeated unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ngvClassSelectCollege = null;
    target.ngvClassSelectGrade = null;
    target.ngvClassSelectClass = null;
  }
}
