/*
 * Connects NewPassWordActivity's two input fields and two prompt labels to its layout by ID, and
 * sends clicks on the submit button to onViewClicked. unbind clears those fields and removes the
 * button's listener, and throws if it is called a second time.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class NewPassWordActivity_ViewBinding implements Unbinder {
  private NewPassWordActivity target;

  /**
   * The activity has no field for the submit button, so the view is kept here only to remove its
   * listener in unbind.
   */
  private View viewChangePasswordSubmit;

  @UiThread
  public NewPassWordActivity_ViewBinding(NewPassWordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPassWordActivity_ViewBinding(final NewPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'mPassWord'", EditText.class);
    target.mNewPassWord = Utils.findRequiredViewAsType(source, R.id.et_change_password_new_confirm, "field 'mNewPassWord'", EditText.class);
    target.tvChangePasswordNewPrompt = Utils.findRequiredViewAsType(source, R.id.tv_change_password_new_prompt, "field 'tvChangePasswordNewPrompt'", TextView.class);
    target.tvChangePasswordNewPromptConfirm = Utils.findRequiredViewAsType(source, R.id.tv_change_password_new_prompt_confirm, "field 'tvChangePasswordNewPromptConfirm'", TextView.class);
    // The description names only the method, because no field is bound to this button.
    view = Utils.findRequiredView(source, R.id.bt_change_password_submit, "method 'onViewClicked'");
    viewChangePasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPassWordActivity target = this.target;
    // A second call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the bound fields so the activity no longer holds the inputs and labels.
    target.mPassWord = null;
    target.mNewPassWord = null;
    target.tvChangePasswordNewPrompt = null;
    target.tvChangePasswordNewPromptConfirm = null;

    viewChangePasswordSubmit.setOnClickListener(null);
    viewChangePasswordSubmit = null;
  }
}
