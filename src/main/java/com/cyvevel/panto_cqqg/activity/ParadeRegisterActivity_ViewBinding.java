/*
 * Connects a ParadeRegisterActivity to its layout. The constructor finds each required view by id
 * under a source view, checks its type and stores it in the activity's fields. It also wires the
 * two RelativeLayout rows to the activity's onViewClicked. Those two row views are kept here so
 * that unbind, which must follow binding and may run only once, can null the activity's fields and
 * detach both click listeners.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ParadeRegisterActivity_ViewBinding implements Unbinder {
  private ParadeRegisterActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; the activity's own field is nulled
   * separately.
   */
  private View rlParadeRegisterView;
  private View rlParadeRecordView;

  @UiThread
  public ParadeRegisterActivity_ViewBinding(ParadeRegisterActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParadeRegisterActivity_ViewBinding(final ParadeRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.viewLin1 = Utils.findRequiredView(source, R.id.view_lin_1, "field 'viewLin1'");
    target.tvParadeRegister = Utils.findRequiredViewAsType(source, R.id.tv_parade_register, "field 'tvParadeRegister'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.rl_parade_register, "field 'rlParadeRegister' and method 'onViewClicked'");
    target.rlParadeRegister = Utils.castView(view, R.id.rl_parade_register, "field 'rlParadeRegister'", RelativeLayout.class);
    rlParadeRegisterView = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLin2 = Utils.findRequiredView(source, R.id.view_lin_2, "field 'viewLin2'");
    target.tvParadeRecord = Utils.findRequiredViewAsType(source, R.id.tv_parade_record, "field 'tvParadeRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_parade_record, "field 'rlParadeRecord' and method 'onViewClicked'");
    target.rlParadeRecord = Utils.castView(view, R.id.rl_parade_record, "field 'rlParadeRecord'", RelativeLayout.class);
    rlParadeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paradeSelect = Utils.findRequiredViewAsType(source, R.id.parade_select, "field 'paradeSelect'", LinearLayout.class);
    target.vpParadeFragment = Utils.findRequiredViewAsType(source, R.id.vp_parade_fragment, "field 'vpParadeFragment'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParadeRegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling an already released
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.viewLin1 = null;
    target.tvParadeRegister = null;
    target.rlParadeRegister = null;
    target.viewLin2 = null;
    target.tvParadeRecord = null;
    target.rlParadeRecord = null;
    target.paradeSelect = null;
    target.vpParadeFragment = null;

    rlParadeRegisterView.setOnClickListener(null);
    rlParadeRegisterView = null;
    rlParadeRecordView.setOnClickListener(null);
    rlParadeRecordView = null;
  }
}
