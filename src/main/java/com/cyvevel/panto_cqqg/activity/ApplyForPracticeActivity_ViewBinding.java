/*
 * Binds ApplyForPracticeActivity's practice-application views. The enterprise picker row, the
 * submit button, and the terms image with its label get listeners that each call onViewClicked
 * with the tapped view. The top bar and the two enterprise text views are only looked up. Each
 * clickable view is also kept in a private field, because unbind must reach it again to remove its
 * listener after nulling the target's fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class ApplyForPracticeActivity_ViewBinding implements Unbinder {
  private ApplyForPracticeActivity target;

  /**
   * In order, these hold ll_select_enterprise, bt_submit, iv_select_tiaokuan and
   * tv_select_tiaokuan.
   */
  private View view2131820903;
  private View view2131820821;
  private View view2131820989;
  private View view2131821000;

  @UiThread
  public ApplyForPracticeActivity_ViewBinding(ApplyForPracticeActivity target) {
    // This binds against the whole window, so the layout must already be set before it runs;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForPracticeActivity_ViewBinding(final ApplyForPracticeActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_enterprise, "field 'llSelectEnterprise' and method 'onViewClicked'");
    target.llSelectEnterprise = Utils.castView(view, R.id.ll_select_enterprise, "field 'llSelectEnterprise'", LinearLayout.class);
    view2131820903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131820821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and the label beside it share one handler, so tapping either reaches
    // onViewClicked. The handler learns which one was tapped from the view argument.
    view = Utils.findRequiredView(source, R.id.iv_select_tiaokuan, "field 'ivSelectTiaokuan' and method 'onViewClicked'");
    target.ivSelectTiaokuan = Utils.castView(view, R.id.iv_select_tiaokuan, "field 'ivSelectTiaokuan'", ImageView.class);
    view2131820989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_tiaokuan, "field 'tvSelectTiaokuan' and method 'onViewClicked'");
    target.tvSelectTiaokuan = Utils.castView(view, R.id.tv_select_tiaokuan, "field 'tvSelectTiaokuan'", TextView.class);
    view2131821000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are looked up after the listeners are attached. If an id here is missing, binding
    // stops with an exception while the listeners above stay attached.
    target.tvSelectEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_select_enterprise, "field 'tvSelectEnterprise'", TextView.class);
    target.tvEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_address, "field 'tvEnterpriseAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyForPracticeActivity target = this.target;
    // A second call throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llSelectEnterprise = null;
    target.btSubmit = null;
    target.ivSelectTiaokuan = null;
    target.tvSelectTiaokuan = null;
    target.tvSelectEnterprise = null;
    target.tvEnterpriseAddress = null;

    // Each listener is detached before its reference is dropped, because the inner listeners hold
    // the activity.
    view2131820903.setOnClickListener(null);
    view2131820903 = null;
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
    view2131820989.setOnClickListener(null);
    view2131820989 = null;
    view2131821000.setOnClickListener(null);
    view2131821000 = null;
  }
}
