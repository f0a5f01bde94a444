/*
 * Connects a ClassAppraisingDetailsActivity to its layout. The constructor looks up the top bar,
 * the text views, the photo grid and the remark row by id and assigns each one to the matching
 * activity field. unbind clears those fields again. Unlike the list screen's binding, it attaches
 * no click handlers.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ClassAppraisingDetailsActivity_ViewBinding implements Unbinder {
    private ClassAppraisingDetailsActivity target;

    @UiThread
    public ClassAppraisingDetailsActivity_ViewBinding(ClassAppraisingDetailsActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassAppraisingDetailsActivity_ViewBinding(ClassAppraisingDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view is
        // not of the given class. The quoted text names the field in that error message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.tvStudentAppraisingClassName = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_class_name, "field 'tvStudentAppraisingClassName'", TextView.class);
        target.tvStudentAppraisingStudentType = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_type, "field 'tvStudentAppraisingStudentType'", TextView.class);
        target.tvStudentAppraisingStudentExamination = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_examination, "field 'tvStudentAppraisingStudentExamination'", TextView.class);
        target.tvStudentAppraisingRemark = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_remark, "field 'tvStudentAppraisingRemark'", TextView.class);
        target.tvStudentAppaisingStudentRegist = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_regist, "field 'tvStudentAppaisingStudentRegist'", TextView.class);
        target.ngvStudentAppraisingPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_student_appraising_photo, "field 'ngvStudentAppraisingPhoto'", NoScrollGridView.class);
        target.mStudentRemark = Utils.findRequiredViewAsType(source, R.id.ll_student_appraising_remark, "field 'mStudentRemark'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassAppraisingDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails at the check above. Afterwards the
        // activity's view fields are all null.
        this.target = null;

        target.topBar = null;
        target.tvStudentAppraisingClassName = null;
        target.tvStudentAppraisingStudentType = null;
        target.tvStudentAppraisingStudentExamination = null;
        target.tvStudentAppraisingRemark = null;
        target.tvStudentAppaisingStudentRegist = null;
        target.ngvStudentAppraisingPhoto = null;
        target.mStudentRemark = null;
    }
}
