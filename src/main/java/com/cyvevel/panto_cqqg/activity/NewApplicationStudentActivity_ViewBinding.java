package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Assigns the six annotated view fields of NewApplicationStudentActivity from its layout and
 * clears them on unbind, through ButterKnife's Unbinder. Every lookup is a required one, keyed by
 * view id and checked against the declared class, including custom views such as NewTopBarView and
 * NoScrollListview.
 */
public class NewApplicationStudentActivity_ViewBinding implements Unbinder {
  private NewApplicationStudentActivity target;

  @UiThread
  public NewApplicationStudentActivity_ViewBinding(NewApplicationStudentActivity target) {
    // The window's decor view serves as the root, so lookups search the whole content layout set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplicationStudentActivity_ViewBinding(NewApplicationStudentActivity target,
      View source) {
    this.target = target;

    // If an id is absent or has an unexpected type, the lookup fails and its message names the
    // field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", NewTopBarView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mClasses = Utils.findRequiredViewAsType(source, R.id.classes, "field 'mClasses'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", NoScrollListview.class);
    target.mTeacherComment = Utils.findRequiredViewAsType(source, R.id.teacher_comment, "field 'mTeacherComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplicationStudentActivity target = this.target;
    // Only the first call finds a target, because the next line clears it; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once unbinding is done.
    target.mTopBar = null;
    target.mHead = null;
    target.mName = null;
    target.mClasses = null;
    target.mListview = null;
    target.mTeacherComment = null;
  }
}
