/*
 * Connects the five view fields of TeacherClassScoreDetail to the matching views in its layout,
 * and later clears them. ButterKnife.bind(activity) creates it. The one-argument constructor
 * searches the window's decor view, and unbind, called from onDestroy, nulls each field again.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class TeacherClassScoreDetail_ViewBinding implements Unbinder {
  private TeacherClassScoreDetail target;

  @UiThread
  public TeacherClassScoreDetail_ViewBinding(TeacherClassScoreDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassScoreDetail_ViewBinding(TeacherClassScoreDetail target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view is
    // not of the given class, so layout changes show up as a failure at bind time.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.tv_Semester_detial = Utils.findRequiredViewAsType(source, R.id.tv_Semester_detial, "field 'tv_Semester_detial'", TextView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassScoreDetail target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled, so the
    // binding keeps no hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_back_arrow_left = null;
    target.tv_Semester_detial = null;
    target.icon_more = null;
    target.etSearch = null;
    target.lv_detail = null;
  }
}
