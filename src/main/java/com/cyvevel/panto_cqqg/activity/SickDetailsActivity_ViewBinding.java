/*
 * Connects each view field of SickDetailsActivity to its view in the layout, and releases them
 * again. The one-argument constructor uses the activity window's decor view as the lookup root and
 * delegates to the two-argument form. That form assigns all eighteen fields through
 * Utils.findRequiredViewAsType by their R.id values, and the quoted text, such as field 'topBar',
 * names the field in the error raised when a view is missing or has another type. unbind clears
 * the stored target first and then nulls every field, so the activity no longer holds the views.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class SickDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private SickDetailsActivity target;

  @UiThread
  public SickDetailsActivity_ViewBinding(SickDetailsActivity target) {
    // The decor view is the root of the whole window, so every id bound below must already be
    // present in the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickDetailsActivity_ViewBinding(SickDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately with the quoted field name, so a layout that lacks an id can
    // never leave a field silently null.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportText = Utils.findRequiredViewAsType(source, R.id.tv_report_text, "field 'tvReportText'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'tvSymptom'", TextView.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    target.tvIncidenceTime = Utils.findRequiredViewAsType(source, R.id.tv_incidence_time, "field 'tvIncidenceTime'", TextView.class);
    target.tvVisitSelect = Utils.findRequiredViewAsType(source, R.id.tv_visit_select, "field 'tvVisitSelect'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.llHospitalName = Utils.findRequiredViewAsType(source, R.id.ll_hospital_name, "field 'llHospitalName'", LinearLayout.class);
    target.tvDiseaseName = Utils.findRequiredViewAsType(source, R.id.tv_disease_name, "field 'tvDiseaseName'", TextView.class);
    target.llDiseaseName = Utils.findRequiredViewAsType(source, R.id.ll_disease_name, "field 'llDiseaseName'", LinearLayout.class);
    target.tvAtschool = Utils.findRequiredViewAsType(source, R.id.tv_atschool, "field 'tvAtschool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method null the
    // views. A second call finds this.target already null and throws.
    SickDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserTime = null;
    target.tvReportTime = null;
    target.tvReportText = null;
    target.tvNormal = null;
    target.rlStatus = null;
    target.tvSymptom = null;
    target.llSelectTime = null;
    target.tvIncidenceTime = null;
    target.tvVisitSelect = null;
    target.tvHospitalName = null;
    target.llHospitalName = null;
    target.tvDiseaseName = null;
    target.llDiseaseName = null;
    target.tvAtschool = null;
  }
}
