/*
 * Fills list rows from a cursor: newView inflates a listrow layout per row, and bindView then sets
 * its time and destination text, the same text whatever the cursor position.
 */
package com.jm.creaastuce.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.jm.creaastuce.R;

public class ListPassageAdapter extends CursorAdapter {


	public ListPassageAdapter(Context context, Cursor cursor) {
		super(context, cursor);
	}

	@Override
	public void bindView(View v, Context context, Cursor cursor) {

		TextView m=(TextView)v.findViewById(R.id.heure);
		// A row without this id is skipped, not failed.
		if (m!=null) {
			m.setText("12:34");
			m.setTypeface(Typeface.DEFAULT_BOLD);
		}
		m=(TextView)v.findViewById(R.id.destination);
		if (m!=null) {
			m.setText("Bastia");  
		} 

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With no parent, the row is returned unattached for the list to add.
		View row = inflater.inflate(R.layout.listrow, null);
		return row;
	}


}
