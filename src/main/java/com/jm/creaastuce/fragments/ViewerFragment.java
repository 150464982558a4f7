package com.jm.creaastuce.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jm.creaastuce.R;
import com.jm.creaastuce.utils.AtcarConstant;

/**
 * Shows the plan of the line given by the "index" extra of the activity's intent (the first line
 * when there is none).
 */
public class ViewerFragment extends Fragment {
	private int index = 0;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		index = activity.getIntent().getIntExtra("index", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.webpdf, container, false);
		WebView webview = (WebView) view.findViewById(R.id.webview);
		webview.loadUrl("file://" + AtcarConstant.lignesFolder + AtcarConstant.lignes[index] + ".pdf");
		return view;
	}
}
