/*
 * Binds HealthDetailsViewActivity's annotated fields to views under a root view and routes clicks
 * on the two tab views to its onClick; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root, so it only finds views after setContentView. Each lookup goes
 * by id and throws if a required view is missing or has the wrong type.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class HealthDetailsViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HealthDetailsViewActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View viewTvMf;
  private View viewTvKf;

  @UiThread
  public HealthDetailsViewActivity_ViewBinding(HealthDetailsViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDetailsViewActivity_ViewBinding(final HealthDetailsViewActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_mf, "field 'mTvMF' and method 'onClick'");
    target.mTvMF = Utils.castView(view, R.id.tv_mf, "field 'mTvMF'", TextView.class);
    viewTvMf = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding a click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'mTvKF' and method 'onClick'");
    target.mTvKF = Utils.castView(view, R.id.tv_kf, "field 'mTvKF'", TextView.class);
    viewTvKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mNgvSelectCheck = Utils.findRequiredViewAsType(source, R.id.ngv_select_check, "field 'mNgvSelectCheck'", NoScrollGridView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvUpText = Utils.findRequiredViewAsType(source, R.id.et_up_text, "field 'mTvUpText'", TextView.class);
    target.mGvUpPhoto = Utils.findRequiredViewAsType(source, R.id.gv_up_photo, "field 'mGvUpPhoto'", NoScrollGridView.class);
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetailsViewActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTvMF = null;
    target.mTvKF = null;
    target.mTvTypeTitle = null;
    target.mNgvSelectCheck = null;
    target.mTvScore = null;
    target.mTvUpText = null;
    target.mGvUpPhoto = null;
    target.mTvTypeName = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    viewTvMf.setOnClickListener(null);
    viewTvMf = null;
    viewTvKf.setOnClickListener(null);
    viewTvKf = null;
  }
}
