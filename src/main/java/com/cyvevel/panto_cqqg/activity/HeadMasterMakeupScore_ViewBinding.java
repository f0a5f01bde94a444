/*
 * Links the eight annotated view fields of HeadMasterMakeupScore to views found by ID, and
 * releases them again in unbind. ButterKnife.bind(activity) creates this binder and returns it as
 * the Unbinder that the activity keeps.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class HeadMasterMakeupScore_ViewBinding implements Unbinder {
  private HeadMasterMakeupScore target;

  @UiThread
  public HeadMasterMakeupScore_ViewBinding(HeadMasterMakeupScore target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadMasterMakeupScore_ViewBinding(HeadMasterMakeupScore target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the ID is missing or the view has
    // another type, so layout errors surface during onCreate.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.headmaster_class = Utils.findRequiredViewAsType(source, R.id.headmaster_class, "field 'headmaster_class'", RelativeLayout.class);
    target.headmaster_class_choose = Utils.findRequiredViewAsType(source, R.id.headmaster_class_choose, "field 'headmaster_class_choose'", TextView.class);
    target.headmaster_semester = Utils.findRequiredViewAsType(source, R.id.headmaster_semester, "field 'headmaster_semester'", RelativeLayout.class);
    target.semester = Utils.findRequiredViewAsType(source, R.id.semester, "field 'semester'", TextView.class);
    target.headmaster_test = Utils.findRequiredViewAsType(source, R.id.headmaster_test, "field 'headmaster_test'", RelativeLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.headmaster_score_query = Utils.findRequiredViewAsType(source, R.id.headmaster_score_query, "field 'headmaster_score_query'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadMasterMakeupScore target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after destruction.
    target.icon_back_arrow_left = null;
    target.headmaster_class = null;
    target.headmaster_class_choose = null;
    target.headmaster_semester = null;
    target.semester = null;
    target.headmaster_test = null;
    target.test = null;
    target.headmaster_score_query = null;
  }
}
