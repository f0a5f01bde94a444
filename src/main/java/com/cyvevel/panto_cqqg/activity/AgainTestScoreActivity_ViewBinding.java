/*
 * Binds the ten views of AgainTestScoreActivity's layout to its fields and clears them again
 * later. The one-argument constructor searches the window's decor view, and the two-argument one
 * takes any root, looks up each id and casts the view to the field's type. unbind nulls every
 * field and the stored target, so the activity's null checks see the screen as closed.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class AgainTestScoreActivity_ViewBinding implements Unbinder {
  private AgainTestScoreActivity target;

  @UiThread
  public AgainTestScoreActivity_ViewBinding(AgainTestScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainTestScoreActivity_ViewBinding(AgainTestScoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.icon_again_test_back = Utils.findRequiredViewAsType(source, R.id.icon_again_test_back, "field 'icon_again_test_back'", LinearLayout.class);
    target.tv_Semester = Utils.findRequiredViewAsType(source, R.id.tv_Semester, "field 'tv_Semester'", TextView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.midbutton = Utils.findRequiredViewAsType(source, R.id.midbutton, "field 'midbutton'", RadioButton.class);
    target.finbutton = Utils.findRequiredViewAsType(source, R.id.finbutton, "field 'finbutton'", RadioButton.class);
    target.tv_makeup_result = Utils.findRequiredViewAsType(source, R.id.tv_makeup_result, "field 'tv_makeup_result'", TextView.class);
    target.tv_makeup_subject = Utils.findRequiredViewAsType(source, R.id.tv_makeup_subject, "field 'tv_makeup_subject'", TextView.class);
    target.lv_makeup_score = Utils.findRequiredViewAsType(source, R.id.lv_makeup_score, "field 'lv_makeup_score'", ListView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainTestScoreActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_again_test_back = null;
    target.tv_Semester = null;
    target.icon_more = null;
    target.ll_bg = null;
    target.midbutton = null;
    target.finbutton = null;
    target.tv_makeup_result = null;
    target.tv_makeup_subject = null;
    target.lv_makeup_score = null;
    target.radiogroup = null;
  }
}
