/*
 * Binds a PracticeSummaryActivity's top bar, two photo grids, weekly text field, info layout and
 * submit button, and sends submit clicks to its no-argument onViewClicked(). unbind nulls the six
 * fields and then detaches the button's listener; a second call throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class PracticeSummaryActivity_ViewBinding implements Unbinder {
  private PracticeSummaryActivity target;

  private View view2131820821;

  @UiThread
  public PracticeSummaryActivity_ViewBinding(PracticeSummaryActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeSummaryActivity_ViewBinding(final PracticeSummaryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception naming the field, so the layout
    // must hold all six views.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.ngvPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_photo, "field 'ngvPhoto'", NoScrollGridView.class);
    target.etWeekly = Utils.findRequiredViewAsType(source, R.id.et_weekly, "field 'etWeekly'", EditText.class);
    // btSubmit is both a field and the listener host, so one lookup feeds both and castView checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131820821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one view is clickable on this screen, so the handler takes no view argument.
        target.onViewClicked();
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ngvPhoto2 = Utils.findRequiredViewAsType(source, R.id.ngv_photo2, "field 'ngvPhoto2'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSummaryActivity target = this.target;
    // Because target is nulled first, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ngvPhoto = null;
    target.etWeekly = null;
    target.btSubmit = null;
    target.llInfo = null;
    target.ngvPhoto2 = null;

    // Removing the listener stops the button from keeping the captured activity reachable after
    // unbind.
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
  }
}
