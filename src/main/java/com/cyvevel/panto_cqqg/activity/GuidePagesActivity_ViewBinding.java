/*
 * Finds the three views of GuidePagesActivity by ID and assigns them to its fields, then sets
 * those fields back to null on unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyvevel.panto_cqqg.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  @UiThread
  public GuidePagesActivity_ViewBinding(GuidePagesActivity target) {
    // With no source given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type raises an error that names the field.
    target.mVpSplash = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mVpSplash'", BGABanner.class);
    target.tvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
    target.btnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePagesActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpSplash = null;
    target.tvGuideSkip = null;
    target.btnGuideEnter = null;
  }
}
