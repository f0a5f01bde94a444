/*
 * Small view helpers: bold text through the paint's fake-bold flag, and a maximum input length
 * through a LengthFilter.
 */
package com.cyvevel.panto_cqqg.utils;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

/**
 * @Description 文本工具类
 */
public class TextUtils {

	/**
	 * 对TextView设置粗体文字
	 *
	 * @param tv
	 */
	public static void setBoldTextForTextView(TextView tv) {
		tv.getPaint().setFakeBoldText(true);
	}

	/**
	 * 对EditText设置最大输入长度
	 */
	public static void setInputLengthForEditText(EditText edittext, int length) {
		// Replaces any filters already set on the EditText with this single length filter.
		edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
	}
}
