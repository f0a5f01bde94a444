/*
 * Connects StudentPunishActivity to its layout through ButterKnife. The constructor looks up the
 * top bar, the search field and the pull-to-refresh list, stores them in the activity's fields,
 * and routes taps on the release icon to onViewClicked. unbind reverses all of this exactly once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentPunishActivity_ViewBinding implements Unbinder {
    private StudentPunishActivity target;

    /**
     * Holds the release icon only so that unbind can detach its click listener later.
     */
    private View ivReleaseView;

    @UiThread
    public StudentPunishActivity_ViewBinding(StudentPunishActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have
        // called setContentView before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentPunishActivity_ViewBinding(final StudentPunishActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type. The quoted text names the
        // field in that error message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
        target.plvClassAppraisingList = Utils.findRequiredViewAsType(source, R.id.plv_class_appraising_list, "field 'plvClassAppraisingList'", PullToRefreshListView.class);
        View view = Utils.findRequiredView(source, R.id.iv_release, "method 'onViewClicked'");
        ivReleaseView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentPunishActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etSearch = null;
        target.plvClassAppraisingList = null;

        // Removes the listener first, so the icon no longer holds the anonymous class that refers
        // to the activity.
        ivReleaseView.setOnClickListener(null);
        ivReleaseView = null;
    }
}
