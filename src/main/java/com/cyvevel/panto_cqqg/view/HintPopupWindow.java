package com.cyvevel.panto_cqqg.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 指标说明的提示弹窗: a popup that shows a hint text. EvaluatePageListAdapter declares one but
 * shows its hints as tooltips.
 */
public class HintPopupWindow extends PopupWindow {

    public HintPopupWindow(Context context, String hint) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = new TextView(context);
        text.setText(hint);
        setContentView(text);
        setOutsideTouchable(true);
    }
}
