/*
 * Connects ApplictionFragment's view fields to its inflated layout for ButterKnife. The
 * constructor looks up each layout id in the source view and casts it to the field's widget type.
 * unbind nulls the same fields and detaches from the fragment.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ApplictionFragment_ViewBinding implements Unbinder {
  private ApplictionFragment target;

  @UiThread
  public ApplictionFragment_ViewBinding(ApplictionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or holds another
    // widget type, so a mismatched layout fails at bind time.
    target.rl_application = Utils.findRequiredViewAsType(source, R.id.rl_application, "field 'rl_application'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.Countdown = Utils.findRequiredViewAsType(source, R.id.Countdown, "field 'Countdown'", TextView.class);
    target.iv_application_bg = Utils.findRequiredViewAsType(source, R.id.iv_application_bg, "field 'iv_application_bg'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplictionFragment target = this.target;
    // The first unbind clears target, so a second call throws. Each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy.
    target.rl_application = null;
    target.tv_date = null;
    target.tv_temperature = null;
    target.tv_weather = null;
    target.Countdown = null;
    target.iv_application_bg = null;
    target.gridview = null;
    target.tvSchoolName = null;
  }
}
