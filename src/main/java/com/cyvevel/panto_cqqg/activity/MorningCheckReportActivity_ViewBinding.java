/*
 * Binds the views of MorningCheckReportActivity's report form to its fields and sends taps on
 * eight of them to the activity's single onViewClicked method. Display and input views are found
 * and cast in one step. Each clickable view is also kept in a View field so unbind can later
 * remove its listener. unbind clears all 23 activity fields and the eight listeners, and throws
 * when the bindings were already cleared.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class MorningCheckReportActivity_ViewBinding implements Unbinder {
  private MorningCheckReportActivity target;

  /**
   * These eight fields hold the clickable views only for unbind, which removes their listeners and
   * then nulls them.
   */
  private View tvNormalView;

  private View tvSickView;

  private View llSelectTimeView;

  private View rbIsCheckView;

  private View rbNotCheckView;

  private View rbIsSchoolView;

  private View rbNotSchoolView;

  private View btSubmitView;

  @UiThread
  public MorningCheckReportActivity_ViewBinding(MorningCheckReportActivity target) {
    // Looks up views in the activity's window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningCheckReportActivity_ViewBinding(final MorningCheckReportActivity target, View source) {
    this.target = target;

    View view;
    // topBar is cast to TopBarView. findRequiredViewAsType throws if the view with that id is
    // missing or has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    // The normal and sick choices both go to onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    tvNormalView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so one
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sick, "field 'tvSick' and method 'onViewClicked'");
    target.tvSick = Utils.castView(view, R.id.tv_sick, "field 'tvSick'", TextView.class);
    tvSickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReportText = Utils.findRequiredViewAsType(source, R.id.tv_report_text, "field 'tvReportText'", TextView.class);
    target.llDetailed = Utils.findRequiredViewAsType(source, R.id.ll_detailed, "field 'llDetailed'", LinearLayout.class);
    target.ngvStatusName = Utils.findRequiredViewAsType(source, R.id.ngv_status_name, "field 'ngvStatusName'", NoScrollGridView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvTime, bound just above, gets no listener here. Taps for the time go through llSelectTime.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVisitStatus = Utils.findRequiredViewAsType(source, R.id.ll_visit_status, "field 'llVisitStatus'", LinearLayout.class);
    target.llSelectVisit = Utils.findRequiredViewAsType(source, R.id.ll_select_visit, "field 'llSelectVisit'", LinearLayout.class);
    target.etVisitHospital = Utils.findRequiredViewAsType(source, R.id.et_visit_hospital, "field 'etVisitHospital'", EditText.class);
    // Each radio button reports its click to onViewClicked, besides changing its own checked
    // state.
    view = Utils.findRequiredView(source, R.id.rb_is_check, "field 'rbIsCheck' and method 'onViewClicked'");
    target.rbIsCheck = Utils.castView(view, R.id.rb_is_check, "field 'rbIsCheck'", RadioButton.class);
    rbIsCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_check, "field 'rbNotCheck' and method 'onViewClicked'");
    target.rbNotCheck = Utils.castView(view, R.id.rb_not_check, "field 'rbNotCheck'", RadioButton.class);
    rbNotCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etDiseasName, like etVisitHospital, gets no listener here.
    target.etDiseasName = Utils.findRequiredViewAsType(source, R.id.et_diseas_name, "field 'etDiseasName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_is_school, "field 'rbIsSchool' and method 'onViewClicked'");
    target.rbIsSchool = Utils.castView(view, R.id.rb_is_school, "field 'rbIsSchool'", RadioButton.class);
    rbIsSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_school, "field 'rbNotSchool' and method 'onViewClicked'");
    target.rbNotSchool = Utils.castView(view, R.id.rb_not_school, "field 'rbNotSchool'", RadioButton.class);
    rbNotSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btSubmit goes to the same onViewClicked as every other clickable view in this form.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningCheckReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.topBar = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserTime = null;
    target.tvReportTime = null;
    target.tvNormal = null;
    target.tvSick = null;
    target.tvReportText = null;
    target.llDetailed = null;
    target.ngvStatusName = null;
    target.tvTime = null;
    target.llSelectTime = null;
    target.llVisitStatus = null;
    target.llSelectVisit = null;
    target.etVisitHospital = null;
    target.rbIsCheck = null;
    target.rbNotCheck = null;
    target.etDiseasName = null;
    target.rbIsSchool = null;
    target.rbNotSchool = null;
    target.btSubmit = null;
    target.rlStatus = null;

    // Listeners are removed after the activity fields are nulled. Each View field is then dropped,
    // so this object no longer keeps the views or the activity reachable.
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;
    tvSickView.setOnClickListener(null);
    tvSickView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    rbIsCheckView.setOnClickListener(null);
    rbIsCheckView = null;
    rbNotCheckView.setOnClickListener(null);
    rbNotCheckView = null;
    rbIsSchoolView.setOnClickListener(null);
    rbIsSchoolView = null;
    rbNotSchoolView.setOnClickListener(null);
    rbNotSchoolView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
