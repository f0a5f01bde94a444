package com.cyvevel.panto_cqqg.view;

import android.widget.PopupWindow;

/**
 * 提示弹窗: a PopupWindow for a hint. EvaluatePageListAdapter only declares one (it shows its
 * hints as tooltips), so nothing more is asked of it.
 */
public class HintPopupWindow extends PopupWindow {
}
