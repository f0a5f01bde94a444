/*
 * Connects the health details screen to its layout. The constructor finds each required view by ID
 * and assigns it to the screen's field. For the two group tabs and the submit button, it also
 * installs click listeners that forward to the screen's onClick. unbind reverses this by nulling
 * the fields and detaching those three listeners; it must follow construction and can run only
 * once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class HealthDetailsActivity_ViewBinding implements Unbinder {
  private HealthDetailsActivity target;

  private View mTvMfView;
  private View mTvKfView;
  private View mBtCommitView;

  @UiThread
  public HealthDetailsActivity_ViewBinding(HealthDetailsActivity target) {
    // Searches the window's decor view, so IDs resolve anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDetailsActivity_ViewBinding(HealthDetailsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    View view;
    // findRequiredView throws when the ID is absent, and castView then throws if the view is not a
    // TextView; the quoted text names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_mf, "field 'mTvMF' and method 'onClick'");
    target.mTvMF = Utils.castView(view, R.id.tv_mf, "field 'mTvMF'", TextView.class);
    // Kept so unbind can remove the listener set next.
    mTvMfView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "field 'mTvKF' and method 'onClick'");
    target.mTvKF = Utils.castView(view, R.id.tv_kf, "field 'mTvKF'", TextView.class);
    mTvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mTvTypeTitle'", TextView.class);
    target.mNgvSelectCheck = Utils.findRequiredViewAsType(source, R.id.ngv_select_check, "field 'mNgvSelectCheck'", NoScrollGridView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mEtUpText = Utils.findRequiredViewAsType(source, R.id.et_up_text, "field 'mEtUpText'", EditText.class);
    target.mGvUpPhoto = Utils.findRequiredViewAsType(source, R.id.gv_up_photo, "field 'mGvUpPhoto'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onClick'");
    target.mBtCommit = Utils.castView(view, R.id.bt_commit, "field 'mBtCommit'", Button.class);
    mBtCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetailsActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTvMF = null;
    target.mTvKF = null;
    target.mTvTypeTitle = null;
    target.mNgvSelectCheck = null;
    target.mTvScore = null;
    target.mEtUpText = null;
    target.mGvUpPhoto = null;
    target.mBtCommit = null;
    target.mTvTypeName = null;

    // Detaching the listeners stops later clicks from calling onClick on a screen whose fields are
    // now null.
    mTvMfView.setOnClickListener(null);
    mTvMfView = null;
    mTvKfView.setOnClickListener(null);
    mTvKfView = null;
    mBtCommitView.setOnClickListener(null);
    mBtCommitView = null;
  }
}
