/*
 * Connects ParadeActivity's fields to views found under a root view, and sends clicks on three
 * text views to the activity's single onViewClicked handler. The constructor finds each required
 * view by id, casts it if needed and stores it on the target. It also keeps the three clickable
 * views in its own fields so that unbind can later detach their listeners and clear every
 * reference. unbind works once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ParadeActivity_ViewBinding implements Unbinder {
    private ParadeActivity target;

    private View view2131821268;
    private View view2131821270;
    private View view2131821272;

    @UiThread
    public ParadeActivity_ViewBinding(ParadeActivity target) {
        // The one-argument form searches from the activity window's decor view, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParadeActivity_ViewBinding(final ParadeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names both the field and the method when the
        // id is absent, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_parade_register, "field 'tvParadeRegister' and method 'onViewClicked'");
        target.tvParadeRegister = Utils.castView(view, R.id.tv_parade_register, "field 'tvParadeRegister'", TextView.class);
        view2131821268 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled. All three views share onViewClicked, which must tell them apart by the view it
        // is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_parade_record, "field 'tvParadeRecord' and method 'onViewClicked'");
        target.tvParadeRecord = Utils.castView(view, R.id.tv_parade_record, "field 'tvParadeRecord'", TextView.class);
        view2131821270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views get no listener, so unbind only clears their fields.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.viewParadeLin = Utils.findRequiredView(source, R.id.view_parade_lin, "field 'viewParadeLin'");
        target.viewParadeLin2 = Utils.findRequiredView(source, R.id.view_parade_lin2, "field 'viewParadeLin2'");
        view = Utils.findRequiredView(source, R.id.tv_parade_my_record, "field 'tvParadeMyRecord' and method 'onViewClicked'");
        target.tvParadeMyRecord = Utils.castView(view, R.id.tv_parade_my_record, "field 'tvParadeMyRecord'", TextView.class);
        view2131821272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ParadeActivity target = this.target;
        // A second unbind throws rather than passing silently. Nulling target right after the read
        // keeps that guard true for every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvParadeRegister = null;
        target.tvParadeRecord = null;
        target.topBar = null;
        target.viewParadeLin = null;
        target.viewParadeLin2 = null;
        target.tvParadeMyRecord = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so the
        // activity is not kept alive through views that outlive it.
        view2131821268.setOnClickListener(null);
        view2131821268 = null;
        view2131821270.setOnClickListener(null);
        view2131821270 = null;
        view2131821272.setOnClickListener(null);
        view2131821272 = null;
    }
}
