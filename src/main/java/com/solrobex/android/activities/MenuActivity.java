/*
 * Shows a grid of section names and, when one is tapped, starts the activity at the same position
 * and closes itself.
 */
package com.solrobex.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.solrobex.android.R;

/**
 * A grid of the app's sections; choosing one opens it.
 */
public class MenuActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * These two arrays run in parallel: a tap at position p shows SECTION_NAMES[p] and opens
	 * SECTIONS[p], so both must keep the same length and order.
	 */
	private static final String[] SECTION_NAMES = { "News", "Video" };
	private static final Class<?>[] SECTIONS = { HomeActivity.class, VideoActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menugrid);

		GridView grid = (GridView) findViewById(R.id.menulist_gridview);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, SECTION_NAMES));
		grid.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(this, SECTIONS[position]));
		// Finishing the menu means Back from the opened section does not return to it.
		finish();
	}
}
