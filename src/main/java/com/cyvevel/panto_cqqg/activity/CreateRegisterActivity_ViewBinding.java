/*
 * Fills CreateRegisterActivity's view fields by looking up each id under a source view and casting
 * the result to the field's type. A lookup fails with a message naming the field if the view is
 * missing or has the wrong type. Clicks on the students, examination and time rows are routed to
 * the activity's onViewClicked. Those three rows are also held here, so unbind can remove their
 * listeners after nulling every activity field. A second unbind throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class CreateRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private CreateRegisterActivity target;

    /**
     * Kept apart from the target's field, so the listener can be removed after the target's fields
     * have been nulled.
     */
    private View llHeadTeacherStudentsView;
    private View llHeadTeacherExaminationView;
    private View llHeadTeacherTimeView;

    @UiThread
    public CreateRegisterActivity_ViewBinding(CreateRegisterActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first, as it
        // does in the activity's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateRegisterActivity_ViewBinding(final CreateRegisterActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.ngvHeadTeacherStudents = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_students, "field 'ngvHeadTeacherStudents'", NoScrollGridView.class);
        // The same view fills the field and receives the click listener. The description string
        // covers both, so a failed lookup names the field and the method.
        View view = Utils.findRequiredView(source, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents' and method 'onViewClicked'");
        target.llHeadTeacherStudents = Utils.castView(view, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents'", LinearLayout.class);
        llHeadTeacherStudentsView = view;
        // Captures the final target. All three listeners call the same onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadTeacherType = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_type, "field 'tvHeadTeacherType'", TextView.class);
        target.llHeadTeacherType = Utils.findRequiredViewAsType(source, R.id.ll_head_teacher_type, "field 'llHeadTeacherType'", LinearLayout.class);
        target.tvHeadTeacherExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_examination, "field 'tvHeadTeacherExamination'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination' and method 'onViewClicked'");
        target.llHeadTeacherExamination = Utils.castView(view, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination'", LinearLayout.class);
        llHeadTeacherExaminationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime' and method 'onViewClicked'");
        target.llHeadTeacherTime = Utils.castView(view, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime'", LinearLayout.class);
        llHeadTeacherTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etHeadTeacherMark = Utils.findRequiredViewAsType(source, R.id.et_head_teacher_mark, "field 'etHeadTeacherMark'", EditText.class);
        target.llHeadTeacherMark = Utils.findRequiredViewAsType(source, R.id.ll_head_teacher_mark, "field 'llHeadTeacherMark'", LinearLayout.class);
        target.ngvHeadTeacherSelectPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_select_photo, "field 'ngvHeadTeacherSelectPhoto'", NoScrollGridView.class);
        target.tvHeadTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_name, "field 'tvHeadTeacherName'", TextView.class);
        // Last lookup. Any missing id in the layout throws here, during binding, rather than later
        // when the field is used.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a repeated call hits the check above and
        // throws.
        this.target = null;

        target.topBar = null;
        target.ngvHeadTeacherStudents = null;
        target.llHeadTeacherStudents = null;
        target.tvHeadTeacherType = null;
        target.llHeadTeacherType = null;
        target.tvHeadTeacherExamination = null;
        target.llHeadTeacherExamination = null;
        target.tvHeadTeacherTime = null;
        target.llHeadTeacherTime = null;
        target.etHeadTeacherMark = null;
        target.llHeadTeacherMark = null;
        target.ngvHeadTeacherSelectPhoto = null;
        target.tvHeadTeacherName = null;
        target.tvType = null;

        // The listeners reference the activity through their captured target. Detaching them lets
        // the activity be released even if these views are still referenced.
        llHeadTeacherStudentsView.setOnClickListener(null);
        llHeadTeacherStudentsView = null;
        llHeadTeacherExaminationView.setOnClickListener(null);
        llHeadTeacherExaminationView = null;
        llHeadTeacherTimeView.setOnClickListener(null);
        llHeadTeacherTimeView = null;
    }
}
