/*
 * Binds the nine view fields of ClassEvaliationActivity by resource ID, and releases them in
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up and casts each view in the given root; Butter Knife throws when an ID is
 * missing or has the wrong type. unbind clears the activity reference first and then nulls the
 * nine fields.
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
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;

public class ClassEvaliationActivity_ViewBinding implements Unbinder {
  private ClassEvaliationActivity target;

  @UiThread
  public ClassEvaliationActivity_ViewBinding(ClassEvaliationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaliationActivity_ViewBinding(ClassEvaliationActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    // view_first and view_third are only used as plain View objects, so they are fetched without a
    // type cast.
    target.mViewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'mViewFirst'");
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", LinearLayout.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    target.mViewThird = Utils.findRequiredView(source, R.id.view_third, "field 'mViewThird'");
    target.mRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mRecord'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.icon_search = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'icon_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaliationActivity target = this.target;
    // Calling unbind again throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvRegister = null;
    target.mViewFirst = null;
    target.mRegister = null;
    target.mTvRecord = null;
    target.mViewThird = null;
    target.mRecord = null;
    target.mViewpager = null;
    target.icon_search = null;
  }
}
