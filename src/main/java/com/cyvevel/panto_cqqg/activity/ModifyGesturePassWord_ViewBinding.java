/*
 * Binds the same three ids for ModifyGesturePassWord: they are found under the source view, by
 * default the window's decor view, and stored in the activity's fields, while unbind sets them
 * back to null.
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
import com.cyvevel.panto_cqqg.view.LockPatternView;

public class ModifyGesturePassWord_ViewBinding implements Unbinder {
  private ModifyGesturePassWord target;

  @UiThread
  public ModifyGesturePassWord_ViewBinding(ModifyGesturePassWord target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGesturePassWord_ViewBinding(ModifyGesturePassWord target, View source) {
    this.target = target;

    // Required lookups, so a missing view or wrong type fails here rather than leaving the field
    // null.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mHeadTextView = Utils.findRequiredViewAsType(source, R.id.put_password, "field 'mHeadTextView'", TextView.class);
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lockpatternview, "field 'mLockPatternView'", LockPatternView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyGesturePassWord target = this.target;
    // Clearing twice throws because target is set to null by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mHeadTextView = null;
    target.mLockPatternView = null;
  }
}
