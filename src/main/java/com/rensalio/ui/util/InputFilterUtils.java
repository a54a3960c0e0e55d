/*
 * Adds an input filter to a text view, replacing an existing filter of exactly the same class
 * rather than adding a second one.
 */
package com.rensalio.ui.util;

import android.text.InputFilter;
import android.widget.TextView;

import java.util.Arrays;

public class InputFilterUtils {

	public static void addInputFilter(TextView textView, InputFilter inputFilter) {
		InputFilter[] filters = textView.getFilters();
		int length = filters.length;
		for (int i = 0; i < length; i++) {
			InputFilter filter = filters[i];
			if (filter.getClass().equals(inputFilter.getClass())) {
				filters[i] = inputFilter;
				textView.setFilters(filters);
				return;
			}
		}
		// With no match, the array grows by one and the new filter goes last.
		InputFilter[] newFilters = Arrays.copyOf(filters, length + 1);
		newFilters[newFilters.length - 1] = inputFilter;
		textView.setFilters(newFilters);
	}

}
