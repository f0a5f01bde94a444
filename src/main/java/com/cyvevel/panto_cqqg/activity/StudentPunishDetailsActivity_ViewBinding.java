/*
 * Connects StudentPunishDetailsActivity to its layout through ButterKnife. The constructor looks
 * up eleven views (top bar, flag image, text fields, remark row and photo grid) by id and assigns
 * them to the activity's package-visible fields. unbind nulls every one of them again. No click
 * listeners are set here, so this binding keeps no view references of its own.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentPunishDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null value is how a repeated unbind call is detected.
     */
    private StudentPunishDetailsActivity target;

    @UiThread
    public StudentPunishDetailsActivity_ViewBinding(StudentPunishDetailsActivity target) {
        // Searches the window's decor view, so setContentView must come first, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentPunishDetailsActivity_ViewBinding(StudentPunishDetailsActivity target, View source) {
        this.target = target;

        // Any missing id or wrong view type throws at bind time and names the field in the
        // message. The order of lookups does not matter, because each one is independent.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.ivStudentPunishFlag = Utils.findRequiredViewAsType(source, R.id.iv_student_punish_flag, "field 'ivStudentPunishFlag'", ImageView.class);
        target.tvStudentAppraisingClassName = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_class_name, "field 'tvStudentAppraisingClassName'", TextView.class);
        target.tvStudentAppraisingClassClass = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_class_class, "field 'tvStudentAppraisingClassClass'", TextView.class);
        target.tvStudentAppraisingStudentType = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_type, "field 'tvStudentAppraisingStudentType'", TextView.class);
        target.tvStudentAppraisingStudentExamination = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_examination, "field 'tvStudentAppraisingStudentExamination'", TextView.class);
        target.tvStudentAppraisingStudentExaminationTime = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_examination_time, "field 'tvStudentAppraisingStudentExaminationTime'", TextView.class);
        target.tvResgisterUser = Utils.findRequiredViewAsType(source, R.id.tv_resgister_user, "field 'tvResgisterUser'", TextView.class);
        target.tvStudentAppraisingRemark = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_remark, "field 'tvStudentAppraisingRemark'", TextView.class);
        target.ngvStudentAppraisingPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_student_appraising_photo, "field 'ngvStudentAppraisingPhoto'", NoScrollGridView.class);
        target.llStudentAppaisingRemark = Utils.findRequiredViewAsType(source, R.id.ll_student_appraising_remark, "field 'llStudentAppaisingRemark'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentPunishDetailsActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field so the activity drops its view references. Any later use of these
        // fields would hit null.
        target.topBar = null;
        target.ivStudentPunishFlag = null;
        target.tvStudentAppraisingClassName = null;
        target.tvStudentAppraisingClassClass = null;
        target.tvStudentAppraisingStudentType = null;
        target.tvStudentAppraisingStudentExamination = null;
        target.tvStudentAppraisingStudentExaminationTime = null;
        target.tvResgisterUser = null;
        target.tvStudentAppraisingRemark = null;
        target.ngvStudentAppraisingPhoto = null;
        target.llStudentAppaisingRemark = null;
    }
}
