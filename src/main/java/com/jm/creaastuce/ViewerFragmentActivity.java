/*
 * An activity that inflates the viewer_fragment layout, which declares the ViewerFragment, then
 * fetches that fragment from the support fragment manager by its id.
 */
package com.jm.creaastuce;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jm.creaastuce.fragments.ViewerFragment;

public class ViewerFragmentActivity extends FragmentActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer_fragment);
		// findFragmentById can only find a layout-declared fragment after setContentView has
		// inflated that layout, so this lookup must come after it.
		ViewerFragment viewerfragment = (ViewerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.viewer_fragment);

    }
}
