/*
 * Binds the nine view fields of ClassEcaluationDetailActivity by resource ID, and later releases
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each view in the given root and casts it; Butter Knife throws if an ID is
 * missing or has the wrong type, and the field name in the message shows which one failed. unbind
 * can succeed only once: it drops the activity and nulls the same nine fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ClassEcaluationDetailActivity_ViewBinding implements Unbinder {
  private ClassEcaluationDetailActivity target;

  @UiThread
  public ClassEcaluationDetailActivity_ViewBinding(ClassEcaluationDetailActivity target) {
    // Uses the whole window as the search root, so every bound ID must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEcaluationDetailActivity_ViewBinding(ClassEcaluationDetailActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mChooseClass = Utils.findRequiredViewAsType(source, R.id.choose_class, "field 'mChooseClass'", RelativeLayout.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_one_index, "field 'mListview'", NoScrollListview.class);
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditText.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", LinearLayout.class);
    target.mTvParadeIndexAdd = Utils.findRequiredViewAsType(source, R.id.tv_parade_index_add, "field 'mTvParadeIndexAdd'", TextView.class);
    target.mRlParadeIndexAdd = Utils.findRequiredViewAsType(source, R.id.rl_parade_index_add, "field 'mRlParadeIndexAdd'", RelativeLayout.class);
    target.mGvParadeIndexPhoto = Utils.findRequiredViewAsType(source, R.id.gv_parade_index_photo, "field 'mGvParadeIndexPhoto'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEcaluationDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTvClass = null;
    target.mChooseClass = null;
    target.mListview = null;
    target.mEdittext = null;
    target.mSubmit = null;
    target.mTvParadeIndexAdd = null;
    target.mRlParadeIndexAdd = null;
    target.mGvParadeIndexPhoto = null;
  }
}
