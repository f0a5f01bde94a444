/*
 * Connects the pager_two GridView of a PageTwoFragment to its layout and releases it again. The
 * constructor finds the view by id and assigns it to the fragment field, and unbind sets that
 * field back to null.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class PageTwoFragment_ViewBinding implements Unbinder {
    private PageTwoFragment target;

    @UiThread
    public PageTwoFragment_ViewBinding(PageTwoFragment target, View source) {
        this.target = target;

        target.pager_two = Utils.findRequiredViewAsType(source, R.id.pager_two, "field 'pager_two'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PageTwoFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager_two = null;
    }
}
