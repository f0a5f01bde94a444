/*
 * Binds the fifteen views that ParadeDetailActivity reads to its fields. Each view is looked up by
 * id under a root view and checked against the expected class. No click listeners are attached.
 * unbind clears the same fifteen fields and the stored target, so each binding can be released
 * only once.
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
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ParadeDetailActivity_ViewBinding implements Unbinder {
    private ParadeDetailActivity target;

    @UiThread
    public ParadeDetailActivity_ViewBinding(ParadeDetailActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParadeDetailActivity_ViewBinding(ParadeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class. The description string names the field in that error, so a broken layout shows up
        // at binding time instead of as a null field later.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.tvParadeTetailClassName = Utils.findRequiredViewAsType(source, R.id.tv_parade_tetail_class_name, "field 'tvParadeTetailClassName'", TextView.class);
        target.tvParadeDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_parade_detail_class, "field 'tvParadeDetailClass'", TextView.class);
        target.tvPadetailTeacher = Utils.findRequiredViewAsType(source, R.id.tv_padetail_teacher, "field 'tvPadetailTeacher'", TextView.class);
        target.tvParadeDetailHeadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_parade_detail_head_teacher, "field 'tvParadeDetailHeadTeacher'", TextView.class);
        target.llParadeDetailHeadTeacher = Utils.findRequiredViewAsType(source, R.id.ll_parade_detail_head_teacher, "field 'llParadeDetailHeadTeacher'", LinearLayout.class);
        target.tvParadeDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_parade_detail_time, "field 'tvParadeDetailTime'", TextView.class);
        target.tvParadeDetailRegisgerTeacher = Utils.findRequiredViewAsType(source, R.id.tv_parade_detail_regisger_teacher, "field 'tvParadeDetailRegisgerTeacher'", TextView.class);
        target.llParadeDetailRegisgerTeacher = Utils.findRequiredViewAsType(source, R.id.ll_parade_detail_regisger_teacher, "field 'llParadeDetailRegisgerTeacher'", LinearLayout.class);
        // NoScrollListview and NoScrollGridView are checked as those exact classes, so a layout
        // that uses another view class for these ids fails to bind.
        target.lvParadeDetailList = Utils.findRequiredViewAsType(source, R.id.lv_parade_detail_list, "field 'lvParadeDetailList'", NoScrollListview.class);
        target.paradeDetailFlag = Utils.findRequiredViewAsType(source, R.id.parade_detail_flag, "field 'paradeDetailFlag'", TextView.class);
        target.llParadeDetailStatus = Utils.findRequiredViewAsType(source, R.id.ll_parade_detail_status, "field 'llParadeDetailStatus'", LinearLayout.class);
        target.tvParadeDetailAddText = Utils.findRequiredViewAsType(source, R.id.tv_parade_detail_add_text, "field 'tvParadeDetailAddText'", TextView.class);
        target.llParadeDetailAddText = Utils.findRequiredViewAsType(source, R.id.ll_parade_detail_add_text, "field 'llParadeDetailAddText'", LinearLayout.class);
        target.gvParadeDetailPhoto = Utils.findRequiredViewAsType(source, R.id.gv_parade_detail_photo, "field 'gvParadeDetailPhoto'", NoScrollGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ParadeDetailActivity target = this.target;
        // A second call throws, because target was nulled on the first; the activity's fields are
        // only cleared on that first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field in the activity is null, so any later use of these views
        // must happen before unbind or check for null.
        target.topBar = null;
        target.tvParadeTetailClassName = null;
        target.tvParadeDetailClass = null;
        target.tvPadetailTeacher = null;
        target.tvParadeDetailHeadTeacher = null;
        target.llParadeDetailHeadTeacher = null;
        target.tvParadeDetailTime = null;
        target.tvParadeDetailRegisgerTeacher = null;
        target.llParadeDetailRegisgerTeacher = null;
        target.lvParadeDetailList = null;
        target.paradeDetailFlag = null;
        target.llParadeDetailStatus = null;
        target.tvParadeDetailAddText = null;
        target.llParadeDetailAddText = null;
        target.gvParadeDetailPhoto = null;
    }
}
