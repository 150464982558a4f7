/*
 * A support-library fragment that adds nothing to the base onCreate and holds a View field that
 * starts as null.
 */
package com.jm.creaastuce.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class ListElementFragment extends Fragment {
	private View viewer = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

}
