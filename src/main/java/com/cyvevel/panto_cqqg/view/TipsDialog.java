/*
 * Builds a chained dialog. createDialog inflates the layout into a title-less Dialog with a
 * transparent window. setText and bindClick then look views up by id in that content and return
 * the same wrapper. show displays it. All of these need the Dialog made by createDialog; an
 * instance from the bare constructor has none, and only dismiss checks for that.
 */
package com.cyvevel.panto_cqqg.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * 提示对话框: a dialog made from a layout, whose texts and clicks are set by view id.
 * TipsDialog.createDialog(context, layout).setText(id, text).bindClick(id, listener).show()
 */
public class TipsDialog {

    private Dialog dialog;

    public TipsDialog() {
    }

    public static TipsDialog createDialog(Context context, int layoutId) {
        TipsDialog tipsDialog = new TipsDialog();
        tipsDialog.dialog = new Dialog(context);
        tipsDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipsDialog.dialog.setContentView(layoutId);
        Window window = tipsDialog.dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves the layout's own drawn background as the only
            // visible frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return tipsDialog;
    }

    public TipsDialog setText(int viewId, String text) {
        // viewId must name a TextView in the layout; otherwise the lookup gives null and setText
        // throws.
        TextView textView = dialog.findViewById(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * The listener decides whether the dialog closes (it gets the dialog to dismiss).
     */
    public TipsDialog bindClick(int viewId, final TipClickListener listener) {
        dialog.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, TipsDialog.this);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog is already closed, never shown, or absent, so listeners may
        // call it more than once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface TipClickListener {
        void onClick(View v, TipsDialog dialog);
    }
}
