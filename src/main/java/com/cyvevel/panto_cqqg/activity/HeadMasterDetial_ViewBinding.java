/*
 * Assigns HeadMasterDetial's five bound view fields by looking up each id in a source view and
 * casting it to the field's type, then sets them to null on unbind. The one-argument constructor
 * uses the activity window's decor view as the source, so it has to run after the content view is
 * set.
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

public class HeadMasterDetial_ViewBinding implements Unbinder {
  private HeadMasterDetial target;

  @UiThread
  public HeadMasterDetial_ViewBinding(HeadMasterDetial target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadMasterDetial_ViewBinding(HeadMasterDetial target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes binding fail, with the
    // quoted field name in the message.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.tv_Semester_detial = Utils.findRequiredViewAsType(source, R.id.tv_Semester_detial, "field 'tv_Semester_detial'", TextView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lv_detail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lv_detail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadMasterDetial target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_back_arrow_left = null;
    target.tv_Semester_detial = null;
    target.icon_more = null;
    target.etSearch = null;
    target.lv_detail = null;
  }
}
