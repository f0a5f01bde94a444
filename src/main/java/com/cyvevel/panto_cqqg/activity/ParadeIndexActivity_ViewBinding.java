/*
 * Binds the views and click handlers that ParadeIndexActivity declares with @BindView and
 * @OnClick, and releases them in unbind. The constructor finds each required view by id under the
 * source view, casts it to the field's type and assigns it to the target. The three clickable
 * views get debouncing listeners that forward to onViewClicked and are kept in fields so unbind
 * can detach them. unbind can succeed only once, because a second call finds target null and
 * throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ParadeIndexActivity_ViewBinding implements Unbinder {
  private ParadeIndexActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove its listener after the
   * target's fields are cleared.
   */
  private View view2131821297;

  private View view2131821298;

  private View view2131821288;

  @UiThread
  public ParadeIndexActivity_ViewBinding(ParadeIndexActivity target) {
    // With no root given, the window's decor view is searched for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParadeIndexActivity_ViewBinding(final ParadeIndexActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvCurrentteaching = Utils.findRequiredViewAsType(source, R.id.tv_currentteaching, "field 'tvCurrentteaching'", TextView.class);
    // Found as a plain View first so the same reference can take the click listener and then be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_parade_index_curriculum, "field 'rlParadeIndexCurriculum' and method 'onViewClicked'");
    target.rlParadeIndexCurriculum = Utils.castView(view, R.id.rl_parade_index_curriculum, "field 'rlParadeIndexCurriculum'", RelativeLayout.class);
    view2131821288 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParadeIndexIndex = Utils.findRequiredViewAsType(source, R.id.tv_parade_index_index, "field 'tvParadeIndexIndex'", NoScrollListview.class);
    target.etParadeIndexAdd = Utils.findRequiredViewAsType(source, R.id.et_parade_index_add, "field 'etParadeIndexAdd'", EditText.class);
    target.gvParadeIndexPhoto = Utils.findRequiredViewAsType(source, R.id.gv_parade_index_photo, "field 'gvParadeIndexPhoto'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.bt_tour_reset, "field 'btTourReset' and method 'onViewClicked'");
    target.btTourReset = Utils.castView(view, R.id.bt_tour_reset, "field 'btTourReset'", Button.class);
    view2131821297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tour_next, "field 'btTourNext' and method 'onViewClicked'");
    target.btTourNext = Utils.castView(view, R.id.bt_tour_next, "field 'btTourNext'", Button.class);
    view2131821298 = view;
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
    ParadeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets is what makes a repeated unbind hit the check above.
    this.target = null;

    target.topBar = null;
    target.tvCurrentteaching = null;
    target.rlParadeIndexCurriculum = null;
    target.tvParadeIndexIndex = null;
    target.etParadeIndexAdd = null;
    target.gvParadeIndexPhoto = null;
    target.btTourReset = null;
    target.btTourNext = null;

    view2131821288.setOnClickListener(null);
    view2131821288 = null;
    view2131821297.setOnClickListener(null);
    view2131821297 = null;
    view2131821298.setOnClickListener(null);
    view2131821298 = null;
  }
}
