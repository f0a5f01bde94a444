/*
 * Binds EditPhoneNumActivity's top bar and phone-number field from its window, and unbind clears
 * them again. No listeners are attached.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class EditPhoneNumActivity_ViewBinding implements Unbinder {
  private EditPhoneNumActivity target;

  @UiThread
  public EditPhoneNumActivity_ViewBinding(EditPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneNumActivity_ViewBinding(EditPhoneNumActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // This throws IllegalStateException if et_phone_num is absent or is not an EditText.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhoneNumActivity target = this.target;
    // A repeated unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etPhoneNum = null;
  }
}
