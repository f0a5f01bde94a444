/*
 * Binds ClassSummaryActivity's query form. The class name, semester and month pickers and the
 * inquire button each get a debounced listener that calls onViewClicked with the tapped view; the
 * top bar and the summary container are only looked up. Each clicked view is stored twice, once in
 * the activity field and once here. That is because unbind nulls the activity's fields first and
 * still needs the views afterwards to remove their listeners.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ClassSummaryActivity_ViewBinding implements Unbinder {
    private ClassSummaryActivity target;

    /**
     * Each is named after the view it holds, and they exist only for unbind.
     */
    private View tvClassSummaryClassNameView;
    private View tvClassSummarySemesterView;
    private View tvClassSummaryMonthView;
    private View btClassSummaryInquireView;

    @UiThread
    public ClassSummaryActivity_ViewBinding(ClassSummaryActivity target) {
        // Binding against the decor view means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassSummaryActivity_ViewBinding(final ClassSummaryActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.rlClassSummary = Utils.findRequiredViewAsType(source, R.id.rl_class_summary, "field 'rlClassSummary'", RelativeLayout.class);
        // The lookup is untyped, so the same instance can be cast for the field and saved below.
        // The quoted text is used only in the exception message if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_class_summary_class_name, "field 'tvClassSummaryClassName' and method 'onViewClicked'");
        target.tvClassSummaryClassName = Utils.castView(view, R.id.tv_class_summary_class_name, "field 'tvClassSummaryClassName'", TextView.class);
        tvClassSummaryClassNameView = view;
        // All four listeners share one handler, and onViewClicked tells the pickers and the button
        // apart by the view it receives. The debouncing listener filters rapid double taps before
        // they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_summary_semester, "field 'tvClassSummarySemester' and method 'onViewClicked'");
        target.tvClassSummarySemester = Utils.castView(view, R.id.tv_class_summary_semester, "field 'tvClassSummarySemester'", TextView.class);
        tvClassSummarySemesterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_class_summary_month, "field 'tvClassSummaryMonth' and method 'onViewClicked'");
        target.tvClassSummaryMonth = Utils.castView(view, R.id.tv_class_summary_month, "field 'tvClassSummaryMonth'", TextView.class);
        tvClassSummaryMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_class_summary_inquire, "field 'btClassSummaryInquire' and method 'onViewClicked'");
        target.btClassSummaryInquire = Utils.castView(view, R.id.bt_class_summary_inquire, "field 'btClassSummaryInquire'", Button.class);
        btClassSummaryInquireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassSummaryActivity target = this.target;
        // This guards against a second unbind, which would otherwise call into the saved views
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rlClassSummary = null;
        target.tvClassSummaryClassName = null;
        target.tvClassSummarySemester = null;
        target.tvClassSummaryMonth = null;
        target.btClassSummaryInquire = null;

        // Listeners are removed after the fields are cleared. The inner classes capture the
        // activity, so leaving them in place would keep it alive as long as the views.
        tvClassSummaryClassNameView.setOnClickListener(null);
        tvClassSummaryClassNameView = null;
        tvClassSummarySemesterView.setOnClickListener(null);
        tvClassSummarySemesterView = null;
        tvClassSummaryMonthView.setOnClickListener(null);
        tvClassSummaryMonthView = null;
        btClassSummaryInquireView.setOnClickListener(null);
        btClassSummaryInquireView = null;
    }
}
