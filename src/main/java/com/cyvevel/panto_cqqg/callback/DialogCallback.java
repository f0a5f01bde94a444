package com.cyvevel.panto_cqqg.callback;

import android.app.Dialog;

import com.cyvevel.panto_cqqg.view.TipsDialog;

/**
 * 对话框回调
 */
public interface DialogCallback {
    /**
     * 点击回调
     *
     * @param tipsDialog 提示对话框
     * @param dialog     对话框
     */
    boolean callback(TipsDialog tipsDialog, Dialog dialog);
}
