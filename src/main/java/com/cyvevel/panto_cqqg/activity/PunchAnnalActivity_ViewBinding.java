/*
 * Connects PunchAnnalActivity's annotated view fields to the matching views in its layout and
 * releases them again on unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PunchAnnalActivity_ViewBinding implements Unbinder {
  private PunchAnnalActivity target;

  @UiThread
  public PunchAnnalActivity_ViewBinding(PunchAnnalActivity target) {
    // The single-argument form searches from the activity window's decor view, so it only finds
    // the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchAnnalActivity_ViewBinding(PunchAnnalActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.cvDate = Utils.findRequiredViewAsType(source, R.id.cv_date, "field 'cvDate'", MaterialCalendarView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.cvCard = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cvCard'", CardView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.mRlNoRecord = Utils.findRequiredViewAsType(source, R.id.rl_no_record, "field 'mRlNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchAnnalActivity target = this.target;
    // A second unbind call throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding cannot be reused after
    // unbinding.
    this.target = null;

    target.topBar = null;
    target.cvDate = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvClassName = null;
    target.tvLocation = null;
    target.cvCard = null;
    target.rlInfo = null;
    target.mRlNoRecord = null;
  }
}
