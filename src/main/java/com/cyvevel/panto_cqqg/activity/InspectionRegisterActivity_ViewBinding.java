/*
 * Assigns InspectionRegisterActivity's view fields from views found by id under a source view, and
 * sends clicks on the commit button and the name row to the activity's onClick. unbind then clears
 * every field and listener. The two kept View references exist only so unbind can detach their
 * listeners, so the constructor must run before unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class InspectionRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private InspectionRegisterActivity target;

  private View btCommitView;

  private View llNameView;

  @UiThread
  public InspectionRegisterActivity_ViewBinding(InspectionRegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionRegisterActivity_ViewBinding(final InspectionRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the stated type; the quoted text
    // names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.ngvSelectCheck = Utils.findRequiredViewAsType(source, R.id.ngv_select_check, "field 'ngvSelectCheck'", NoScrollGridView.class);
    target.etUpText = Utils.findRequiredViewAsType(source, R.id.et_up_text, "field 'etUpText'", EditText.class);
    target.gvUpPhoto = Utils.findRequiredViewAsType(source, R.id.gv_up_photo, "field 'gvUpPhoto'", NoScrollGridView.class);
    // The commit button is found once and used three ways: cast into btCommit, kept in
    // btCommitView for unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    // DebouncingOnClickListener ignores further clicks that land before it re-enables itself, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_name has no field on the activity; only the view is kept so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionRegisterActivity target = this.target;
    // A second unbind throws rather than running again against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvNames = null;
    target.llTable = null;
    target.ngvSelectCheck = null;
    target.etUpText = null;
    target.gvUpPhoto = null;
    target.btCommit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
  }
}
