/*
 * Connects the prompt TextView and the specialty GridView of a ParadeRegisterFragment to its
 * layout and releases them. The constructor finds each view by id, failing if it is missing or of
 * the wrong type, and assigns it to the fragment field. unbind sets both fields back to null.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ParadeRegisterFragment_ViewBinding implements Unbinder {
    private ParadeRegisterFragment target;

    @UiThread
    public ParadeRegisterFragment_ViewBinding(ParadeRegisterFragment target, View source) {
        this.target = target;

        target.tvParadePrompt = Utils.findRequiredViewAsType(source, R.id.tv_parade_prompt, "field 'tvParadePrompt'", TextView.class);
        target.gvParadeRegisterList = Utils.findRequiredViewAsType(source, R.id.gv_parade_register_list, "field 'gvParadeRegisterList'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParadeRegisterFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvParadePrompt = null;
        target.gvParadeRegisterList = null;
    }
}
