/*
 * Binds ChangeApplyActivity's change-request form: the top bar, a title field, the body text, the
 * photo grid and the submit button. Tapping the button calls onViewClicked with no argument. Only
 * the button gets a listener, so it alone is kept for unbind, which clears the five fields and
 * then detaches it.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class ChangeApplyActivity_ViewBinding implements Unbinder {
  private ChangeApplyActivity target;

  private View view2131820821;

  @UiThread
  public ChangeApplyActivity_ViewBinding(ChangeApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeApplyActivity_ViewBinding(final ChangeApplyActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    // The title is bound as an EditText despite its tv prefix. The cast follows the class given
    // here, so the layout must hold an EditText at this id.
    target.tvWeeklyTitle = Utils.findRequiredViewAsType(source, R.id.tv_weekly_title, "field 'tvWeeklyTitle'", EditText.class);
    target.etWeekly = Utils.findRequiredViewAsType(source, R.id.et_weekly, "field 'etWeekly'", EditText.class);
    target.ngvPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_photo, "field 'ngvPhoto'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131820821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the submit button is the only clickable view bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.topBar = null;
    target.tvWeeklyTitle = null;
    target.etWeekly = null;
    target.ngvPhoto = null;
    target.btSubmit = null;

    view2131820821.setOnClickListener(null);
    view2131820821 = null;
  }
}
