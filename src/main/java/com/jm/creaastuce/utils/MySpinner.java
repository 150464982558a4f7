/*
 * A Spinner with no behaviour of its own; its single (Context, AttributeSet) constructor is the
 * one layout inflation calls.
 */
package com.jm.creaastuce.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner of the plans layout.
 */
public class MySpinner extends Spinner {

	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
