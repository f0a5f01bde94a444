/*
 * Fills MajorActivity's five view fields by looking each ID up in a source view and casting it to
 * the declared type; Utils.findRequiredViewAsType fails when a view is missing or of another type,
 * and unbind nulls the fields again.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class MajorActivity_ViewBinding implements Unbinder {
    private MajorActivity target;

    @UiThread
    public MajorActivity_ViewBinding(MajorActivity target) {
        // Uses the window's decor view as the source, so it finds the views only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MajorActivity_ViewBinding(MajorActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
        target.mMajor = Utils.findRequiredViewAsType(source, R.id.major, "field 'mMajor'", TextView.class);
        target.mIconMore = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'mIconMore'", LinearLayout.class);
        target.mPatroTime = Utils.findRequiredViewAsType(source, R.id.patro_time, "field 'mPatroTime'", TextView.class);
        target.mGirdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'mGirdview'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws "Bindings already
        // cleared." instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mMajor = null;
        target.mIconMore = null;
        target.mPatroTime = null;
        target.mGirdview = null;
    }
}
