package com.solrobex.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The news list of the home screen.
 */
public class MyFixedListView extends ListView {

	public MyFixedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
