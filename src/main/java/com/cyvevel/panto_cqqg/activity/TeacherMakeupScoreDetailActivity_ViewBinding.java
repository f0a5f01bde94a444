/*
 * Assigns the activity's @BindView fields from views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup fails if its
 * ID is absent or the view has the wrong class.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class TeacherMakeupScoreDetailActivity_ViewBinding implements Unbinder {
  private TeacherMakeupScoreDetailActivity target;

  @UiThread
  public TeacherMakeupScoreDetailActivity_ViewBinding(TeacherMakeupScoreDetailActivity target) {
    // Any layout set through setContentView sits under the decor view, so the content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMakeupScoreDetailActivity_ViewBinding(TeacherMakeupScoreDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this view is missing or has the wrong
    // type.
    target.mIconBackArrowLeft = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'mIconBackArrowLeft'", LinearLayout.class);
    target.mTvSemesterDetial = Utils.findRequiredViewAsType(source, R.id.tv_Semester_detial, "field 'mTvSemesterDetial'", TextView.class);
    target.mIconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'mIconMore'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mLvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'mLvDetail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMakeupScoreDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBackArrowLeft = null;
    target.mTvSemesterDetial = null;
    target.mIconMore = null;
    target.mEtSearch = null;
    target.mLvDetail = null;
  }
}
