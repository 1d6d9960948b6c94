/*
 * Supplies wheel labels for consecutive integers from minValue to maxValue inclusive, defaulting
 * to 0 through 9. Each label is a year when minValue is at least 1900 and a month otherwise.
 */
package com.zenbevio.secure.customize.tc58.adapter;

/**
 * 年月某一项对应的显示信息
 * 
 */
public final class NumericWheelAdapter implements WheelAdapter {

	private int minValue;
	private int maxValue;

	private String labelFormat;
	private String currentText;

	public NumericWheelAdapter() {
		this(0, 9);
	}

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.currentText = null;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.labelFormat = null;
	}

	@Override
	public int getItemsCount() {
		// Inclusive count: 1 to 12 gives 12, and a maximum below the minimum gives fewer than one.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index) {
		// An index outside 0 to count minus 1 returns null.
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			currentText = labelFormat != null ? String.format(labelFormat,
					value) : Integer.toString(value);
			// Month example: minValue 1 and index 2 give "3月".
			if (minValue >= 1900) {
				return currentText + "年";
			} else {
				return currentText + "月";
			}
		}
		return null;
	}

	@Override
	public int getMaxLength() {
		// Digits of the larger magnitude plus one for a minus sign; the appended suffix is not
		// counted. For -5 to 12 this gives 2 digits plus 1, so 3.
		int maxLen = Integer.toString(Math.max(Math.abs(maxValue),
				Math.abs(minValue))).length();
		if (minValue < 0) {
			maxLen++;
		}
		return maxLen;
	}
}
