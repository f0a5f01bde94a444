/*
 * Turns MPAndroidChart axis positions into labels by truncating the float value to an int and
 * using it as an index into the supplied list, so 2.0 gives the third label.
 */
package com.cyvevel.panto_cqqg.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 为每个柱形区域上面添加文字说明，继承了IAxisValueFormatter
 *
 */
public class XAxisValueFormatter implements IAxisValueFormatter {

	private final List<String> mValue;

	public XAxisValueFormatter(List<String> value) {
		// The list is kept by reference, so later changes to it affect the labels.
		this.mValue = value;
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		// 取出索引
		return mValue.get((int) value);
	}

}
