/*
 * Binds ContactFragment's views: a school-name label, three contact tabs and a ViewPager. The
 * constructor finds each view by ID under the given root and casts it into the fragment's field.
 * It also sends clicks on the three tabs to the fragment's onViewClicked. unbind can run only
 * once; it nulls the fields and removes those listeners.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    /**
     * Keeps the three clickable views so that unbind can still remove their listeners after the
     * fragment's own fields are cleared.
     */
    private View view2131821380;
    private View view2131821381;
    private View view2131821382;

    @UiThread
    public ContactFragment_ViewBinding(final ContactFragment target, View source) {
        this.target = target;

        View view;
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        // Uses findRequiredView and then castView, instead of the one-step lookup, because the
        // same view is also needed as a plain View, both to keep and to attach the listener to.
        view = Utils.findRequiredView(source, R.id.tv_contact_teacher, "field 'tvContactTeacher' and method 'onViewClicked'");
        target.tvContactTeacher = Utils.castView(view, R.id.tv_contact_teacher, "field 'tvContactTeacher'", TextView.class);
        view2131821380 = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has just
        // handled, so a quick double tap reaches onViewClicked once; all three tabs share the same
        // handler, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_student, "field 'tvContactStudent' and method 'onViewClicked'");
        target.tvContactStudent = Utils.castView(view, R.id.tv_contact_student, "field 'tvContactStudent'", TextView.class);
        view2131821381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_public, "field 'tvContactPublic' and method 'onViewClicked'");
        target.tvContactPublic = Utils.castView(view, R.id.tv_contact_public, "field 'tvContactPublic'", TextView.class);
        view2131821382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSchoolName = null;
        target.tvContactTeacher = null;
        target.tvContactStudent = null;
        target.tvContactPublic = null;
        target.viewPager = null;

        // Removing the listeners drops the reference the anonymous listener classes hold to the
        // fragment, which the views would otherwise keep.
        view2131821380.setOnClickListener(null);
        view2131821380 = null;
        view2131821381.setOnClickListener(null);
        view2131821381 = null;
        view2131821382.setOnClickListener(null);
        view2131821382 = null;
    }
}
